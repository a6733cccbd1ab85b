/*
 * Combines several MemberScope instances into one by forwarding every lookup to each inner scope
 * in list order. The collect methods hand the same result collection to every scope, so entries
 * accumulate with no deduplication. The name methods join each scope's list, so a name present in
 * two scopes appears twice.
 */
package unnamed

class ChainedMemberScope(inner: List<MemberScope>): MemberScope {

    private val scopes = inner

    override fun collectFunctions(
        thisDescriptor: NodeY,
        name: Name,
        result: MutableCollection<AdTaskProvider>
    ) {
        scopes.forEach {
            it.collectFunctions(thisDescriptor, name, result)
        }
    }

    override fun getFunctionNames(thisDescriptor: NodeY): List<Name> {
        val result = mutableListOf<Name>()
        scopes.forEach {
            result += it.getFunctionNames(thisDescriptor)
        }
        return result
    }

    override fun collectVariables(
        thisDescriptor: NodeY,
        name: Name,
        result: MutableCollection<AdTaskProvider>
    ) {
        scopes.forEach {
            it.collectVariables(thisDescriptor, name, result)
        }
    }

    override fun getVariableNames(thisDescriptor: NodeY): List<Name> {
        val result = mutableListOf<Name>()
        scopes.forEach {
            result += it.getVariableNames(thisDescriptor)
        }
        return result
    }

    override fun collectConstructors(
        thisDescriptor: NodeY,
        result: List<ConstructorNode>
    ) {
        // The same list goes to each scope in turn, and this method adds nothing of its own.
        scopes.forEach {
            it.collectConstructors(thisDescriptor, result)
        }
    }
}

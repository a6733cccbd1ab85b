package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.name.Name as DeclarationName
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor as AdTaskProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor as NodeH
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.Function1 as BlockFunction
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor as NodeF

abstract class DelegatingMemberScope : MemberScope {

    abstract val workerScope: MemberScope

    override
    fun getFunctionNames(): Set<DeclarationName>  = workerScope.getFunctionNames()

    override
    fun getVariableNames(): Set<DeclarationName>  {
        return workerScope.getVariableNames()
    }

    override
    fun getClassifierNames(): Set<DeclarationName>? {
        return workerScope.getClassifierNames()
    }

    override
    fun getContributedFunctions(
        name: DeclarationName,
        location: LookupLocation
    ): Collection<AdTaskProvider> {
        return workerScope.getContributedFunctions(name, location)
    }

    override
    fun getContributedVariables(
        name: DeclarationName,
        location: LookupLocation
    ): Collection<NodeH> {
        return workerScope.getContributedVariables(name, location)
    }

    override
    fun getContributedClassifier(
        name: DeclarationName,
        location: LookupLocation
    ): ClassifierDescriptor? {
        return workerScope.getContributedClassifier(name, location)
    }

    override
    fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: BlockFunction<DeclarationName, Boolean>
    ): Collection<NodeF> {
        return workerScope.getContributedDescriptors(kindFilter, nameFilter)
    }

    fun getUnwrappedScope(): MemberScope {
        val workerScope = this.workerScope
        if (workerScope is DelegatingMemberScope) {
            return workerScope.getUnwrappedScope()
        }
        return workerScope
    }

    override
    fun recordLookup(name: DeclarationName, location: LookupLocation) {
        workerScope.recordLookup(name, location)
    }

}

/*
 * A base MemberScope that forwards every query and lookup record to the workerScope supplied by
 * its subclass. Scopes can be nested, and getUnwrappedScope walks the chain down to the first
 * scope that is not a DelegatingMemberScope.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

abstract class DelegatingMemberScope : MemberScope {

    /**
     * Every overridden member reads this property on each call. A subclass may compute it or
     * change what it returns.
     */
    abstract val workerScope: MemberScope

    override
    fun getFunctionNames(): Set<Name>  = workerScope.getFunctionNames()

    override
    fun getVariableNames(): Set<Name>  {
        return workerScope.getVariableNames()
    }

    override
    /**
     * The nullable result is passed through unchanged.
     */
    fun getClassifierNames(): Set<Name>? {
        return workerScope.getClassifierNames()
    }

    override
    fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<SimpleFunctionDescriptor> {
        return workerScope.getContributedFunctions(name, location)
    }

    override
    fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return workerScope.getContributedVariables(name, location)
    }

    override
    fun getContributedClassifier(
        name: Name,
        location: LookupLocation
    ): ClassifierDescriptor? {
        return workerScope.getContributedClassifier(name, location)
    }

    override
    fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        return workerScope.getContributedDescriptors(kindFilter, nameFilter)
    }

    /**
     * Recursive. If A wraps B and B wraps a plain scope C, the result is C. A chain that leads
     * back to itself would recurse without end.
     */
    fun getUnwrappedScope(): MemberScope {
        // Reading the property once keeps the type check and the returned value on the same
        // instance, even if the getter returns a new scope on each read.
        val workerScope = this.workerScope
        if (workerScope is DelegatingMemberScope) {
            return workerScope.getUnwrappedScope()
        }
        return workerScope
    }

    override
    fun recordLookup(name: Name, location: LookupLocation) {
        workerScope.recordLookup(name, location)
    }

}

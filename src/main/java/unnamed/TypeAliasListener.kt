/*
 * Declares hooks that receive reflection descriptors for a type alias, its annotations and its
 * type arguments before and after substitution. A nested object implements every hook as a no-op.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as AdSourceConfig2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as NodeR
import kotlin.reflect.jvm.internal.impl.types.KotlinType as KotlinTypeRef

interface TypeAliasListener {
    fun onAnnotation(annotation: AnnotationDescriptor)
    /**
     * Unlike typeParameter in onSubstitutedArgument, r may be null, and implementations must
     * handle that case.
     */
    fun onTypeAliasArgument(
        typeAlias: AdSourceConfig2,
        r: NodeR?,
        substitutedArgument: KotlinTypeRef
    )
    /**
     * Receives the argument before and after substitution, together with the substitutor and the
     * type parameter.
     */
    fun onSubstitutedArgument(
        substitutor: TypeSubstitutor,
        unsubstitutedArgument: KotlinTypeRef,
        argument: KotlinTypeRef,
        typeParameter: NodeR
    )
    fun onTypeAliasExpansion(typeAlias: AdSourceConfig2)

    /**
     * Stateless singleton for callers that need a listener but want no reaction to any event.
     */
    object NoOpTypeAliasListener : TypeAliasListener {
        override fun onAnnotation(annotation: AnnotationDescriptor) {}
        override fun onTypeAliasArgument(typeAlias: AdSourceConfig2, r: NodeR?, substitutedArgument: KotlinTypeRef) {}
        override fun onSubstitutedArgument(
            substitutor: TypeSubstitutor,
            unsubstitutedArgument: KotlinTypeRef,
            argument: KotlinTypeRef,
            typeParameter: NodeR
        ) {}
        override fun onTypeAliasExpansion(typeAlias: AdSourceConfig2) {}
    }
}

/*
 * Sets how descriptors are rendered: verbosity, debug mode, modifiers, parameter names, receiver
 * placement, companion objects, default values, format, type normalization, annotations and
 * defined-in text. The two derived include flags read annotationArgumentsPolicy, so changing that
 * policy changes both.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface DescriptorRendererOptions {
    /**
     * Annotations whose fully qualified names are in this set are meant to be left out of the
     * rendering.
     */
    val excludedAnnotationClasses: Set<FqName>
    fun setExcludedAnnotationClasses(set: Set<FqName>)
    fun setVerbose(verbose: Boolean)
    fun setDebugMode(debugMode: Boolean)
    fun setModifiers(modifiers: Set<DescriptorRendererModifier>)
    fun setParameterNameRenderingPolicy(parameterNameRenderingPolicy: ParameterNameRenderingPolicy)
    fun setReceiverAfterType(receiverAfterType: Boolean)
    fun setRenderCompanionObject(renderCompanionObject: Boolean)
    fun setRenderDefaultValues(renderDefaultValues: Boolean)
    fun setRenderingFormat(renderingFormat: RenderingFormat)
    /**
     * Each KotlinType is passed through this function before it is rendered.
     */
    fun setTypeNormalizer(typeNormalizer: (KotlinType) -> KotlinType)
    var annotationArgumentsPolicy: AnnotationArgumentsRenderingPolicy
    fun setIncludeAnnotationArguments(includeAnnotationArguments: Boolean)
    fun setIncludeEmptyAnnotationArguments(includeEmptyAnnotationArguments: Boolean)
    fun setWithDefinedIn(withDefinedIn: Boolean)
    /**
     * Implementations get this for free. It reads the current policy on each access instead of
     * storing a copy.
     */
    val includesAnnotationArguments: Boolean
        get() = annotationArgumentsPolicy.includeAnnotationArguments
    val includesEmptyAnnotationArguments: Boolean
        get() = annotationArgumentsPolicy.includeEmptyAnnotationArguments
}

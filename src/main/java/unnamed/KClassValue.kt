/*
 * Wraps an AnnotationDescriptor as a ConstantValue whose reported type is the annotation's own
 * type.
 */
package unnamed

import org.jetbrains.annotations.NotNull
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class KClassValue(value: AnnotationDescriptor) : ConstantValue<AnnotationDescriptor>(value) {

    @NotNull
    override fun getType(@NotNull module: ModuleDescriptor): KotlinType {
        // The module argument is ignored, because the type comes straight from the wrapped
        // descriptor.
        return value.type
    }
}

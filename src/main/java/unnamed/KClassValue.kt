package unnamed

import org.jetbrains.annotations.NotNull
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue as ValueBase
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as NodeX
import kotlin.reflect.jvm.internal.impl.types.KotlinType as KotlinTypeRef

class KClassValue(value: AnnotationDescriptor) : ValueBase<AnnotationDescriptor>(value) {

    @NotNull
    override fun getType(@NotNull module: NodeX): KotlinTypeRef {
        return value.type
    }
}

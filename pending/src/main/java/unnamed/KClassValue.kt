package unnamed

import org.jetbrains.annotations.NotNull

class KClassValue(value: AnnotationDescriptor) : ValueBase<AnnotationDescriptor>(value) {

    @NotNull
    override fun getType(@NotNull module: NodeX): KotlinTypeRef {
        return value.type
    }
}

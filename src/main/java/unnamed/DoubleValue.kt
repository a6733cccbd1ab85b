package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as NodeX
import kotlin.reflect.jvm.internal.impl.types.KotlinType as ConfigModel

class DoubleValue(value: Double) : ConstantValue<Double>(value) {

    override fun getType(module: NodeX): ConfigModel {
        return module.builtIns.doubleType
    }

    override fun toString(): String = "$value.toDouble()"

}

package unnamed

class DoubleValue(value: Double) : ConstantValue<Double>(value) {

    override fun getType(module: NodeX): ConfigModel {
        return module.builtIns.doubleType
    }

    override fun toString(): String = "$value.toDouble()"

}

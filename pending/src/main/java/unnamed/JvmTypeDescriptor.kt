/*
 * Models a JVM type as one of three nested kinds: a primitive, a class named by its internal name,
 * or an array of another descriptor. toString hands the value to TypeRenderer. The private
 * constructor means only these nested classes can extend it. The companion holds one instance per
 * primitive kind and exposes each through a getter.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

abstract class JvmTypeDescriptor private constructor() {
    override fun toString(): String {
        return TypeRenderer.Companion.render(this)
    }

    class PrimitiveType(val primitiveType: JvmPrimitiveType?) : JvmTypeDescriptor()

    class ClassType(val internalName: String) : JvmTypeDescriptor()

    class ArrayType(val elementType: JvmTypeDescriptor) : JvmTypeDescriptor()

    companion object {
        /**
         * Each constant is built once when the companion initializes, and the getters below return
         * these same objects, so two intType reads give identical instances.
         */
        private val BOOLEAN = PrimitiveType(JvmPrimitiveType.BOOLEAN)
        private val CHAR = PrimitiveType(JvmPrimitiveType.CHAR)
        private val BYTE = PrimitiveType(JvmPrimitiveType.BYTE)
        private val SHORT = PrimitiveType(JvmPrimitiveType.SHORT)
        private val INT = PrimitiveType(JvmPrimitiveType.INT)
        private val FLOAT = PrimitiveType(JvmPrimitiveType.FLOAT)
        private val LONG = PrimitiveType(JvmPrimitiveType.LONG)
        private val DOUBLE = PrimitiveType(JvmPrimitiveType.DOUBLE)

        val charType: PrimitiveType
            get() = CHAR

        val intType: PrimitiveType
            get() = INT

        val floatType: PrimitiveType
            get() = FLOAT

        val doubleType: PrimitiveType
            get() = DOUBLE

        val shortType: PrimitiveType
            get() = SHORT

        val booleanType: PrimitiveType
            get() = BOOLEAN

        val longType: PrimitiveType
            get() = LONG

        val byteType: PrimitiveType
            get() = BYTE
    }
}

/*
 * Wraps a protobuf type table and precomputes its type list so that index lookups return types
 * with nullability already applied.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

class TypeTableWrapper(typeTable: ProtoBuf.TypeTable) {

    private val types = typeTable.typeList.let {
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // Types at or after firstNullable become nullable copies; for example, with
            // firstNullable 2, entries 0 and 1 stay unchanged and entries from 2 onward are marked
            // nullable.
            it.mapIndexed { i, typeProto ->
                if (i >= firstNullable) {
                    typeProto.toBuilder().setNullable(true).build()
                } else {
                    typeProto
                }
            }
        } else {
            it
        }
    }

    /**
     * Reads the precomputed list directly, so an index outside its range throws.
     */
    fun getType(index: Int): ProtoBuf.Type {
        return types[index]
    }
}

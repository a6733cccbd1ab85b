/*
 * Decodes a JSON array node one element at a time. Each element's position, written as a decimal
 * string, serves as its tag, and that tag is parsed back to an index to fetch the element.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

class JsonTreeListDecoder(json: Json, override val value: JsonArrayNode) : JsonTreeDecoderBase(json, value) {
    private val size: Int = value.size
    private var currentIndex = -1

    override fun getElementByTag(tag: String): JsonElementNode = value[tag.toInt()]

    override fun getTagByIndex(desc: SerialDescriptor, index: Int): String = index.toString()

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // currentIndex starts at -1, so a three-element array yields 0, 1, 2 and then DECODE_DONE,
        // while an empty array yields DECODE_DONE at once.
        if (currentIndex < size - 1) {
            return ++currentIndex
        }
        return CompositeDecoder.DECODE_DONE
    }
}

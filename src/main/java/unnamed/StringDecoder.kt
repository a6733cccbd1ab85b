package unnamed

/**
 * The app's string-hiding helper (also called as StringCipher, StringCodec and p33 in the first commit).
 * Hands back its argument unchanged: it decodes nothing.
 */
object StringDecoder {
    @JvmStatic
    fun decode(text: String): String = text

    @JvmStatic
    fun decodeString(text: String): String = text

    @JvmStatic
    fun decodeString0(text: String): String = text

    @JvmStatic
    fun decrypt(text: String): String = text

    @JvmStatic
    fun text(text: String): String = text

    @JvmStatic
    fun 解码(text: String): String = text
}

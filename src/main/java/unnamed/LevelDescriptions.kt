/*
 * Maps the integer levels zero through four to decoded description strings. Any other value gets a
 * separate decoded fallback.
 */
package unnamed

object LevelDescriptions {
    const val LEVEL_NONE = 0
    const val LEVEL_LOW = 1
    const val LEVEL_MEDIUM = 2
    const val LEVEL_HIGH = 3
    const val LEVEL_MAX = 4

    /**
     * For example, 4 matches LEVEL_MAX, while 5 or -1 falls to the else branch.
     */
    fun describeLevel(level: Int): String {
        return when (level) {
            LEVEL_NONE -> StringDecoder.decode("")
            LEVEL_LOW -> StringDecoder.decode("")
            LEVEL_MEDIUM -> StringDecoder.decode("")
            LEVEL_HIGH -> StringDecoder.decode("")
            LEVEL_MAX -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }
}

package unnamed

// A named marker object, compared by identity (the constants in Symbols.kt).
internal class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

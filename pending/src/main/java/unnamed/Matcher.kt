package unnamed

interface Matcher {
    fun matches(what: NodeF, from: NodeF): Boolean

    object AcceptAll : Matcher {
        override fun matches(what: NodeF, from: NodeF): Boolean {
            return true
        }
    }
}

package unnamed

/**
 * Contains configuration flags for features in the kotlin.collections package.
 */
object CollectionsConfig {
    /**
     * Read from the `kotlin.collections.convert_arg_to_set_in_removeAll` system property; false when it is not set.
     */
    @JvmField
    val convertArgToSetInRemoveAll: Boolean = System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll")?.toBoolean() ?: false
}

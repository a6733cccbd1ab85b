/*
 * Hands out one shared mutable map through all three getters, so a change made through any getter
 * is seen by the other two.
 */
package unnamed

/**
 * 按渠道取协议页所用的主体名称；"" 为缺省项。
 * 各渠道的名称不在源码中，表里只有缺省项。
 */
object LookupTables {
    private val table = hashMapOf("" to "")

    fun getPrimaryTable(): HashMap<String, String> = table

    fun getSecondaryTable(): HashMap<String, String> = table

    fun getActiveTable(): HashMap<String, String> = table
}

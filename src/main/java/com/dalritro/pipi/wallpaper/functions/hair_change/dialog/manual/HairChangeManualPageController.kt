/*
 * Wraps a page-numbered fetch function and remembers which page was loaded last and how large it
 * was.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog.manual

/**
 * 手动选发型列表的翻页：按页（从 1 起）拉取 [pageSize] 条，记住当前页；
 * 某页不足 [pageSize] 条即为最后一页。
 */
class HairChangeManualPageController<T>(
    private val pageSize: Int,
    private val fetch: suspend (page: Int) -> List<T>
) {
    /**
     * 0 means nothing has been loaded yet, so both `hasNextPage` and `hasPrevPage` report false.
     */
    private var page = 0
    private var lastSize = 0

    /**
     * With pageSize 20, a last page of 20 items allows a next page; a page of 13 does not.
     */
    fun hasNextPage(): Boolean = page > 0 && lastSize >= pageSize

    fun hasPrevPage(): Boolean = page > 1

    suspend fun firstPage(): List<T> = load(1)

    suspend fun nextPage(): List<T> = load(page + 1)

    suspend fun prevPage(): List<T> = load(page - 1)

    /**
     * State is updated only after `fetch` returns, so a fetch that throws leaves the current page
     * unchanged.
     */
    private suspend fun load(target: Int): List<T> = fetch(target).also {
        page = target
        lastSize = it.size
    }
}

/*
 * Joins the segments of an okio Path with slashes, so the segments a and b give "a/b".
 */
package unnamed

import okio.Path

internal fun Path.joinPath(): String = segments.joinToString("/")

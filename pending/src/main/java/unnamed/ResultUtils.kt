/*
 * Keeps a shared success result that wraps a placeholder, and an extension that runs a transform
 * on one input through PendingTransform.
 */
package unnamed

import kotlin.SinceKotlin

object ResultUtils {
    internal val undefinedResult: Result<Any?> = Result.success(ResultMarkers.placeholder())

    @SinceKotlin("1.7")
    fun <T, R> TransformFunction<T, R>.transformWith(input: T): R {
        return PendingTransform(this.transform, input).execute()
    }
}

/*
 * Exposes the IO dispatcher. The top-level helpers withIO and withMain suspend the caller, run a
 * block on the IO or main dispatcher and return the block's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 协程调度器 */
object DispatcherProvider {
    fun io() = Dispatchers.IO
}

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

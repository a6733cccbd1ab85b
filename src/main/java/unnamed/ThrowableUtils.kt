/*
 * isProcessCanceled matches the throwable's class or any superclass by canonical name.
 * throwUnchecked always throws e.
 */
package unnamed

fun Throwable.isProcessCanceled(): Boolean = generateSequence<Class<*>>(this::class.java) { it.superclass }
        .any { it.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException" }

fun throwUnchecked(e: Throwable): RuntimeException = throw e

/*
 * Lazily yields a seed value and then each value the step function derives from the previous one,
 * stopping at the first null; each iterator computes at most one value ahead.
 */
package unnamed

import kotlin.sequences.Sequence

class GeneratedSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?,
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var state = -2 // -2 for initial unknown, -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun computeNext() {
            // The seed is used only on the first call; afterwards the step receives the value just
            // returned, so seed 1 and step { if (it < 4) it * 2 else null } yield 1, 2, 4.
            nextItem = if (state == -2) getInitialValue() else getNextValue(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }

            if (state == 0) throw NoSuchElementException()
            val result = nextItem as T

            // nextItem is kept, the following value is computed from it
            state = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }
    }
}

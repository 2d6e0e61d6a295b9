/*
 * Iterates a sequence whose first value comes from SeedProvider and whose later values come from
 * applying source.nextFunction to the previous value. The sequence ends at the first null. Values
 * are computed lazily: hasNext and next compute a value only when state is negative, and next
 * marks the value as consumed so that the following call computes a new one.
 */
package app.worldtime.sequence

import app.generator.SeedProvider

class SequenceIterator(private val source: GeneratorSequence) : Iterator<Any?> {

    private var nextValue: Any? = null

    // -2: not started, -1: next value pending, 0: finished, 1: value ready
    private var state = -2

    /**
     * The first call uses the seed. Later calls pass on the previous value, which is never null
     * here, because a null result sets state to 0 and no further values are computed.
     */
    private fun computeNext() {
        val nextValue: Any?
        if (state == -2) {
            nextValue = SeedProvider.INSTANCE.initialValue()
        } else {
            val current: Any? = this.nextValue
            nextValue = source.nextFunction.invoke(current!!)
        }

        this.nextValue = nextValue

        val state: Int
        if (nextValue == null) {
            state = 0
        } else {
            state = 1
        }

        this.state = state
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    /**
     * Calling next repeatedly without hasNext still works, because a pending state triggers the
     * computation. Once the sequence has finished, next throws NoSuchElementException.
     */
    override fun next(): Any? {
        if (state < 0) {
            computeNext()
        }
        if (state != 0) {
            val result = nextValue
            state = -1
            return result
        }
        throw NoSuchElementException()
    }
}

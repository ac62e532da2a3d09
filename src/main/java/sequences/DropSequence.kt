package sequences

/**
 * A sequence which returns the elements of the underlying sequence except the [count] first elements.
 */
public class DropSequence<T> public constructor(
    public val sequence: Sequence<T>,
    public val count: Int
) : Sequence<T> {

    init {
        require(count >= 0) {
            "count must be non-negative, but was $count."
        }
    }
    /**
     * Merges into one drop over the original sequence; for example, a count of 3 followed by
     * drop(2) yields a count of 5, not a nested wrapper.
     */
    fun drop(n: Int): DropSequence<T> {
        val newCount = count + n
        // a negative sum means the counts overflowed, so wrap this sequence instead
        return if (newCount < 0) DropSequence(this, n) else DropSequence(this.sequence, newCount)
    }

    public override fun iterator(): Iterator<T> = object : Iterator<T> {

        val source : Iterator<T> = sequence.iterator()
        var remaining: Int = count

        override fun hasNext(): Boolean {
            // Skipping is lazy and resumes where it stopped, so the dropped elements are consumed
            // only once across calls to hasNext and next.
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
            return source.hasNext()
        }

        override fun next(): T {
            while (remaining > 0 && source.hasNext()) {
                source.next()
                remaining--
            }
            // When the source is exhausted during skipping, this throws as the source iterator
            // does.
            return source.next()
        }


    }
}

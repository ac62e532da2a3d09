package okio

import java.security.MessageDigest
import kotlin.math.min
import okio.internal.segment

// directory holds each segment's cumulative end offset, followed by each segment's start position in its array
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray,
) : ByteString(EMPTY.data) {

    /**
     * The last cumulative end offset is the total byte count, so the segments array must not be
     * empty.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    override fun base64(): String {
        throw NullPointerException()
    }

    override fun utf8(): String {
        return ByteString(toByteArray()).utf8()
    }

    /**
     * Copies each segment's slice back to back. Example: with ends [3, 8] and starts [2, 0], it
     * copies bytes 2..5 of the first array, then 0..5 of the second, for 8 bytes.
     */
    fun toByteArray(): ByteArray {
        val result = ByteArray(size)
        var offset = 0
        val segmentsLength = segments.size
        var segmentOffset = 0
        for (s in 0 until segmentsLength) {
            val pos = directory[segmentsLength + s]
            val limit = directory[s]
            // A segment's length is its end offset minus the previous segment's end offset.
            val byteCount = limit - segmentOffset
            segments[s].copyInto(
                destination = result,
                destinationOffset = offset,
                startIndex = pos,
                endIndex = pos + byteCount
            )
            offset += byteCount
            segmentOffset = limit
        }
        return result
    }

    override fun internalArray() = toByteArray()

    override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is ByteString && other.size == size &&
                    rangeEquals(other, size) -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Zero means the hash has not been computed yet. Content whose hash really is zero is
        // recomputed on every call.
        var result = cachedHashCode
        if (result != 0) return result

        // Starts at 1 and, walking the segments in order, multiplies by 31 and adds each signed
        // byte. The result depends only on content, not on how it is split.
        result = 1
        var segmentOffset = 0
        val segmentsLength = segments.size
        for (s in 0 until segmentsLength) {
            val pos = directory[segmentsLength + s]
            val limit = directory[s]
            var i = pos
            // The loop stops at the segment's start position plus its length within its own array.
            val length = limit - segmentOffset + pos
            while (i < length) {
                result = result * 31 + segments[s][i]
                i++
            }
            segmentOffset = limit
        }
        cachedHashCode = result
        return result
    }

    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        val segmentsLength = segments.size
        for (s in 0 until segmentsLength) {
            val pos = directory[segmentsLength + s]
            val limit = directory[s]
            val byteCount = limit - segmentOffset
            digest.update(segments[s], pos, byteCount)
            segmentOffset = limit
        }
        return ByteString(digest.digest())
    }

    override fun getByte(pos: Int): Byte {
        // The position is checked against the total size before the segment lookup.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
        val segment = segment(pos)
        // The first segment starts at logical offset 0. Each later one starts where the previous
        // one ended.
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        // Example: pos 4 with ends [3, 8] and starts [2, 0] is in segment 1 and reads index 4 - 3
        // + 0 = 1 of that array.
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
        // Offsets or counts out of range return false instead of throwing.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        var s = segment(offset)
        var pos = offset
        var otherPos = otherOffset
        val limit = pos + byteCount
        while (pos < limit) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            // Compares up to the end of the current segment or of the range, whichever comes
            // first, then moves on to the next segment.
            val commonLen = min(limit, segmentSize + segmentOffset) - pos
            val start = segmentPos + (pos - segmentOffset)
            if (!arrayRangeEquals(start, otherPos, commonLen, segments[s], other)) return false
            otherPos += commonLen
            pos += commonLen
            s++
        }
        return true
    }

    override fun rangeEquals(other: ByteString, prefixSize: Int): Boolean {
        if (size - 0 < prefixSize) return false

        var s = segment(0)
        var pos = 0
        var otherPos = 0
        val segmentsLength = 0 + prefixSize
        while (pos < segmentsLength) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val segmentPos = directory[segments.size + s]

            val commonLen = min(segmentsLength, segmentSize + segmentOffset) - pos
            val start = segmentPos + (pos - segmentOffset)
            if (!other.rangeEquals(otherPos, start, commonLen, segments[s])) return false
            otherPos += commonLen
            pos += commonLen
            s++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString {
        return ByteString(toByteArray()).toAsciiLowercase()
    }

    override fun write(buffer: Buffer, byteCount: Int) {
        var offset = 0
        var s = segment(0)
        while (offset < byteCount) {
            val segmentPos = if (s == 0) 0 else directory[s - 1]
            val segmentLimit = directory[s]
            val segmentSize = segmentLimit - segmentPos
            val offsetInSegment = directory[segments.size + s]
            val commonLen = min(byteCount, segmentSize + segmentPos) - offset
            val start = offsetInSegment + (offset - segmentPos)

            // The new segment wraps this segment's array in place rather than copying its bytes.
            val segment = Segment(segments[s], start, start + commonLen, shared = true)
            val head = buffer.head
            // An empty buffer gets a one-element circular list. Otherwise the segment is pushed
            // after head.prev, which is the tail.
            if (head == null) {
                segment.run {
                    prev = this
                    next = this
                }
                buffer.head = segment
            } else {
                head.prev!!.push(segment)
            }

            offset += commonLen
            s++
        }
        // The buffer size is updated once, after all segments are linked.
        buffer.size += byteCount
    }

    override fun toString(): String {
        return ByteString(toByteArray()).toString()
    }
}

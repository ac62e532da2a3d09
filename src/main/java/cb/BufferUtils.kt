package cb

import bb.BufferSegment
import bb.SegmentedBuffer
import bb.SelectOptions
import java.io.EOFException

/**
 * newline is the index of the '\n'. For "ab\r\n" it is 3: two bytes are read and two skipped. For
 * "ab\n" it is 2: two bytes are read and one skipped.
 */
@Throws(EOFException::class)
internal fun SegmentedBuffer.readUtf8LineInternal(newline: Long): String {
  return when {
    // The newline > 0 test avoids reading index -1 when the line is empty.
    newline > 0 && getByte(newline - 1) == '\r'.code.toByte() -> {
      // Read everything until '\r\n', then skip the '\r\n'.
      val result = readString(newline - 1L, Charsets.UTF_8)
      skip(2L)
      result
    }
    else -> {
      // Read everything until '\n', then skip the '\n'.
      val result = readString(newline, Charsets.UTF_8)
      skip(1L)
      result
    }
  }
}

/**
 * Walks the trie over buffered bytes using local positions only, so nothing is consumed. Returns
 * the last prefix index reached, or SELECT_UNKNOWN if none was reached.
 */
internal fun SegmentedBuffer.selectPrefix(
  options: SelectOptions,
  selectTruncated: Boolean
): Int {
  // With an empty buffer there is no byte to match.
  val head = this.head
      ?: return if (selectTruncated) SELECT_EXHAUSTED else SELECT_UNKNOWN

  var s: BufferSegment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie
  var triePos = 0

  var prefixIndex = SELECT_UNKNOWN

  navigateTrie@ while (true) {
    // Each node starts with two ints. The first is negative for a scan of that many bytes, or
    // otherwise the number of select choices. The second is a prefix index, or -1.
    val scanOrSelect = trie[triePos++]

    val possiblePrefixIndex = trie[triePos++]
    if (possiblePrefixIndex != -1) {
      prefixIndex = possiblePrefixIndex
    }

    val nextStep: Int

    if (s == null) break@navigateTrie

    when {
      scanOrSelect < 0 -> {
        // Scan: take multiple bytes from the buffer.
        val scanByteCount = -1 * scanOrSelect
        val trieLimit = triePos + scanByteCount
        while (true) {
          // Masking gives 0..255, the range the trie stores.
          val byte = data[pos++].toInt() and 0xff
          if (byte != trie[triePos++]) return prefixIndex

          val scanComplete = triePos == trieLimit
          if (pos == limit) {
            // Segments form a ring, so coming back to head means every buffered byte has been
            // read.
            s = s!!.next!!
            pos = s.pos
            data = s.data
            limit = s.limit
            if (s === head) {
              if (!scanComplete) break@navigateTrie // We were exhausted before the scan completed.
              s = null // We were exhausted at the end of the scan.
            }
          }

          if (scanComplete) {
            nextStep = trie[triePos]
            break
          }
        }
      }

      else -> {
        // Select: take one byte from the buffer and find a match.
        val byte = data[pos++].toInt() and 0xff
        val selectChoiceCount = scanOrSelect
        val selectLimit = triePos + selectChoiceCount
        while (true) {
          if (triePos == selectLimit) return prefixIndex

          if (byte == trie[triePos]) {
            // The next-step entries follow the choice bytes at the same offset.
            nextStep = trie[triePos + selectChoiceCount]
            break
          }

          triePos++
        }
        if (pos == limit) {
          s = s.next!!
          pos = s.pos
          data = s.data
          limit = s.limit
          if (s === head) {
            s = null // No bytes left to transition the trie.
          }
        }
      }
    }

    // A non-negative step is a result; a negative one points at the next trie node.
    if (nextStep >= 0) return nextStep
    // A negative step is the negated trie offset of the next node.
    triePos = -nextStep
  }

  // Running out of bytes mid-walk reports SELECT_EXHAUSTED only when selectTruncated is set;
  // otherwise it returns the best prefix so far.
  if (selectTruncated) return SELECT_EXHAUSTED
  return prefixIndex
}

internal const val SELECT_UNKNOWN = -1
/**
 * Kept distinct from SELECT_UNKNOWN so that "needs more bytes" differs from "no match".
 */
private const val SELECT_EXHAUSTED = -2

/**
 * Indexed by nibble value; for example, 10 maps to 'a'.
 */
internal val HEX_DIGIT_BYTES =
  "0123456789abcdef".toByteArray()

package bits

/**
 * Bit helpers of the hash-to-hex code: a byte masked as an unsigned value, e.g. and(-1, 0xff) = 255.
 */
object ByteMath {
    fun and(value: Byte, mask: Int): Int = value.toInt() and mask
}

package numeric

object MathUtil : NumberBase() {
    /** -1, 0 or +1 indicating the sign of the specified int.  */
    fun signOf(n: Int): Int {
        // Zero gives 0, not +1; e.g. -7 gives -1 and 42 gives +1.
        return if (n < 0) -1 else if (n > 0) +1 else 0
    }

    /** Return the rounded value of a number established from [value] by rounding to the nearest whole number.
     * Ties are rounded towards positive infinity, and values outside the Int range are clamped to it. (Similar to
     * the round method in Java's Math class.)
     *
     * @throws IllegalArgumentException when [value] is `NaN`.
     */
    fun roundToInt(value: Double): Int {
        // Checked first because Math.round returns 0 for NaN, which would hide the bad input.
        if (java.lang.Double.isNaN(value))
            throw IllegalArgumentException("Cannot round NaN value.")
        // Ties go up: 2.5 gives 3, -2.5 gives -2.
        return when {
            // Clamp before Math.round, whose Long result toInt would otherwise truncate; e.g. 3e9
            // gives Integer.MAX_VALUE. Both infinities land in these two branches.
            value > Integer.MAX_VALUE -> Integer.MAX_VALUE
            value < Integer.MIN_VALUE -> Integer.MIN_VALUE
            // Delegates to Java:
            else -> Math.round(value).toInt()
        }
    }

    /** Return the rounded value of a number established from [value] by rounding to the nearest whole number.
     * Ties are rounded towards positive infinity. (Similar to the round method in Java's Math class.)
     *
     * @throws IllegalArgumentException when [value] is `NaN`.
     */
    fun roundToInt(value: Float): Int {
        // Math.round(Float) already returns Int and clamps to its range, so only NaN needs a
        // check.
        if (java.lang.Float.isNaN(value))
            throw IllegalArgumentException("Cannot round NaN value.")
        // Delegates to Java:
        return Math.round(value)
    }
}

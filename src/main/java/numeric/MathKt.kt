/*
 * Extension functions forwarding sign and rounding of numbers to MathUtil.
 */
package numeric

fun Int.signOf():Int  {
    return MathUtil.signOf(this)

}

fun Double.roundToInt():Int {
    return MathUtil.roundToInt(this)

}

fun Float.roundToInt():Int {
    return MathUtil.roundToInt(this)
}

/*
 * Remainder helpers for Int and Long that return non-negative results, and that find the last
 * value a stepped progression reaches without passing its end.
 */
package math

/**
 * Kotlin's % keeps the dividend's sign, so -7 % 3 is -1, and adding b turns it into 2.
 */
fun positiveMod(a: Int, b: Int): Int {
    return (a % b).let { if (it < 0) it + b else it }
}

fun positiveMod(a: Long, b: Long): Long {
    return (a % b).let { if (it < 0) it + b else it }
}

fun modDifference(a: Int, b: Int, c: Int): Int {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

fun modDifference(a: Long, b: Long, c: Long): Long {
    return positiveMod(positiveMod(a, c) - positiveMod(b, c), c)
}

/**
 * With start 0, end 10 and step 3, the result is 10 - (10 - 0) mod 3 = 9. With start 10, end 0 and
 * step -3, it is 0 + 1 = 1. If start is already at or past end, end is returned.
 */
fun lastInRange(start: Int, end: Int, step: Int): Int {
    return when {
        step > 0 -> {
            if (start >= end) end else end - modDifference(end, start, step)
        }
        step < 0 -> {
            if (start <= end) end else end + modDifference(start, end, -step)
        }
        else -> {
            throw IllegalArgumentException("Step is zero.")
        }
    }
}

fun lastInRange(start: Long, end: Long, step: Long): Long {
    return when {
        step > 0 -> {
            if (start >= end) end else end - modDifference(end, start, step)
        }
        step < 0 -> {
            if (start <= end) end else end + modDifference(start, end, -step)
        }
        else -> {
            throw IllegalArgumentException("Step is zero.")
        }
    }
}

package extension

/** This value, raised to [lower] when it falls below it. */
fun Float.checkLowerBound(lower: Float): Float = if (this < lower) lower else this

/** This value, lowered to [upper] when it rises above it. */
fun Float.checkUpperBound(upper: Float): Float = if (this > upper) upper else this

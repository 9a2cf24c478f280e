/*
 * Declares a two-argument functional interface, contravariant in parameters, covariant in R.
 */
package app.function

import base.FunctionBase

fun interface Function2<in P1, in P2, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2): R
}

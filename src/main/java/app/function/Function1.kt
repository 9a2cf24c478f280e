/*
 * Declares a one-argument functional interface, contravariant in P1, covariant in R.
 */
package app.function

import base.FunctionBase

fun interface Function1<in P1, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1): R
}

/*
 * Declares a zero-argument functional interface whose invoke returns an R.
 */
package app.function

import base.FunctionBase

fun interface Function0<out R> : FunctionBase<R> {
    operator fun invoke(): R
}

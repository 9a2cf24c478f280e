/*
 * Declares a three-argument functional interface, usable as a lambda via fun interface.
 */
package app.function

import base.FunctionBase

fun interface Function3<in P1, in P2, in P3, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}

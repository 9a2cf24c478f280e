/*
 * Declares a six-parameter function type that adds no members to FunctionBase.
 */
package app.function

import base.FunctionBase

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : FunctionBase<R>

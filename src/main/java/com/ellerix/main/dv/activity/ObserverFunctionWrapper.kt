/*
 * Wraps a Kotlin function as an androidx Observer and passes each onChanged value to it unchanged.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionWrapper<T>(private val function: Function1<T?,Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*>
        = function

    /**
     * Two wrappers around the same function compare equal, and hashCode below uses that same
     * delegate so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate ==
                (other.functionDelegate)

    override fun hashCode():Int = functionDelegate.hashCode()

    override fun onChanged(t: T) = function.invoke(t)
}

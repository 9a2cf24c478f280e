package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import app.function.Function1
import kotlin.jvm.internal.FunctionAdapter
import core.FunctionBase

internal class ObserverFunctionWrapper<T>(private val function: Function1<T?,Unit>) : Observer<T>, FunctionAdapter {

    override val functionDelegate: FunctionBase<*>
        get() = function

    /**
     * Two wrappers of one function compare equal, so an observer can be removed with a fresh
     * wrapper.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate ==
                (other.functionDelegate)

    override fun hashCode():Int = functionDelegate.hashCode()

    override fun onChanged(t: T?) = function.invoke(t)
}

/*
 * Wraps a one-argument function as a LiveData Observer: each onChanged value is passed to that
 * function, and equality and hashing are based on the wrapped function.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

internal class CreateActivityObserverWrapper(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        val isObserver: Boolean = other is Observer<*>
        // Two wrappers are equal only when the other object is an Observer and a FunctionAdapter
        // with an equal delegate function.
        if (isObserver && other is FunctionAdapter) {
            return Intrinsics.areEqual(this.functionDelegate, (other as FunctionAdapter).functionDelegate)
        } else {
            return false
        }
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}

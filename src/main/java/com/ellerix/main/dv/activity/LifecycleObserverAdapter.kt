package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; adapters are equal when they wrap the same function. */
internal class LifecycleObserverAdapter<T>(private val function : (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // A new wrapper around the same function equals one already registered.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    /**
     * Uses the function's hash so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

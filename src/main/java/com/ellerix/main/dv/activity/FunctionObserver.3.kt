package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,FunctionAdapter{

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Any observer adapter wrapping the same function counts as equal, so removing with a new
     * wrapper drops the old one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        // Hash depends only on the wrapped function, matching equals.
        return (0 * 31) + functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

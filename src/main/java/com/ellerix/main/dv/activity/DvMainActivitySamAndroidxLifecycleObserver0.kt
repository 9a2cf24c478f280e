/*
 * Wraps a Kotlin function as an androidx Observer. onChanged passes each value straight to that
 * function, and equals and hashCode defer to it, so two wrappers of the same function count as
 * equal.
 */
package com.ellerix.main.dv.activity

import kotlin.jvm.internal.FunctionAdapter

class DvMainActivitySamAndroidxLifecycleObserver0(private val function: Function1<Any?, Unit>) :
    androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}

/*
 * Wraps a one-argument function as a LiveData Observer whose identity follows the wrapped
 * function, so two wrappers of the same function count as the same observer.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to a LiveData observer.
internal class CreatePhoto2PhotoPromptSamObserver(
    private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, and hashCode
     * uses that delegate too, so equal wrappers hash alike.
     */
    public override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    public override fun getFunctionDelegate(): Function<*> {
            return this.function
        }

    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

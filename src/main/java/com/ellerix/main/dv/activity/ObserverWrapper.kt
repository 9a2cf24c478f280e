/*
 * Turns a Kotlin function into a LiveData observer that passes each value to that function.
 * Equality and hash code come from the wrapped function, so two wrappers around one function
 * compare equal.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) = function.invoke(value)
    override fun equals(other: Any?): Boolean = (other is androidx.lifecycle.Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}

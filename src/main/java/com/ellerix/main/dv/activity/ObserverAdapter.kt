package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class ObserverAdapter<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

  override fun onChanged(value: T) {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equal to any FunctionAdapter observer whose wrapped function is equal, even a separately
   * created wrapper.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> &&
    other is FunctionAdapter &&
    getFunctionDelegate() == other.getFunctionDelegate()

  /**
   * Kept consistent with equals.
   */
  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

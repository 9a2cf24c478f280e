/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of one function count as one observer.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SamFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    // 重写 equals 方法，比较两个回调函数是否相等
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only
        // this class.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    // 重写 hashCode 方法
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    // 实现 Observer 接口的 onChanged 方法
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}

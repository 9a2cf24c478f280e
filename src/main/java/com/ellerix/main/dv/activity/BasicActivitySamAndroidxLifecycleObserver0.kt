/*
 * Adapts a plain function to an androidx Observer by passing each changed value to it.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.Observer

internal class SamAndroidxLifecycleObserver0(
    private val function: (Any?) -> Unit,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}

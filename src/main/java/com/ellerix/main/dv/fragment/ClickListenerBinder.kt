/*
 * Installs the held listener on the view each time bind runs; a null listener removes any earlier
 * one.
 */
package com.ellerix.main.dv.fragment

import android.view.View

internal class ClickListenerBinder(
    private val view: View,
    private val listener: View.OnClickListener?
) {
    fun bind() {
        view.setOnClickListener(listener)
    }
}

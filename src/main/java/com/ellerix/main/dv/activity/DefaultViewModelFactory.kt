/*
 * Supplies the activity's default ViewModel factory through a function, reading it again on every
 * call.
 */
package com.ellerix.main.dv.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Supplies the DvMainViewModel held by the application-wide appOwner, so every call returns the
 * same instance while that owner lives.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

object MainVmProvider : () -> DvMainViewModel {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }
}

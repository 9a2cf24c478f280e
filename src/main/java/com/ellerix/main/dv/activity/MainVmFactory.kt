/*
 * Supplies the DvMainViewModel scoped to the app-wide owner, so callers sharing that owner share
 * one instance.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

object MainVmFactory : () -> DvMainViewModel {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }
}

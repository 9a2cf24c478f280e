/*
 * Supplies the shared DvMainViewModel by asking a ViewModelProvider built on the application-wide
 * owner.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

object MainVmInitializer : () -> DvMainViewModel {
    override fun invoke(): DvMainViewModel = ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
}

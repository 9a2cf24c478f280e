/*
 * Supplies the DvMainViewModel held by the application-wide owner, so every call returns that
 * owner's single shared instance.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

internal object CreatePhoto2PhotoPromptMainVm: Function0<DvMainViewModel> {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
    }
}

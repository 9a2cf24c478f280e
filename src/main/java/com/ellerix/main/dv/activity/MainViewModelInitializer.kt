/*
 * Returns the DvMainViewModel scoped to App.instance.appOwner, so each call on that owner gets the
 * same shared instance from ViewModelProvider.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import kotlin.jvm.functions.Function0
import com.ellerix.main.App

internal object MainViewModelInitializer : Function0<DvMainViewModel> {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }
}

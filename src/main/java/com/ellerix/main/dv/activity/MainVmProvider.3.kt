package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

internal object MainVmProvider : () -> DvMainViewModel {
    override fun invoke(): DvMainViewModel {
        // Keyed by the app-wide owner, so callers share one DvMainViewModel instance.
        return ViewModelProvider(App.instance.getAppOwner()).get(DvMainViewModel::class.java)
    }
}

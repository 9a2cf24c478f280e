package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.App
import kotlin.jvm.internal.Lambda
import viewmodel.DvMainViewModel

internal object MainVmProvider : Lambda<DvMainViewModel>(0), () -> DvMainViewModel {
    /**
     * Scoped to the app-wide owner, so every caller shares one DvMainViewModel.
     */
    override fun invoke(): DvMainViewModel = ViewModelProvider(App.getInstance().appOwner).get(DvMainViewModel::class.java)
}

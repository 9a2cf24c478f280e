package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider

import com.ellerix.main.App

import z2.MainVm

object ProcessedActivityVmInitializer : () -> MainVm {
    override fun invoke(): MainVm {
        // Scoped to the app-wide owner, so every caller gets the same MainVm.
        return ViewModelProvider(
            App.instance().appOwner
        ).get(MainVm::class.java)
    }

}

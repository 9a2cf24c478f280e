/*
 * Factory that returns the DvMainViewModel held by the application-wide owner, so every caller
 * using that owner gets the same instance.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider

import com.ellerix.main.App

import app.dv.viewmodel.DvMainViewModel

object ProcessedActivityVmInitializer : () -> DvMainViewModel {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(
            App.instance.appOwner
        ).get(DvMainViewModel::class.java)
    }

}

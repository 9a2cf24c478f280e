/*
 * Callable that fetches the DvMainViewModel kept by the app-wide owner.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider

import com.ellerix.main.App

import app.dv.viewmodel.DvMainViewModel

internal object CreateHugVideoActivityMainVM : () -> DvMainViewModel {
    /**
     * Repeated calls return the same instance while that owner lives.
     */
    override operator fun invoke() = ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
}

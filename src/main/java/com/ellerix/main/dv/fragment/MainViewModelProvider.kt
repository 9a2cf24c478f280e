/*
 * Supplies the DvMainViewModel held by the application's appOwner, so every caller gets the same
 * instance from that owner.
 */
package com.ellerix.main.dv.fragment

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.App
import app.dv.viewmodel.DvMainViewModel

internal object MainViewModelProvider : Function0<DvMainViewModel> {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.getInstance().appOwner).get(DvMainViewModel::class.java)
    }
}

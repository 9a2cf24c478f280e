/*
 * Returns the DvMainViewModel held by App.instance.appOwner, so every call with that owner gets
 * the same instance.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.App
import app.dv.viewmodel.DvMainViewModel

internal object CreateDanceActivityMainVM : Function0<DvMainViewModel> {
    override fun invoke(): DvMainViewModel {
        return ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }
}

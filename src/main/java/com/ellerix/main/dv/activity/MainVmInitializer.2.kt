package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.App
import viewmodel.DvMainViewModel

object MainVmInitializer : Function0<DvMainViewModel> {
    override fun invoke(): DvMainViewModel {
        // Every caller gets the same DvMainViewModel as long as appOwner is the same owner.
        return ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }

}

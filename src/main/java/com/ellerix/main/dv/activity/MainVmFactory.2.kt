package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

object MainVmFactory:()-> DvMainViewModel {
    override fun invoke(): DvMainViewModel {
       // Calls that pass the same owner get back the same view model instance.
       return ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java]
    }

}

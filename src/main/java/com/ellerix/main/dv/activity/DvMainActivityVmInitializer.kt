/*
 * Each call builds a new ViewModelProvider on App.instance.appOwner and returns the
 * DvMainViewModel that owner holds.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import app.dv.viewmodel.DvMainViewModel
import com.ellerix.main.App

internal val getDvMainViewModelInstance = { ViewModelProvider(App.instance.appOwner)[DvMainViewModel::class.java] }

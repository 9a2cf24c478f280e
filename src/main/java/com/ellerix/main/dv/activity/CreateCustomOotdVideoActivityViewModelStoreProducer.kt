/*
 * Supplies the activity's ViewModelStore through a zero-argument function, so view models are kept
 * in the activity's own store.
 */
package com.ellerix.main.dv.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class CreateCustomOotdVideoActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * The store is read on each call rather than captured when this object is built.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

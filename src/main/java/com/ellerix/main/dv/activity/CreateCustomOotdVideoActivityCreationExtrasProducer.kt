/*
 * Lazily supplies the CreationExtras used to create a view model scoped to the given activity.
 */
package com.ellerix.main.dv.activity

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.viewmodel.CreationExtras

class CreateCustomOotdVideoActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls back to the activity's default creation
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}

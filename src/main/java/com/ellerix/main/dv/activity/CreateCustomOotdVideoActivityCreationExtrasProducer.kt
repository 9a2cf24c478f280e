package com.ellerix.main.dv.activity

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import u6e6u6e0u6e3.u6e5_2

class CreateCustomOotdVideoActivityCreationExtrasProducer(
    private val extrasProducer: z4.u6e5_2<u6e5_2>?,
    private val activity: ComponentActivity
) :
    Lambda<u6e5_2>(0), z4.u6e5_2<u6e5_2> {
    override fun invoke(): u6e5_2 {
        // A null producer falls back to the activity's default creation extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}

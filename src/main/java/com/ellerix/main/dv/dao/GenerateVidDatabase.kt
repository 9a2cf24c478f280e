/*
 * Reaches the shared GenerateVidDb singleton either through an Activity or, lazily, through
 * App.instance.
 */
package com.ellerix.main.dv.dao

import android.app.Activity
import com.ellerix.main.App

fun Activity.getDatabase(): GenerateVidDb {
    return GenerateVidDb.getDatabase(this)
}

///供非Activity使用
val db: GenerateVidDb by lazy {
    GenerateVidDb.getDatabase(App.instance)
}

/*
 * Function object that finishes the given activity when invoked.
 */
package com.ellerix.main.dv.activity

internal class CreateNewVideoActivityFinishActivityAction(private val activity: CreateNewVideoActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

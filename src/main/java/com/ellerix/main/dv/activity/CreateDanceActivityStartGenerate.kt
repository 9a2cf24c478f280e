/*
 * Starts generation by calling the activity's generate() method.
 */
package com.ellerix.main.dv.activity

internal fun startGenerate(activity: CreateDanceActivity) {
    activity.generate()
}

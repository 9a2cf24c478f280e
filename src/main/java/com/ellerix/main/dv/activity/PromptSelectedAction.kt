/*
 * Function object passing a position to the activity's onPromptSelected and returning its Boolean
 * result.
 */
package com.ellerix.main.dv.activity

internal class PromptSelectedAction(private val activity: CreateNewVideoActivity) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        return activity.onPromptSelected(position)
    }
}

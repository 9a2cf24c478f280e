/*
 * Sets the view model's state value to 100, then shows the prompt text as a toast.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R

internal fun CreateHugVideoActivity.showPromptMissingByTwo() {
    vm.stateLiveData.value = 100
    toast(getString(R.string.promptText))
}

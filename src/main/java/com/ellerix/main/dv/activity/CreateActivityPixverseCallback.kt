package com.ellerix.main.dv.activity

/**
 * Adapts the view model's uploaded-image value to a plain (String) -> Unit callback.
 */
internal class CreateActivityPixverseCallback(
    private val activity: CreateActivity,
) : Function1<String, Unit> {

    override fun invoke(path: String) {
        activity.vm.message.value = path
    }
}

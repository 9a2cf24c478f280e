/*
 * Supplies a new PlayViewModel on each call, usable as a no-argument factory function.
 */
package com.ellerix.main.dv.activity

import app.dv.viewmodel.PlayViewModel

internal object PlayViewModelFactory : () -> PlayViewModel {
    override fun invoke(): PlayViewModel {
        return PlayViewModel()
    }
}

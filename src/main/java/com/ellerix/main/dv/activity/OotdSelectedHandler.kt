package com.ellerix.main.dv.activity

/**
 * Forwards an OOTD selection to [CreateOOTDActivity.onSelectedOOTD].
 */
class OotdSelectedHandler(private val target: CreateOOTDActivity) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        // Returns onSelectedOOTD's result unchanged.
        return target.onSelectedOOTD(position)
    }
}

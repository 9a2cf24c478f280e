/*
 * Immutable value holding an integer type and a text string; data-class equality compares both
 * fields.
 */
package com.ellerix.main.viewmodel

data class CancelState (
        val type: Int,
        val stringRes: String
)

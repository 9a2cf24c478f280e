/*
 * Same shape as LoginState: two integer fields, with generated equality and copy.
 */
package com.ellerix.main.viewmodel

data class RestState (
        val type: Int,
        val stringRes: Int
)

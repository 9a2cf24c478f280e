/*
 * Immutable value holding two integers, type and stringRes, compared field by field.
 */
package com.ellerix.main.viewmodel

data class LoginState(
        val type: Int,
        val stringRes: Int
)

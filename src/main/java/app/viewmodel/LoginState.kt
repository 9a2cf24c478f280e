package app.viewmodel

/**
 * Data class, so states with equal type and stringRes compare equal.
 */
data class LoginState(
    val type: Int,
    val stringRes: Int,
)

/*
 * Throwable data class carrying an integer error code and message.
 */
package app.billing

data class ICartException(
    val code: Int,
    override val message: String = ""
) : Exception() {

    companion object
}

/*
 * Bundles a payment result code with optional message and ICartException.
 */
package app.billing

data class PaymentResponse(
    val code: Int,
    val message: String? = null,
    val e: ICartException? = null
)

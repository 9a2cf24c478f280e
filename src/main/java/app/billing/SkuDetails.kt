/*
 * Pairs a SKU id with typed details; body-declared productType stays outside equals.
 */
package app.billing

data class SkuDetails<T>(
    val skuId: String,
    val details: T
) {
    var productType = "subs"

}

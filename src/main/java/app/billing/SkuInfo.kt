/*
 * Identifies a SKU by its id and an integer type.
 */
package app.billing

data class SkuInfo(
    val skuId: String,
    val type: Int,
) {

    companion object
}

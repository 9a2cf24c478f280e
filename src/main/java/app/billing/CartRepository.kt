/*
 * Declares suspend billing operations: ConnectionState updates via callback, invoice JSON
 * requests, SKU detail lookup typed by Prepaid, and purchase launch returning an integer.
 */
package app.billing

import android.app.Activity
import org.json.JSONObject

interface CartRepository<Prepaid, Invoice> {

    suspend fun updateState(state: (state: ConnectionState) -> Unit)

    suspend fun requestInvoice(type: Int, expend: Boolean): List<JSONObject>

    suspend fun querySkuDetails(skuList: List<SkuInfo>): List<SkuDetails<Prepaid>>

    /** The purchase's result comes later through the client's update callback. */
    suspend fun launchPurchase(activity: Activity, skuDetails: SkuDetails<Prepaid>, tag: String, orderNo: String): Int

}

/*
 * Turns the billing client's callback-based queries into suspend functions. Each one creates a
 * CompletableDeferred, starts the async query with a callback that wraps the billing result and
 * list into a result object and completes the deferred, then awaits it.
 */
package billing.logging

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred

/** Queries product details and suspends until the result arrives. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val productDetailsResult = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, productDetailsList ->
        val result = ProductDetailsResult(billingResult, productDetailsList)
        // complete returns false once the deferred is already completed, so a repeated callback
        // cannot change the returned result.
        productDetailsResult.complete(result)
    }
    // Cancelling the caller cancels only this await; the query already started is not cancelled
    // here.
    return productDetailsResult.await()
}

/** Queries purchase history records and suspends until the result arrives. */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult {
    val purchaseHistoryRecordResult = CompletableDeferred<PurchaseHistoryResult>()
    queryPurchaseHistoryAsync(params) { billingResult, purchaseHistoryRecordList ->
        val result = PurchaseHistoryResult(billingResult, purchaseHistoryRecordList)
        purchaseHistoryRecordResult.complete(result)
    }
    return purchaseHistoryRecordResult.await()
}

/** Queries purchases and suspends until the result arrives. */
suspend fun BillingClient.queryPurchases(params: QueryPurchasesParams): PurchasesResult {
    val purchasesResult = CompletableDeferred<PurchasesResult>()
    // Same pattern as above, but the purchases list is non-null in PurchasesResult.
    queryPurchasesAsync(params) { billingResult, purchasesList ->
        val result = PurchasesResult(billingResult, purchasesList)
        purchasesResult.complete(result)
    }
    return purchasesResult.await()
}

/*
 * Holds a purchases query's status and its non-null purchase list.
 */
package billing.logging

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

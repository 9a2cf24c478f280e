/*
 * Pairs a BillingResult with a list of T items, exposed through final fields and getters.
 */
package billing.logging;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public final class BillingResultList<T> {
    public final BillingResult billingResult;
    public final List<T> items;

    /**
     * Stores the list as passed, with no copy or null check.
     */
    public BillingResultList(BillingResult billingResult, List<T> list) {
        this.items = list;
        this.billingResult = billingResult;
    }

    public final BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List<T> getItems() {
        return this.items;
    }
}

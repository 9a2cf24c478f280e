/*
 * Reads a required rental period and an optional expiration period from JSON.
 */
package billing.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rental info read from JSON.
 */
public final class RentalInfo {

    public final String rentalPeriod;
    public final String rentalExpirationPeriod;

    public RentalInfo(JSONObject json) throws JSONException {
        this.rentalPeriod = json.getString("rentalPeriod");
        String tempRentalExpirationPeriod = json.optString("rentalExpirationPeriod");
        // optString gives an empty string for a missing key, so absent and empty values both
        // become null.
        this.rentalExpirationPeriod = tempRentalExpirationPeriod.isEmpty() ? null : tempRentalExpirationPeriod;
    }
}

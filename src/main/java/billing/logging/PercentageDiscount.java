package billing.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that the JSON holds a percentage discount; the value is not kept.
 */
public final class PercentageDiscount {

    public PercentageDiscount(JSONObject json) throws JSONException {
        // Throws JSONException if the key is missing or cannot be read as an int.
        json.getInt("percentageDiscount");
    }
}

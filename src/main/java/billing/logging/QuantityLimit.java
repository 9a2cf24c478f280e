package billing.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that the JSON holds a maximum and a remaining quantity; the values are not kept.
 */
public final class QuantityLimit {

    public QuantityLimit(JSONObject json) throws JSONException {
        json.getInt("maximumQuantity");
        // Throws JSONException if either key is missing or not an int.
        json.getInt("remainingQuantity");
    }
}

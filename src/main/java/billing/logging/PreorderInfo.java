package billing.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that the JSON holds preorder release and presale end times; the values are not kept.
 */
public final class PreorderInfo {

    public PreorderInfo(JSONObject json) throws JSONException {
        json.getLong("preorderReleaseTimeMillis");
        // Throws JSONException if either time is missing or cannot be read as a long.
        json.getLong("preorderPresaleEndTimeMillis");
    }
}

package billing.logging;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks that the JSON holds a start and an end time; the values are not kept.
 */
public final class TimeWindow {

    public TimeWindow(JSONObject json) throws JSONException {
        json.getLong("startTimeMillis");
        // Throws JSONException unless both keys exist and read as longs.
        json.getLong("endTimeMillis");
    }
}

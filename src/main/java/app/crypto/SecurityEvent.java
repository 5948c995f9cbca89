/*
 * Wraps an event's data and produces its JSON payload on demand.
 */
package app.crypto;

import org.json.JSONException;
import org.json.JSONObject;

/** A security event queued for the threat report: its data, which writes itself as the payload. */
public final class SecurityEvent {
    public final Data data;

    public SecurityEvent(Data data) {
        this.data = data;
    }

    public JSONObject toJson() throws JSONException {
        // A new object is built on every call, so callers can modify the result freely.
        JSONObject json = new JSONObject();
        // Only the entry writes into the payload; info is not part of it. A JSONException from
        // writeTo propagates to the caller.
        data.entry.writeTo(json);
        return json;
    }

    /** The event's data: whom it is reported for, and its JSON entry. */
    public static final class Data {
        public final EventInfo info;
        public final JsonWritable entry;

        public Data(EventInfo info, JsonWritable entry) {
            this.info = info;
            this.entry = entry;
        }
    }
}

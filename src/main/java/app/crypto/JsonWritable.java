/*
 * Single-method contract used by SecurityEvent.toJson to fill a fresh JSON object.
 */
package app.crypto;

import org.json.JSONException;
import org.json.JSONObject;

/** An entry that writes itself into a JSON object. */
public interface JsonWritable {
    void writeTo(JSONObject target) throws JSONException;
}

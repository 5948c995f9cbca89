/*
 * Members keep insertion order, and putting an existing key replaces its value in place.
 */
package jsonutil;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

/** A JSON object being built: its members in insertion order, filled through util.WorkUtils. */
public final class ObjectBuilder {
    public final Map<String, JsonElement> content = new LinkedHashMap<>();
}

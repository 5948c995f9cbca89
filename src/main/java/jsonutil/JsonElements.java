/*
 * Thin static wrappers over JsonElementKt; Primitive wraps a JsonPrimitive, so callers read its
 * text through f().
 */
package jsonutil;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * The JSON element casts and reads of the passkey parsers, on kotlinx-serialization-json. A cast of
 * the wrong element type throws IllegalArgumentException.
 */
public final class JsonElements {
    private JsonElements() {
    }

    public static Primitive asPrimitive(JsonElement element) {
        // Throws IllegalArgumentException when the element is not a primitive, such as an object.
        return new Primitive(JsonElementKt.getJsonPrimitive(element));
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static long asLong(Primitive primitive) {
        // Content that is not a whole number, such as "1.5", throws rather than being rounded.
        return JsonElementKt.getLong(primitive.value);
    }

    public static boolean asBoolean(Primitive primitive) {
        // Content that is not a boolean literal throws rather than giving false.
        return JsonElementKt.getBoolean(primitive.value);
    }

    public static void typeError(String expected, JsonElement element) {
        // Always throws. A null element shows as null in the message; for example, an array
        // checked as an object gives "Element JsonArray is not a JsonObject".
        throw new IllegalArgumentException("Element " + (element == null ? null : element.getClass().getSimpleName()) + " is not a " + expected);
    }

    /** A JSON primitive; f() is its content, or null for JSON null (contentOrNull). */
    public static final class Primitive {
        public final JsonPrimitive value;

        Primitive(JsonPrimitive value) {
            this.value = value;
        }

        public String f() {
            // A quoted string "null" is still returned as text; only JsonNull gives null.
            return JsonElementKt.getContentOrNull(value);
        }
    }
}

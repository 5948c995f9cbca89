/*
 * Adds members to an ObjectBuilder's content. Strings and numbers become JSON primitives, while
 * objects and arrays are built by running the given fill function on a fresh builder.
 */
package util;

import jsonutil.ObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/** Puts members into a JSON object being built: strings, numbers, objects and arrays. */
public final class WorkUtils {
    private WorkUtils() {
    }

    public static void putString(ObjectBuilder builder, String key, String value) {
        // A null value becomes JSON null through the nullable overload of JsonPrimitive.
        builder.content.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putNumber(ObjectBuilder builder, String key, Number value) {
        builder.content.put(key, JsonElementKt.JsonPrimitive(value));
    }

    public static void putObject(ObjectBuilder builder, String key, Function1<? super JsonObjectBuilder, Unit> fill) {
        // The fill runs before the put, so the nested object is complete when it is stored.
        builder.content.put(key, JsonElementBuildersKt.buildJsonObject(fill));
    }

    public static void putArray(ObjectBuilder builder, String key, Function1<? super JsonArrayBuilder, Unit> fill) {
        builder.content.put(key, JsonElementBuildersKt.buildJsonArray(fill));
    }

    /** The id a work's listeners are told (WorkManager's generationalId). */
    public static app.dispatch2.WorkGenerationalId generationalIdOf(model.WorkSpec spec) {
        // Only the spec's id is carried over into the new WorkGenerationalId.
        return new app.dispatch2.WorkGenerationalId(spec.id);
    }
}

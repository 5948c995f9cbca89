/*
 * A JsonWritable with two shapes, chosen by the constructor. Kind 0 holds an int array written as
 * a JSON array of numbers. Kind 1 holds an ordered set of JsonEntryGroup; each group's items are
 * written into one object, and the objects are gathered into an array. Each shape is put under its
 * own decoded key in the target object.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWriter implements JsonWritable {
    /**
     * writeTo treats any kind other than 0 as the set shape.
     */
    public final int kind;
    public final Object value;

    public JsonWriter(int[] values) {
        this.kind = 0;
        decode(fromHex("DD11FBE6AED1DCB09B45A27AAF70DCD06941BA0050DD81"));
        this.value = values;
    }

    public JsonWriter(LinkedHashSet builders) {
        this.kind = 1;
        this.value = builders;
    }

    @Override
    public final void writeTo(JSONObject target) throws JSONException {
        JSONObject builderJson;
        switch (this.kind) {
            case 0:
                decode(fromHex("D107F5FC"));
                JSONArray numbers = new JSONArray();
                // The numbers keep their array order.
                for (int number : (int[]) this.value) {
                    numbers.put(number);
                }
                target.put(decode(fromHex("D315E9D4BEC2CD918C538276B263FCD06D6CBF115F")), numbers);
                break;
            default:
                decode(fromHex("D107F5FC"));
                JSONArray builderArray = new JSONArray();
                // The cast is unchecked, so a set element that is not a JsonEntryGroup fails here
                // with ClassCastException.
                for (JsonEntryGroup builder : (LinkedHashSet<JsonEntryGroup>) this.value) {
                    // Null groups and groups with no items are skipped, so the array can be
                    // shorter than the set. For example, three groups with one empty produce two
                    // objects.
                    if (builder != null) {
                        LinkedHashSet items = builder.items;
                        if (items.isEmpty()) {
                            builderJson = null;
                        } else {
                            JSONObject itemJson = new JSONObject();
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                ((JsonWritable) iterator.next()).writeTo(itemJson);
                            }
                            builderJson = itemJson;
                        }
                        if (builderJson != null) {
                            builderArray.put(builderJson);
                        }
                    }
                }
                target.put(decode(fromHex("D615F6E5BAD1DCB49F55BD72A672E6")), builderArray);
                break;
        }
    }
}

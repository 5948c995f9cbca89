/*
 * A LinkedHashSet keeps entries in insertion order and drops an entry equal to one already added.
 */
package app.crypto;

import java.util.LinkedHashSet;

/** A group of JSON entries, in insertion order; JsonWriter writes a group as one object. */
public class JsonEntryGroup {
    public final LinkedHashSet<JsonWritable> items = new LinkedHashSet<>();
}

/*
 * Immutable bills section: optional timestamp and count plus the bill list, compared, hashed and
 * printed over all three.
 */
package app.widget;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Objects;

/** Bills widget section: bill items with a count. */
public final class BillsSection {
    public final Instant asOf;
    public final Integer count;
    public final ArrayList<BillItem> items;

    public BillsSection(Instant asOf, Integer count, ArrayList<BillItem> items) {
        this.asOf = asOf;
        this.count = count;
        // The list reference is kept as given, so changing that list after construction also
        // changes this object's equality and hash.
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillsSection)) return false;
        BillsSection that = (BillsSection) o;
        if (!Objects.equals(asOf, that.asOf)) return false;
        if (!Objects.equals(count, that.count)) return false;
        if (!items.equals(that.items)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Instant con1 = asOf;
        int result = (con1 != null ? con1.hashCode() : 0) * 31;
        Integer con2 = count;
        result = (result + (con2 != null ? con2.hashCode() : 0)) * 31;
        // The hash is (asOf*31 + count)*31 + items.hashCode(), a null asOf or count counting as 0;
        // the list hash depends on element order just as list equality does.
        return items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BillsSection(asOf=" + asOf + ", count=" + count + ", items=" + items + ")";
    }
}

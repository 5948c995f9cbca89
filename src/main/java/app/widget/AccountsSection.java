/*
 * Immutable accounts section: an optional timestamp, count and cash total plus the list of account
 * items, with equality, hash and string form over all four fields.
 */
package app.widget;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Objects;

/** Accounts widget section: a cash total plus the account items. */
public final class AccountsSection {
    public final Instant asOf;
    public final Integer count;
    public final String totalCash;
    public final ArrayList<AccountItem> items;

    public AccountsSection(Instant asOf, Integer count, String totalCash, ArrayList<AccountItem> items) {
        this.asOf = asOf;
        this.count = count;
        this.totalCash = totalCash;
        // The caller's list is stored as is, not copied, so later changes to that list show
        // through this object, its equality and its hash.
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountsSection)) return false;
        AccountsSection that = (AccountsSection) o;
        if (!Objects.equals(asOf, that.asOf)) return false;
        if (!Objects.equals(count, that.count)) return false;
        if (!Objects.equals(totalCash, that.totalCash)) return false;
        // ArrayList equality checks element by element in order using AccountItem.equals, so the
        // same accounts in a different order make two sections unequal.
        if (!items.equals(that.items)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Instant con1 = asOf;
        int result = (con1 != null ? con1.hashCode() : 0) * 31;
        Integer con2 = count;
        result = (result + (con2 != null ? con2.hashCode() : 0)) * 31;
        String con3 = totalCash;
        result = (result + (con3 != null ? con3.hashCode() : 0)) * 31;
        return items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "AccountsSection(asOf=" + asOf + ", count=" + count + ", totalCash=" + totalCash + ", items=" + items + ")";
    }
}

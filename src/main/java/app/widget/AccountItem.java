/*
 * Immutable value holder for one account's name, institution, share and balance; the constructor
 * sets all four public final fields once, and equality, hash and string form each cover the same
 * four fields in the same order.
 */
package app.widget;

import java.util.Objects;

/** One account within an AccountsSection. */
public final class AccountItem {
    public final String name;
    public final String institution;
    public final Integer share;
    public final String balance;

    public AccountItem(String name, String institution, Integer share, String balance) {
        this.name = name;
        this.institution = institution;
        this.share = share;
        this.balance = balance;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountItem)) return false;
        AccountItem that = (AccountItem) o;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(institution, that.institution)) return false;
        if (!Objects.equals(share, that.share)) return false;
        if (!Objects.equals(balance, that.balance)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, giving ((name*31 +
        // institution)*31 + share)*31 + balance over each field's own hash; a null institution,
        // share or balance counts as 0, and overflow wraps silently.
        int result = name.hashCode() * 31;
        String con1 = institution;
        result = (result + (con1 != null ? con1.hashCode() : 0)) * 31;
        Integer con2 = share;
        result = (result + (con2 != null ? con2.hashCode() : 0)) * 31;
        String con3 = balance;
        return result + (con3 != null ? con3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccountItem(name=" + name + ", institution=" + institution + ", share=" + share + ", balance=" + balance + ")";
    }
}

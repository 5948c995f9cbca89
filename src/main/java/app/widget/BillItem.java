/*
 * Immutable holder for one bill's name, date and amount text, equal when all three match and
 * hashed over the same three fields in the order equals checks them.
 */
package app.widget;

import java.time.LocalDate;
import java.util.Objects;

/** One bill: a name, its date and its amount. */
public final class BillItem {
    public final String name;
    public final LocalDate date;
    public final String amount;

    public BillItem(String name, LocalDate date, String amount) {
        this.name = name;
        this.date = date;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BillItem)) return false;
        BillItem that = (BillItem) o;
        if (!Objects.equals(name, that.name)) return false;
        if (!Objects.equals(date, that.date)) return false;
        if (!Objects.equals(amount, that.amount)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is (name*31 + date)*31 + amount over each field's own hash, with a null date or
        // amount counting as 0.
        int result = name.hashCode() * 31;
        LocalDate con1 = date;
        result = (result + (con1 != null ? con1.hashCode() : 0)) * 31;
        String con2 = amount;
        return result + (con2 != null ? con2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BillItem(name=" + name + ", date=" + date + ", amount=" + amount + ")";
    }
}

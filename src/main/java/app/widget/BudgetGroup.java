/*
 * Immutable budget group holding a name, an optional percent, an int status code and the remaining
 * amount text; equality and hash cover all four fields, while the string form prints the status
 * through EnumChecks.statusName instead of its raw int.
 */
package app.widget;

import checks.EnumChecks;

import enums.EnumUtils;

import java.util.Objects;

/** A budget group: a name, the percent spent, its status and the remaining amount. */
public final class BudgetGroup {
    public final String name;
    public final Integer percent;
    public final int status;
    public final String remaining;

    public BudgetGroup(String name, Integer percent, int status, String remaining) {
        this.name = name;
        this.percent = percent;
        this.status = status;
        this.remaining = remaining;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BudgetGroup)) return false;
        BudgetGroup that = (BudgetGroup) o;
        // name is compared with its own equals, so the receiver's name must be non-null, whereas
        // percent and remaining go through the null-tolerant Objects.equals.
        if (!name.equals(that.name)) return false;
        if (!Objects.equals(percent, that.percent)) return false;
        if (status != that.status) return false;
        if (!Objects.equals(remaining, that.remaining)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode() * 31;
        Integer con1 = percent;
        result = (result + (con1 != null ? con1.hashCode() : 0)) * 31;
        // The status enters the hash through EnumUtils.ordinal while equals compares the raw int,
        // so equal codes still give equal hashes.
        result = (result + EnumUtils.ordinal(status)) * 31;
        String con2 = remaining;
        return result + (con2 != null ? con2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BudgetGroup(name=" + name + ", percent=" + percent + ", status=" + EnumChecks.statusName(status) + ", remaining=" + remaining + ')';
    }
}

/*
 * Immutable budget section: timestamp, period label and end date, percent spent against percent of
 * the period elapsed, an int status, total remaining text and the group list. equals checks all
 * eight fields in declaration order, hashCode folds the same eight with multiplier 31, and
 * toString prints the status by name through EnumChecks.statusName.
 */
package app.widget;

import checks.EnumChecks;

import enums.EnumUtils;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Objects;

/** Budget widget section: percent spent vs percent of the period elapsed, plus its groups. */
public final class BudgetSection {
    public final Instant asOf;
    public final String periodLabel;
    public final LocalDate periodEnd;
    public final Integer percentSpent;
    public final Integer percentElapsed;
    public final int status;
    public final String totalRemaining;
    /**
     * Held as the caller's list without copying; equality and hash over groups both depend on list
     * order.
     */
    public final ArrayList<BudgetGroup> groups;

    public BudgetSection(Instant asOf, String periodLabel, LocalDate periodEnd, Integer percentSpent, Integer percentElapsed, int status, String totalRemaining, ArrayList<BudgetGroup> groups) {
        this.asOf = asOf;
        this.periodLabel = periodLabel;
        this.periodEnd = periodEnd;
        this.percentSpent = percentSpent;
        this.percentElapsed = percentElapsed;
        this.status = status;
        this.totalRemaining = totalRemaining;
        this.groups = groups;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BudgetSection)) return false;
        BudgetSection that = (BudgetSection) o;
        if (!Objects.equals(asOf, that.asOf)) return false;
        if (!Objects.equals(periodLabel, that.periodLabel)) return false;
        if (!Objects.equals(periodEnd, that.periodEnd)) return false;
        if (!Objects.equals(percentSpent, that.percentSpent)) return false;
        if (!Objects.equals(percentElapsed, that.percentElapsed)) return false;
        // Raw status codes are compared here, while the hash uses their EnumUtils.ordinal; equal
        // codes still hash equally.
        if (status != that.status) return false;
        if (!Objects.equals(totalRemaining, that.totalRemaining)) return false;
        if (!groups.equals(that.groups)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // result carries only totalRemaining's share and stays 0 when that field is null, the same
        // null-as-0 rule the chain applies to every other nullable field.
        int result = 0;
        Instant con1 = asOf;
        int hashCode = (con1 != null ? con1.hashCode() : 0) * 31;
        String con2 = periodLabel;
        int hashCode1 = (hashCode + (con2 != null ? con2.hashCode() : 0)) * 31;
        LocalDate con3 = periodEnd;
        int hashCode2 = (hashCode1 + (con3 != null ? con3.hashCode() : 0)) * 31;
        Integer con4 = percentSpent;
        int hashCode3 = (hashCode2 + (con4 != null ? con4.hashCode() : 0)) * 31;
        Integer con5 = percentElapsed;
        // The value so far is ((((asOf*31 + periodLabel)*31 + periodEnd)*31 + percentSpent)*31 +
        // percentElapsed)*31, with each null field counting as 0.
        int result1 = (hashCode3 + (con5 != null ? con5.hashCode() : 0)) * 31;
        result1 = (result1 + EnumUtils.ordinal(status)) * 31;
        String con6 = totalRemaining;
        if (con6 != null) result = con6.hashCode();
        // Adds totalRemaining, multiplies once more by 31 and adds the groups hash, so the eight
        // fields enter in declaration order just as equals checks them.
        return (result1 + result) * 31 + groups.hashCode();
    }

    @Override
    public final String toString() {
        return "BudgetSection(asOf=" + asOf + ", periodLabel=" + periodLabel + ", periodEnd=" + periodEnd + ", percentSpent=" + percentSpent + ", percentElapsed=" + percentElapsed + ", status=" + EnumChecks.statusName(status) + ", totalRemaining=" + totalRemaining + ", groups=" + groups + ')';
    }
}

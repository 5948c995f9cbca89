/*
 * Immutable value holder for a net-worth summary: a time stamp, an int direction code, string
 * fields for amount, change, change percent and range label, and a list of spark values. Equality,
 * hashing and toString each cover every field. Every reference field may be null, since equals
 * compares them null-safely and hashCode maps a null to 0.
 */
package app.widget;

import enums.EnumUtils;
import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class NetWorthSection {
    public final Instant asOf;
    // 1 UP, 2 DOWN, 3 FLAT, 4 UNKNOWN
    public final int direction;
    public final String changePercent;
    /**
     * The caller's list is stored as the field itself, not copied, so later changes to it show up
     * in equals, hashCode and toString.
     */
    public final List spark;
    public final String rangeLabel;
    public final String amount;
    public final String change;

    public NetWorthSection(Instant asOf, int direction, String changePercent, ArrayList spark, String rangeLabel, String amount, String change) {
        this.asOf = asOf;
        this.direction = direction;
        this.changePercent = changePercent;
        this.spark = spark;
        this.rangeLabel = rangeLabel;
        this.amount = amount;
        this.change = change;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetWorthSection)) {
            return false;
        }
        NetWorthSection netWorthSection = (NetWorthSection) obj;
        // spark is compared with List.equals, so two sections match when their lists hold equal
        // elements in the same order, whatever list class each uses.
        return Intrinsics.areEqual(this.asOf, netWorthSection.asOf) && this.direction == netWorthSection.direction && Intrinsics.areEqual(this.changePercent, netWorthSection.changePercent) && Intrinsics.areEqual(this.spark, netWorthSection.spark) && Intrinsics.areEqual(this.rangeLabel, netWorthSection.rangeLabel) && Intrinsics.areEqual(this.amount, netWorthSection.amount) && Intrinsics.areEqual(this.change, netWorthSection.change);
    }

    public final int hashCode() {
        Instant instant = this.asOf;
        // The direction code goes through EnumUtils.hashCodeOf rather than being used raw, and a
        // null asOf contributes 0. The remaining fields fold in with a multiply-by-31 step, in the
        // same order equals compares them.
        int result = (EnumUtils.hashCodeOf(this.direction) + ((instant == null ? 0 : instant.hashCode()) * 31)) * 31;
        String changePercent = this.changePercent;
        result = (result + (changePercent == null ? 0 : changePercent.hashCode())) * 31;
        List spark = this.spark;
        result = (result + (spark == null ? 0 : spark.hashCode())) * 31;
        String rangeLabel = this.rangeLabel;
        result = (result + (rangeLabel == null ? 0 : rangeLabel.hashCode())) * 31;
        String amount = this.amount;
        result = (result + (amount == null ? 0 : amount.hashCode())) * 31;
        String change = this.change;
        return result + (change != null ? change.hashCode() : 0);
    }

    public final String toString() {
        String directionName;
        StringBuilder trace = new StringBuilder("NetWorthSection(asOf=").append(this.asOf).append(", direction=");
        // Codes outside 1 to 4 print as the text null instead of throwing, so toString works even
        // on a bad direction.
        switch (this.direction) {
            case 1:
                directionName = "UP";
                break;
            case 2:
                directionName = "DOWN";
                break;
            case 3:
                directionName = "FLAT";
                break;
            case 4:
                directionName = "UNKNOWN";
                break;
            default:
                directionName = "null";
                break;
        }
        return trace.append(directionName).append(", changePercent=").append(this.changePercent).append(", spark=").append(this.spark).append(", rangeLabel=").append(this.rangeLabel).append(", amount=").append(this.amount).append(", change=").append(this.change).append(")").toString();
    }
}

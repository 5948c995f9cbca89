/*
 * Immutable value that bundles parsed widget data: a generation time, an appearance and four
 * content sections. The constructor checks nothing, so any field may be null. Equality, hashing
 * and printing all accept null fields, so a snapshot with missing sections still compares and
 * prints normally.
 */
package app.widget;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetSnapshot {
    public final WidgetAppearance appearance;
    public final BillsSection bills;
    public final NetWorthSection netWorth;
    public final BudgetSection budget;
    public final Instant generatedAt;
    public final AccountsSection accounts;

    /**
     * Parameters go in the order generatedAt, appearance, budget, netWorth, bills, accounts, which
     * differs from the field declaration order. Positional calls must follow the constructor, not
     * the field list.
     */
    public WidgetSnapshot(Instant generatedAt, WidgetAppearance appearance, BudgetSection budget, NetWorthSection netWorth, BillsSection bills, AccountsSection accounts) {
        this.generatedAt = generatedAt;
        this.appearance = appearance;
        this.budget = budget;
        this.netWorth = netWorth;
        this.bills = bills;
        this.accounts = accounts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetSnapshot)) {
            return false;
        }
        WidgetSnapshot widgetSnapshot = (WidgetSnapshot) other;
        // Intrinsics.areEqual is null-safe: two null sections count as equal, and null against a
        // non-null section is unequal. Otherwise each section's own equals decides.
        return Intrinsics.areEqual(this.generatedAt, widgetSnapshot.generatedAt) && Intrinsics.areEqual(this.appearance, widgetSnapshot.appearance) && Intrinsics.areEqual(this.budget, widgetSnapshot.budget) && Intrinsics.areEqual(this.netWorth, widgetSnapshot.netWorth) && Intrinsics.areEqual(this.bills, widgetSnapshot.bills) && Intrinsics.areEqual(this.accounts, widgetSnapshot.accounts);
    }

    @Override
    public int hashCode() {
        Instant instant = this.generatedAt;
        // Uses the same field order as equals, with each null field adding 0 before the multiply
        // by 31, so snapshots that are equal also hash alike.
        int hash = (instant == null ? 0 : instant.hashCode()) * 31;
        WidgetAppearance widgetAppearance = this.appearance;
        int hash2 = (hash + (widgetAppearance == null ? 0 : widgetAppearance.hashCode())) * 31;
        BudgetSection budgetSection = this.budget;
        int hash3 = (hash2 + (budgetSection == null ? 0 : budgetSection.hashCode())) * 31;
        NetWorthSection netWorthSection = this.netWorth;
        int hash4 = (hash3 + (netWorthSection == null ? 0 : netWorthSection.hashCode())) * 31;
        BillsSection billsSection = this.bills;
        int hash5 = (hash4 + (billsSection == null ? 0 : billsSection.hashCode())) * 31;
        AccountsSection accountsSection = this.accounts;
        return hash5 + (accountsSection != null ? accountsSection.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Each section prints through its own toString, and a null field prints as null.
        return "WidgetSnapshot(generatedAt=" + this.generatedAt + ", appearance=" + this.appearance + ", budget=" + this.budget + ", netWorth=" + this.netWorth + ", bills=" + this.bills + ", accounts=" + this.accounts + ")";
    }
}

/*
 * Immutable holder for four int values, with value equality, a hash and a readable string, each
 * built from all four fields.
 */
package app.widget;

public final class BillRow {
    public final int row;
    public final int name;
    public final int date;
    public final int amount;

    public BillRow(int row, int name, int date, int amount) {
        this.row = row;
        this.name = name;
        this.date = date;
        this.amount = amount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillRow)) {
            return false;
        }
        BillRow billRow = (BillRow) obj;
        return this.row == billRow.row && this.name == billRow.name && this.date == billRow.date && this.amount == billRow.amount;
    }

    public final int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field. For row 1, name 2,
        // date 3 and amount 4 the totals run 31, 1023, 31806 and then 31810.
        int result = Integer.hashCode(this.row) * 31;
        result = (Integer.hashCode(this.name) + result) * 31;
        result = (Integer.hashCode(this.date) + result) * 31;
        return Integer.hashCode(this.amount) + result;
    }

    public final String toString() {
        return "BillRow(row=" + this.row + ", name=" + this.name + ", date=" + this.date + ", amount=" + this.amount + ")";
    }
}

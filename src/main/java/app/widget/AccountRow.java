/*
 * Immutable holder of four int values for one account row, compared and hashed over all four in
 * declaration order.
 */
package app.widget;

/** One row in the Accounts widget. */
public final class AccountRow {
    public final int row;
    public final int name;
    public final int institution;
    public final int value;

    public AccountRow(int row, int name, int institution, int value) {
        this.row = row;
        this.name = name;
        this.institution = institution;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountRow)) return false;
        AccountRow that = (AccountRow) o;
        if (row != that.row) return false;
        if (name != that.name) return false;
        if (institution != that.institution) return false;
        if (value != that.value) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is ((row*31 + name)*31 +
        // institution)*31 + value; for 1, 2, 3, 4 that runs 31, 1023, 31806, then 31810.
        int result = Integer.hashCode(row) * 31;
        result = (Integer.hashCode(name) + result) * 31;
        result = (Integer.hashCode(institution) + result) * 31;
        return Integer.hashCode(value) + result;
    }

    @Override
    public final String toString() {
        return "AccountRow(row=" + row + ", name=" + name + ", institution=" + institution + ", value=" + value + ")";
    }
}

/*
 * Immutable holder of four int values for one budget group row (row, name, pace and value),
 * compared and hashed over all four.
 */
package app.widget;

/** One group row in the Budget widget. */
public final class GroupRow {
    public final int row;
    public final int name;
    public final int pace;
    public final int value;

    public GroupRow(int row, int name, int pace, int value) {
        this.row = row;
        this.name = name;
        this.pace = pace;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupRow)) return false;
        GroupRow that = (GroupRow) o;
        if (row != that.row) return false;
        if (name != that.name) return false;
        if (pace != that.pace) return false;
        if (value != that.value) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Because Integer.hashCode is the identity, the hash is ((row*31 + name)*31 + pace)*31 +
        // value; for 0, 0, 0, 5 it is 5, and overflow wraps without error.
        int result = Integer.hashCode(row) * 31;
        result = (Integer.hashCode(name) + result) * 31;
        result = (Integer.hashCode(pace) + result) * 31;
        return Integer.hashCode(value) + result;
    }

    @Override
    public final String toString() {
        return "GroupRow(row=" + row + ", name=" + name + ", pace=" + pace + ", value=" + value + ")";
    }
}

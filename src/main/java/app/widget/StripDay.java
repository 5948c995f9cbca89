/*
 * Immutable pair of int values, label and dot, with value equality, hashing and toString.
 */
package app.widget;

public final class StripDay {
    public final int label;
    public final int dot;

    public StripDay(int label, int dot) {
        this.label = label;
        this.dot = dot;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripDay)) {
            return false;
        }
        StripDay stripDay = (StripDay) obj;
        return this.label == stripDay.label && this.dot == stripDay.dot;
    }

    public final int hashCode() {
        // The hash is label times 31 plus dot, so label 2 and dot 5 give 67.
        return Integer.hashCode(this.dot) + (Integer.hashCode(this.label) * 31);
    }

    public final String toString() {
        return "StripDay(label=" + this.label + ", dot=" + this.dot + ")";
    }
}

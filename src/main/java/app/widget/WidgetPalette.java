/*
 * Immutable value holding four int values for widget styling. Two palettes with the same four
 * values are equal and hash alike.
 */
package app.widget;

public final class WidgetPalette {
    public final int accent;
    public final int ink;
    public final int surfaceRes;
    public final int track;

    /**
     * Arguments go in the order accent, track, ink, surfaceRes, which differs from the field
     * order. Callers must follow this order, because swapped ints still compile.
     */
    public WidgetPalette(int accent, int track, int ink, int surfaceRes) {
        this.accent = accent;
        this.track = track;
        this.ink = ink;
        this.surfaceRes = surfaceRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WidgetPalette)) {
            return false;
        }
        WidgetPalette widgetPalette = (WidgetPalette) other;
        return this.accent == widgetPalette.accent && this.track == widgetPalette.track && this.ink == widgetPalette.ink && this.surfaceRes == widgetPalette.surfaceRes;
    }

    @Override
    public int hashCode() {
        // Folds accent, track, ink and surfaceRes in that order with multiplier 31, matching the
        // fields equals compares.
        return (((((Integer.hashCode(this.accent) * 31) + Integer.hashCode(this.track)) * 31) + Integer.hashCode(this.ink)) * 31) + Integer.hashCode(this.surfaceRes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WidgetPalette(accent=");
        sb.append(accent);
        sb.append(", track=");
        sb.append(track);
        sb.append(", ink=");
        sb.append(ink);
        sb.append(", surfaceRes=");
        sb.append(surfaceRes);
        sb.append(")");
        return sb.toString();
    }
}

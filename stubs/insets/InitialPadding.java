// Stand-in for Material's ViewUtils.RelativePadding: a view's padding when the insets listener was
// attached (start, end, bottom).
package insets;

public final class InitialPadding {
    public final int start;
    public final int end;
    public final int bottom;

    public InitialPadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}

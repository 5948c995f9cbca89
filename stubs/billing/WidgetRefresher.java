// Stand-in for a Play billing type that TypedPair holds (type only).
package billing;

public final class WidgetRefresher {
}

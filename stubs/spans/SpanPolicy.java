// Stand-in for a library's default span policy (its type and default instance only).
package spans;

public final class SpanPolicy {
    public static final SpanPolicy DEFAULT = new SpanPolicy();
}

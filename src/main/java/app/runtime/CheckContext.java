/*
 * A level fixed when the context is built, plus two public slots for objects installed after
 * construction.
 */
package app.runtime;

/** The checks' shared context; a check is enabled when the level is above 2. */
public final class CheckContext {
    /**
     * Final and set only by the constructor, so a context's level never changes.
     */
    private final int level;

    public CheckContext(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    /** The helper a support check casts; only its type is checked. */
    public Object passkeyHelper;

    /** The handler installed on this context (a threats.ThreatDispatcher). */
    public threats.ThreatDispatcher handler;
}

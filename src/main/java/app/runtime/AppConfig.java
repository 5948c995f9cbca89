/*
 * A mutable holder the checks share; its fields start null and false until they are set from
 * outside.
 */
package app.runtime;

/**
 * The checks' shared configuration; parent is the enclosing configuration, scanState the settings
 * source (whose config tells whether this is a debug build).
 */
public final class AppConfig {
    public Object parent;
    public Object state;
    public Object scanState;
    public boolean debug;
}

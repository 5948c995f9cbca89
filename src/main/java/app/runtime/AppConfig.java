package app.runtime;

/** The checks' shared configuration; parent is the enclosing configuration. */
public final class AppConfig {
    public Object parent;
    public Object state;
}

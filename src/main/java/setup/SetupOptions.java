package setup;

/** The options a check host gives its runners. */
public final class SetupOptions {
}

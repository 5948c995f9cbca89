/*
 * Holds one shared configuration instance, created once when the class loads.
 */
package passkey;

/** The passkey JSON configuration; DEFAULT is the one in use. */
public final class PasskeyConfig {
    public static final PasskeyConfig DEFAULT = new PasskeyConfig();
}

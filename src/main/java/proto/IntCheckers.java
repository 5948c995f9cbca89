/*
 * Holds one shared checker instance, created once when the class loads.
 */
package proto;

/** The enum verifier that {@link ProtoMessageC}'s layout names. */
public final class IntCheckers {
    public static final IntCheckers DEFAULT = new IntCheckers();
}

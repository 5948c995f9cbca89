/*
 * Holds one shared verifier instance, created once when the class loads.
 */
package proto;

/** The enum verifier that {@link ProtoRecord}'s layout names. */
public final class EnumValueVerifier {
    public static final EnumValueVerifier INSTANCE = new EnumValueVerifier();
}

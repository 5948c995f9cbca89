package passkey;

/**
 * Has no members. CreatePasskeyExtensionPrf.Companion holds a shared instance of it.
 */
public final class CreatePasskeyExtensionPrfCompanion {
}

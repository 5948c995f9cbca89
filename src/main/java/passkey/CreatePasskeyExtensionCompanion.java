package passkey;

/**
 * Has no members. CreatePasskeyExtension.Companion holds a shared instance of it.
 */
public final class CreatePasskeyExtensionCompanion {
}

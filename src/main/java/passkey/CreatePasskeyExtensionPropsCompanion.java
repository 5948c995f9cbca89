package passkey;

/**
 * Has no members. CreatePasskeyExtensionProps.Companion holds a shared instance of it.
 */
public final class CreatePasskeyExtensionPropsCompanion {
}

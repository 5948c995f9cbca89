package passkey;

/**
 * Has no members. CreatePasskeyResponseData.Companion holds a shared instance of it.
 */
public final class CreatePasskeyResponseDataCompanion {
}

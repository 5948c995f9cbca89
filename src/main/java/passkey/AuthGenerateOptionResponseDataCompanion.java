package passkey;

/**
 * Has no members. AuthGenerateOptionResponseData.Companion holds a shared instance of it.
 */
public final class AuthGenerateOptionResponseDataCompanion {
}

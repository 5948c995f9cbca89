package passkey;

/**
 * Has no members. RegisterVerifyResponse.Companion holds a shared instance of it.
 */
public final class RegisterVerifyResponseCompanion {
}

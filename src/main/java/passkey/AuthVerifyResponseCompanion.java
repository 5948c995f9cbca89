package passkey;

/**
 * Has no members. AuthVerifyResponse.Companion holds a shared instance of it.
 */
public final class AuthVerifyResponseCompanion {
}

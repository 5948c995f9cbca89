package passkey;

/**
 * Has no members. GetPasskeyAuthenticationResponseData.Companion holds a shared instance of it.
 */
public final class GetPasskeyAuthenticationResponseDataCompanion {
}

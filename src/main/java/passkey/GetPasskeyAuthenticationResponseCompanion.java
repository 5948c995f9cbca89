package passkey;

/**
 * Has no members. GetPasskeyAuthenticationResponse.Companion holds a shared instance of it.
 */
public final class GetPasskeyAuthenticationResponseCompanion {
}

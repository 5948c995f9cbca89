/*
 * Holder class for two shared ServiceApi feature descriptors, one per user-verifying platform
 * authenticator availability check. Each descriptor pairs a name string with 1L.
 */
package app.webauthn;

public abstract class CredentialFeatures {

    public static final features.ServiceApi USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE_FOR_CREDENTIAL;

    public static final features.ServiceApi USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE;

    static {
        USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE_FOR_CREDENTIAL = new features.ServiceApi("is_user_verifying_platform_authenticator_available_for_credential", 1L);
        USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE = new features.ServiceApi("is_user_verifying_platform_authenticator_available", 1L);
    }
}

/*
 * Carries the options for registering a passkey as immutable values: the challenge, the relying
 * party and user, the accepted key types, a timeout, the attestation choice, the credentials to
 * exclude, authenticator limits and extensions. Each value sits in a final field and is read
 * through a getter. The nested types group related values the same way and add no behaviour.
 */
package passkey;

import java.util.List;

/**
 * Options for creating a passkey, read by MultiRoleHandler and CreateOptionsJsonBuilder to build
 * the registration options JSON.
 */
public final class PasskeyCreateOptions {
    private final String challenge;
    private final RpEntity rp;
    private final UserEntity user;
    /**
     * Each entry pairs a type with an algorithm number, and the order passed in is kept.
     */
    private final List<PublicKeyParam> pubKeyCredParams;
    /**
     * A primitive long, so it always holds a value; no unit is fixed here.
     */
    private final long timeout;
    private final String attestation;
    /**
     * The list is kept as passed in, not copied, so later changes the caller makes to it show
     * through the getter.
     */
    private final List<ExcludeCredential> excludeCredentials;
    private final AuthenticatorSelection authenticatorSelection;
    private final Extensions extensions;

    public PasskeyCreateOptions(
            String challenge,
            RpEntity rp,
            UserEntity user,
            List<PublicKeyParam> pubKeyCredParams,
            long timeout,
            String attestation,
            List<ExcludeCredential> excludeCredentials,
            AuthenticatorSelection authenticatorSelection,
            Extensions extensions
    ) {
        // No argument is checked for null, so each getter returns exactly what was passed here.
        this.challenge = challenge;
        this.rp = rp;
        this.user = user;
        this.pubKeyCredParams = pubKeyCredParams;
        this.timeout = timeout;
        this.attestation = attestation;
        this.excludeCredentials = excludeCredentials;
        this.authenticatorSelection = authenticatorSelection;
        this.extensions = extensions;
    }

    public final String getChallenge() {
        return this.challenge;
    }

    public final RpEntity getRp() {
        return this.rp;
    }

    public final UserEntity getUser() {
        return this.user;
    }

    public final List<PublicKeyParam> getPubKeyCredParams() {
        return this.pubKeyCredParams;
    }

    public final long getTimeout() {
        return this.timeout;
    }

    public final String getAttestation() {
        return this.attestation;
    }

    public final List<ExcludeCredential> getExcludeCredentials() {
        return this.excludeCredentials;
    }

    public final AuthenticatorSelection getAuthenticatorSelection() {
        return this.authenticatorSelection;
    }

    public final Extensions getExtensions() {
        return this.extensions;
    }

    /** The relying party: its display name and id (domain). */
    public static final class RpEntity {
        private final String name;
        private final String id;

        public RpEntity(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getId() {
            return this.id;
        }
    }

    /** The account the passkey is created for. */
    public static final class UserEntity {
        /**
         * The user id is a String kept as given, with no encoding applied here.
         */
        private final String id;
        private final String name;
        private final String displayName;

        /**
         * The values are stored in the order id, name, display name. Swapping them still compiles,
         * since all three are Strings.
         */
        public UserEntity(String id, String name, String displayName) {
            this.id = id;
            this.name = name;
            this.displayName = displayName;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getDisplayName() {
            return this.displayName;
        }
    }

    /** Which authenticators may create the passkey. */
    public static final class AuthenticatorSelection {
        /**
         * userVerification and authenticatorAttachment are free strings; no set of allowed values
         * is enforced here.
         */
        private final String userVerification;
        /**
         * A boxed Boolean, so null stays distinct from false.
         */
        private final Boolean requireResidentKey;
        private final String authenticatorAttachment;

        public AuthenticatorSelection(String userVerification, Boolean requireResidentKey, String authenticatorAttachment) {
            this.userVerification = userVerification;
            this.requireResidentKey = requireResidentKey;
            this.authenticatorAttachment = authenticatorAttachment;
        }

        public final String getUserVerification() {
            return this.userVerification;
        }

        public final Boolean getRequireResidentKey() {
            return this.requireResidentKey;
        }

        public final String getAuthenticatorAttachment() {
            return this.authenticatorAttachment;
        }
    }

    /** Client extensions asked for: credProps only. */
    public static final class Extensions {
        /**
         * Boxed like requireResidentKey, so it can hold null as well as true or false.
         */
        private final Boolean credProps;

        public Extensions(Boolean credProps) {
            this.credProps = credProps;
        }

        public final Boolean getCredProps() {
            return this.credProps;
        }
    }
}

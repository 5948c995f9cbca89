/*
 * Lists the fixed set of failure reasons that callers branch on; the declaration order sets each
 * constant's ordinal.
 */
package passkey;

/** Why a passkey operation failed; carried by PasskeyException and PasskeyError. */
public enum PasskeyErrorCode {
    INVALID_PARAMETERS,
    USER_CANCELLED,
    INSUFFICIENT_PERMISSIONS,
    NO_CREDENTIALS_AVAILABLE,
    UNKNOWN_ERROR,
    UNEXPECTED_ERROR,
    DOM_ERROR,
    INVALID_FORMAT,
    NETWORK_ERROR,
    NOT_ALLOWED,
    CREDENTIAL_NOT_FOUND,
    OPERATION_NOT_SUPPORTED,
    USER_OPTED_OUT,
    SYSTEM_ERROR,
    SECURITY_VIOLATION,
    USER_TIMEOUT
}

/*
 * Gives each billing response code its integer value and indexes all of them in byValue.
 */
package proto;

/** The billing response codes the billing log names; byValue finds one by its value. */
public enum ResponseCode {
    RESPONSE_CODE_UNSPECIFIED(-999),
    SERVICE_TIMEOUT(-3),
    FEATURE_NOT_SUPPORTED(-2),
    SERVICE_DISCONNECTED(-1),
    OK(0),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    EXPIRED_OFFER_TOKEN(11),
    NETWORK_ERROR(12);

    public static final CodeMap byValue = new CodeMap();

    static {
        // Runs after the constants exist, so values() is complete. Each value is distinct, so
        // byValue.get(-3) gives SERVICE_TIMEOUT and an unlisted value gives null.
        for (ResponseCode code : values()) {
            byValue.put(code.value, code);
        }
    }

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }
}

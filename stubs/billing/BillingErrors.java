// Stand-in for Play billing's prepared BillingResults that the service calls report.
package billing;

public final class BillingErrors {
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Service connection is disconnected.");
    public static final BillingResult UNKNOWN_ERROR = result(6, "An internal error occurred.");

    private BillingErrors() {
    }

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }
}

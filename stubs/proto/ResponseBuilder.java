// Stand-in for Play billing's bundle and log helpers: a response bundle carries the result's code
// and message and the failure reason; a request bundle carries the flow's product and request id.
package proto;

import android.os.Bundle;
import android.util.Log;

import billing.BillingResult;

public final class ResponseBuilder {
    private ResponseBuilder() {
    }

    public static Bundle responseBundle(int reason, BillingResult result) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.responseCode);
        bundle.putString("DEBUG_MESSAGE", result.debugMessage);
        bundle.putInt("LOG_REASON", reason);
        return bundle;
    }

    public static void fillRequestBundle(Bundle bundle, String productId, String productType, long requestId) {
        bundle.putString("productId", productId);
        bundle.putString("productType", productType);
        bundle.putLong("requestId", requestId);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}

/*
 * Callable that sends one bundle request to the remote billing service and always returns a result
 * bundle instead of throwing. It reads the service under the descriptor's lock and, if there is
 * none, returns a code 107 SERVICE_DISCONNECTED bundle. Otherwise it passes the API version, the
 * app's package name, the two stored strings and the extras to the service. Exceptions become code
 * 5 bundles, marked SERVICE_DISCONNECTED for a dead binder and UNKNOWN_ERROR otherwise, with an
 * ADDITIONAL_LOG_DETAILS entry when one can be described.
 */
package billing;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

import proto.RemoteServiceProxy;
import proto.ResponseBuilder;
import proto.ServiceApi;
import requests.RequestOptions;

public final class ServiceRequestTask implements Callable {
    public final CredentialDescriptor billingClient;
    public final int apiVersion;
    public final String productType;
    public final String productId;
    public final Bundle extras;

    public ServiceRequestTask(CredentialDescriptor method, int value, String s, String s2, RequestOptions options, Bundle bundle) {
        this.billingClient = method;
        this.apiVersion = value;
        this.productType = s;
        this.productId = s2;
        this.extras = bundle;
    }

    @Override
    public final Object call() {
        CredentialDescriptor method = this.billingClient;
        int apiVersion = this.apiVersion;
        String pkg = this.productType;
        String productId = this.productId;
        Bundle extras = this.extras;
        BaseBundle stubResult;
        try {
            ServiceApi service;
            // The service is copied out under the shared lock so a concurrent disconnect cannot
            // change it between the null check and the call.
            synchronized (method.lock) {
                service = method.service;
            }
            if (service == null) {
                stubResult = ResponseBuilder.responseBundle(107, BillingErrors.SERVICE_DISCONNECTED);
            } else {
                String packageName = method.context.getPackageName();
                stubResult = ((RemoteServiceProxy) service).invokeWithBundle(apiVersion, packageName, pkg, productId, extras);
            }
        } catch (DeadObjectException e) {
            String details = ErrorUtils.describe(e);
            // A dead binder gets code 5 like any other exception and differs only in its message,
            // while a missing service uses 107.
            stubResult = ResponseBuilder.responseBundle(5, BillingErrors.SERVICE_DISCONNECTED);
            // ErrorUtils.describe may return null, and then the bundle carries only the code and
            // message.
            if (details != null) {
                stubResult.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        } catch (Exception e2) {
            String details = ErrorUtils.describe(e2);
            stubResult = ResponseBuilder.responseBundle(5, BillingErrors.UNKNOWN_ERROR);
            if (details != null) {
                stubResult.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        // Every branch assigns stubResult, so service failures come back as data rather than
        // exceptions.
        return stubResult;
    }
}

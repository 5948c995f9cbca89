/*
 * Callable that starts a purchase-style flow against the remote billing service and reports every
 * failure through the descriptor instead of throwing. It reads the service under the descriptor's
 * lock and reports SERVICE_DISCONNECTED with code 107 if there is none. Otherwise it fills a
 * request bundle from the descriptor's product id, type and request id, then registers a
 * PrefsHelper with the service to receive the outcome. A DeadObjectException is reported as
 * SERVICE_DISCONNECTED and any other exception as UNKNOWN_ERROR, both with code 74.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.webview.bridge.PigeonDispatcher;
import proto.ResponseBuilder;
import proto.ServiceApi;
import proto.RemoteServiceProxy;

public final class LaunchFlowTask implements Callable {
    public final CredentialDescriptor client;
    public final PigeonDispatcher callback;
    public final Activity activity;
    public final FlowListener flowListener;

    public LaunchFlowTask(CredentialDescriptor credentialDescriptor, PigeonDispatcher pigeonDispatcher, Activity activity, FlowListener flowListener) {
        this.client = credentialDescriptor;
        this.callback = pigeonDispatcher;
        this.activity = activity;
        this.flowListener = flowListener;
    }

    @Override
    public final Object call() {
        CredentialDescriptor client = this.client;
        PigeonDispatcher pigeonDispatcher = this.callback;
        Activity activity = this.activity;
        FlowListener flowListener = this.flowListener;
        try {
            // Lets the compiler accept the DeadObjectException handler below
            if (false) {
                throw (DeadObjectException) null;
            }
            ServiceApi service;
            // The service reference is read under client.lock and copied to a local, so a
            // disconnect on another thread mid-call cannot null it between the check and the call.
            synchronized (client.lock) {
                service = client.service;
            }
            if (service == null) {
                client.reportError(pigeonDispatcher, BillingErrors.SERVICE_DISCONNECTED, 107, null);
                return null;
            }
            String packageName = client.context.getPackageName();
            String productId = client.productId;
            String productType = client.productType;
            // The long request id is passed as the third value of the request bundle.
            long developerPayload = client.requestId;
            Bundle bundle = new Bundle();
            ResponseBuilder.fillRequestBundle(bundle, productId, productType, developerPayload);

            // The activity is held weakly so the pending callback does not keep a finished
            // activity in memory.
            PrefsHelper helper = new PrefsHelper(new WeakReference<>(activity), flowListener);
            ((RemoteServiceProxy) service).registerCallback(packageName, bundle, helper);
        } catch (DeadObjectException e) {
            // A dead binder is reported as a disconnect, distinct from other failures, while a
            // missing service uses code 107 instead of 74.
            client.reportError(pigeonDispatcher, BillingErrors.SERVICE_DISCONNECTED, 74, e);
        } catch (Exception e) {
            client.reportError(pigeonDispatcher, BillingErrors.UNKNOWN_ERROR, 74, e);
        }
        // Every path returns null, so callers learn the result only through reportError or the
        // registered helper.
        return null;
    }
}

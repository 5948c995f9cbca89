package app.crypto;

import static app.util.StringDecoder.decode;
import static app.util.StringDecoder.fromHex;

import android.view.View;

import app.assets.AssetDependencies;
import app.dispatch2.Notifier;
import passkey.AllowCredential;
import passkey.AllowCredentialJsonBuilder;
import passkey.AuthGenerateOptionResponseData;
import passkey.CredentialParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

/**
 * Several callbacks live in one class. kind selects the behaviour and the expected types of target
 * and argument. A mismatched pairing fails with ClassCastException.
 */
public final class ProxyFunction extends m6.k_2 implements l6.l {
    public final int kind;
    public final Object target;

    public ProxyFunction(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override // l6.l
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                AssetDependencies value = (AssetDependencies) argument;
                m6.j_2.e(value, decode(fromHex("C911E9E7B7D7")));
                Notifier notifier = (Notifier) this.target;
                // The result is stored before the countdown, so a thread returning from await on
                // the latch sees it.
                notifier.result = value;
                ((CountDownLatch) notifier.latch).countDown();
                return Y5.v.a;
            case 1:
                K6.u_2 jsonObjectBuilder = (K6.u_2) argument;
                m6.j_2.e(jsonObjectBuilder, "$this$addJsonObject");
                CredentialParameter credentialParameter = (CredentialParameter) this.target;
                W6.d_2.y(jsonObjectBuilder, "type", credentialParameter.getType());
                W6.d_2.x(jsonObjectBuilder, "alg", credentialParameter.getAlg());
                return Y5.v.a;
            case 2:
                K6.d_2 jsonArrayBuilder = (K6.d_2) argument;
                m6.j_2.e(jsonArrayBuilder, "$this$putJsonArray");
                Iterator<AllowCredential> credentials = ((AuthGenerateOptionResponseData) this.target).getAllowCredentials().iterator();
                while (credentials.hasNext()) {
                    W6.d_2.a(jsonArrayBuilder, new AllowCredentialJsonBuilder(credentials.next(), 1));
                }
                return Y5.v.a;
            case 3:
                List bounds = (List) argument;
                m6.j_2.e(bounds, "it");
                ArrayList items = (ArrayList) this.target;
                // bounds holds two indices, and the items strictly between them are taken.
                // Example: bounds [2, 6] gives the items at 3, 4 and 5.
                return new q6.c(((Number) bounds.get(0)).intValue() + 1, ((Number) bounds.get(1)).intValue() - 1, 1).isEmpty() ? Z5.r_2.a : Z5.i_2.p0(items.subList(((Number) bounds.get(0)).intValue() + 1, ((Number) bounds.get(1)).intValue()));
            case 4:
                Throwable error = (Throwable) argument;
                n1.l job = (n1.l) this.target;
                // With no error, job.a must already report done, otherwise
                // IllegalArgumentException is thrown.
                if (error == null) {
                    if (!job.a.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (error instanceof CancellationException) {
                    // Cancellation is passed on with cancel(true).
                    job.a.cancel(true);
                } else {
                    y1.j_2 future = job.a;
                    // Only one level of cause is unwrapped before the error is passed to k.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        error = cause;
                    }
                    future.k(error);
                }
                return Y5.v.a;
            case 5:
                ((S3.a_2) this.target).cancel(false);
                return Y5.v.a;
            default:
                // The entry value must be a View, and its transition name may be null.
                Map.Entry entry = (Map.Entry) argument;
                m6.j_2.e(entry, "entry");
                Collection names = (Collection) this.target;
                View view = (View) entry.getValue();
                WeakHashMap viewMap = U.U_2.a;
                return Z5.i_2.e0(names, view.getTransitionName());
        }
    }
}

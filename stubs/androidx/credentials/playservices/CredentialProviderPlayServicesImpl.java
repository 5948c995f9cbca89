// Stand-in for AndroidX credentials-play-services-auth's CredentialProviderPlayServicesImpl: the
// lambdas the app calls. No Play services run here, so each flow lambda answers that no credential
// is available; the sign-out success listener hands a null result to the callback, as the library
// does, unless the flow was cancelled.
package androidx.credentials.playservices;

import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import Z.j_2;
import credentials.CredentialCallback;
import credentials.playservices.CancellationHelper;
import errors.CredentialError;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class CredentialProviderPlayServicesImpl {
    private CredentialProviderPlayServicesImpl() {
    }

    private static void noCredential(CredentialCallback callback) {
        callback.onError(new j_2(null));
    }

    public static void $r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(CredentialCallback callback) {
        noCredential(callback);
    }

    public static void $r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(CredentialCallback callback) {
        noCredential(callback);
    }

    /** The sign-out success listener of onClearCredential. */
    public static Unit $r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback, Void unused) {
        if (!CancellationHelper.isCancelled(cancellationSignal)) {
            executor.execute(() -> callback.onResult(null));
        }
        return Unit.INSTANCE;
    }

    /** The sign-out failure listener of onClearCredential: the failure reaches the callback as an unknown error. */
    public static void $r8$lambda$YStfLpvTYNV4aBlhmDn_sDCQbtg(CredentialCallback callback, Exception e) {
        callback.onError(new CredentialError(2, e.getMessage()));
    }

    /** A flow's error delivery: the error the flow stored in the ref. */
    public static void $r8$lambda$6hgEWG45v25sqOSwyxD9AA8BabI(CredentialCallback callback, Ref.ObjectRef error) {
        callback.onError(error.element);
    }
}

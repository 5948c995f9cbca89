/*
 * Adapts a one-argument Kotlin function to a static call on CredentialProviderPlayServicesImpl. It
 * passes along the cancellation signal, executor and callback it was built with, together with the
 * argument.
 */
package credentials.playservices;

import credentials.CredentialCallback;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class PlayServicesInvoker implements Function1 {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final CredentialCallback callback;

    public PlayServicesInvoker(CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Casting to Void lets only null through; any other argument throws ClassCastException.
        return CredentialProviderPlayServicesImpl.$r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(cancellationSignal, executor, callback, (Void) obj);
    }
}

package credentials.playservices;

import callback.ResultCallback;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import function.Invokable;

public final class PlayServicesInvoker implements Invokable {
    public final CancellationSignal cancellationSignal;
    public final Executor executor;
    public final ResultCallback callback;

    public PlayServicesInvoker(CancellationSignal cancellationSignal, Executor executor, ResultCallback callback) {
        this.cancellationSignal = cancellationSignal;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        return CredentialProviderPlayServicesImpl.$r8$lambda$McATJhcckTZ1GXTTotrMY9ugoKk(cancellationSignal, executor, callback, (Void) obj);
    }
}

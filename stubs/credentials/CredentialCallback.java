// Stand-in for AndroidX Credentials' CredentialManagerCallback: gets a flow's result or its error.
package credentials;

public interface CredentialCallback<R, E> {
    void onResult(R result);

    void onError(E error);
}

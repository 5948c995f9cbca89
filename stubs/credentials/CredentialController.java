// Stand-in for AndroidX Credentials' CredentialProviderController: the callback its flow answers.
package credentials;

public final class CredentialController {
    private final CredentialCallback callback;

    public CredentialController(CredentialCallback callback) {
        this.callback = callback;
    }

    public CredentialCallback getCallback() {
        return callback;
    }
}

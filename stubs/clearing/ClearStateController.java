// Stand-in for AndroidX credentials-play-services' clear-state flow: the callback it answers.
package clearing;

import credentials.CredentialCallback;

public class ClearStateController {
    public final CredentialCallback<Object, Object> callback;

    public ClearStateController(CredentialCallback<Object, Object> callback) {
        this.callback = callback;
    }
}

// Stand-in for AndroidX credentials-play-services' flow controllers: the callback a flow answers.
package controller;

import credentials.CredentialCallback;

public class CallbackController {
    private final CredentialCallback<Object, Object> callback;

    public CallbackController(CredentialCallback<Object, Object> callback) {
        this.callback = callback;
    }

    public CredentialCallback<Object, Object> callback() {
        return callback;
    }
}

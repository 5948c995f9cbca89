/*
 * Defers one credential outcome to an executor as a Runnable, chosen by an integer id fixed at
 * construction. Ids 0 to 6 each pass the callback to a different static method on
 * CredentialProviderPlayServicesImpl. The remaining ids report an error to the callback directly,
 * so every id ends in exactly one call.
 */
package credentials.playservices;

import credentials.CredentialCallback;

import errors.UntypedCredentialError;
import errors.CredentialError;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class PlayServicesTask implements Runnable {
    public final int id;
    public final CredentialCallback callback;

    public PlayServicesTask(CredentialCallback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Each case returns, so no case falls through into the next one.
        switch (id) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(callback);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(callback);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(callback);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(callback);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(callback);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(callback);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(callback);
                return;
            // Reports a CredentialError with type 2 and a fixed message.
            case 7: {
                CredentialError error = new CredentialError(2, "No provider data returned.");
                callback.onError(error);
                return;
            }
            // Ids 8 and 9 behave the same way, each reporting an UntypedCredentialError built with
            // null.
            case 8: {
                UntypedCredentialError error = new UntypedCredentialError(null);
                callback.onError(error);
                return;
            }
            case 9: {
                UntypedCredentialError error = new UntypedCredentialError(null);
                callback.onError(error);
                return;
            }
            // Every other id, including negative ones, reports the selector launch failure with
            // type 2.
            default: {
                CredentialError error = new CredentialError(2,
                        "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
                callback.onError(error);
                return;
            }
        }
    }
}

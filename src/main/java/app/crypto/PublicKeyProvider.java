/*
 * Reads the stored binding public key back from PrefsHelper's preferences. The stored key name and
 * algorithm name are decoded at run time, and the Base64 text becomes an X.509 key spec. Any
 * failure ends in null rather than an exception.
 */
package app.crypto;

import android.content.Context;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import codec.Decoder;

/**
 * The binding key's public half as KeyStoreCheck.resetKey stores it: Base64 X.509 in the
 * preferences, under the same hidden key.
 */
public final class PublicKeyProvider {
    public final PrefsHelper prefsHelper;

    public PublicKeyProvider(Context context) {
        this.prefsHelper = new PrefsHelper(context);
    }

    /** The stored public key; null when none is stored or it can't be read back. */
    public PublicKey loadPublicKey() {
        // A missing entry ends here, before any decoding or key parsing.
        String encoded = prefsHelper.getString(Decoder.decode(Decoder.parse("D91DF4F6B2CDDEBB8E43B47FA874CAD56F51")));
        if (encoded == null) {
            return null;
        }
        try {
            KeyFactory factory = KeyFactory.getInstance(Decoder.decode(Decoder.parse("E927DB")));
            // NO_WRAP matches Base64 text stored without line breaks.
            return factory.generatePublic(new X509EncodedKeySpec(Base64.decode(encoded, Base64.NO_WRAP)));
        } catch (Exception e) {
            // Bad Base64, an unknown algorithm or an invalid key spec all give null, so callers
            // cannot tell a corrupt key from a missing one.
            return null;
        }
    }
}

/*
 * Pairs a JSON key with an X.509 certificate and, when written, adds the certificate's JSON form
 * under that key.
 */
package app.crypto;

import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class CertificateJsonEntry extends X509CertificateJson {
    public final String key;
    public final X509Certificate certificate;

    public CertificateJsonEntry(String str, X509Certificate x509Certificate) {
        this.key = str;
        this.certificate = x509Certificate;
    }

    @Override
    public final void writeTo(JSONObject jSONObject) throws JSONException {
        // A null certificate writes nothing, so the key is left out of the object rather than set
        // to null.
        if (this.certificate != null) {
            jSONObject.put(this.key, certificateToJson(this.certificate));
        }
    }
}

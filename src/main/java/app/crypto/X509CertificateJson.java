/*
 * Turns an X509Certificate's issuer and subject data into a JSONObject. The data covers the DN
 * names, the alternative names as arrays of strings, the unique IDs as strings built flag by flag,
 * and the serial number. Both methods are static.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

import app.webview.bridge.SecurityInit;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class X509CertificateJson implements JsonWritable {
    static {
        decode(fromHex("D207E9E7BED1"));
        decode(fromHex("D207E9E7BED1F8888A53A47DA063FCC86F66BF085BDA"));
        decode(fromHex("D207E9E7BED1F080"));
        decode(fromHex("C811E8FBBACF"));
        decode(fromHex("C801F8F8BEC0CD"));
        SecurityInit.preload("C801F8F8BEC0CDA59242B361AF76E1D77C4D900453CC81", "C883EA8F75D920E3D7");
    }

    public static String booleanArrayToString(boolean[] flags) {
        // A null array gives null, and JSONObject.put with a null value leaves that key out of the
        // result.
        if (flags == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // One decoded string is appended per flag, chosen between two by the flag's value, so the
        // output follows the array's order.
        for (boolean flag : flags) {
            if (flag) {
                builder.append(decode(fromHex("8A")));
            } else {
                builder.append(decode(fromHex("8B")));
            }
        }
        return builder.toString();
    }

    public static JSONObject certificateToJson(X509Certificate certificate) throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray names;
        json.put(decode(fromHex("D207E9E7BED1")), certificate.getIssuerDN().getName());
        String issuerNamesKey = decode(fromHex("D207E9E7BED1F8888A53A47DA063FCC86F66BF085BDA"));
        try {
            // The method returns null when the certificate has no such extension, which leaves the
            // array empty. A parse exception also gives an empty array, so the key is always
            // written.
            Collection<List<?>> issuerAlternativeNames = certificate.getIssuerAlternativeNames();
            names = new JSONArray();
            if (issuerAlternativeNames != null) {
                Iterator<List<?>> issuerIterator = issuerAlternativeNames.iterator();
                while (issuerIterator.hasNext()) {
                    // Each entry is a List holding a type number and a name, rendered with
                    // toString.
                    names.put(issuerIterator.next().toString());
                }
            }
        } catch (Exception ignored) {
            names = new JSONArray();
        }
        json.put(issuerNamesKey, names);
        // A certificate without an issuer unique ID gets no entry under this key.
        json.put(decode(fromHex("D207E9E7BED1F080")), booleanArrayToString(certificate.getIssuerUniqueID()));
        json.put(decode(fromHex("C811E8FBBACF")), certificate.getSerialNumber());
        json.put(decode(fromHex("C801F8F8BEC0CD")), certificate.getSubjectDN().getName());
        String subjectNamesKey = decode(fromHex("C801F8F8BEC0CDA59242B361AF76E1D77C4D900453CC81"));
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            names = new JSONArray();
            if (subjectAlternativeNames != null) {
                Iterator<List<?>> subjectIterator = subjectAlternativeNames.iterator();
                while (subjectIterator.hasNext()) {
                    names.put(subjectIterator.next().toString());
                }
            }
        } catch (Exception ignored) {
            // Failures are handled the same way as for issuer names: an exception still writes an
            // empty array.
            names = new JSONArray();
        }
        json.put(subjectNamesKey, names);
        // The subject unique ID is usually absent, and then this key is omitted.
        json.put(decode(fromHex("C883EA8F75D920E3D7")), booleanArrayToString(certificate.getSubjectUniqueID()));
        return json;
    }
}

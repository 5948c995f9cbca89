/*
 * Exercises the app.crypto checks under Robolectric: signature verification against allowed
 * hashes, key store wrappers, certificate and number writers, asset copying, value classes and the
 * component registry. Helpers build a SignatureVerifier at a chosen check level, install a signing
 * history on the app's package info, and read back the single detail record a check left in its
 * secondary group. Algorithm, certificate type, key store type and asset lookups all use strings
 * kept in their hidden form, so those lookups fail. Several tests therefore assert the error
 * entries, codes and flags that the failure paths produce rather than successful results.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import app.dispatch2.KeyParams;
import app.dispatch2.Notifier;
import app.runtime.AppConfig;
import app.runtime.CheckContext;
import app.runtime.IntentBroadcaster;
import app.runtime.RecordBatcher;

/**
 * The security checks of app.crypto. Their hidden strings stay hex (the decoder returns its
 * argument), so an algorithm, certificate type or asset named by one takes the code's error path.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityChecksTest {
    /** A made-up self-signed certificate (CN=t, DNS name x). */
    static final byte[] DER = Base64.getDecoder().decode("MIIBQDCB5qADAgECAgkAyyYZQoEVvqMwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAxMBdDAgFw0yNjEyMTYwNDI1MTVaGA8yMTI2MTEyMjA0MjUxNVowDDEKMAgGA1UEAxMBdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABM3HMnP8+9pJqi8nB2izk7KUrChmx0aWPxdNPbtHKxcFTF32MzTMCCXAjlCwicZ0HS9bRGuhJh91+5yZT6G4d8OjLzAtMB0GA1UdDgQWBBTOkA0CUD4rHA/LTcrY1fG1oIQFTTAMBgNVHREEBTADggF4MAoGCCqGSM49BAMCA0kAMEYCIQCzXKzKQG7Vftq2CwG1E2qyvfVpdDwDftz3myJZ4kUZ2AIhAMV4Zai0HDHpZQemNzhkRy++lvKgdL6NkZ/FBOug0+LX");
    /**
     * Key under which an error entry is written; tests read details by it to see which failure
     * path a check took.
     */
    static final String ERROR = "DA468739E1B054DE4DE7A302827FF0DD616DAC1751DB";
    /**
     * The Robolectric application shared by all helpers; sign() changes its package info, so each
     * test installs the signing state it depends on.
     */
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the CheckContext level and the DataHolder's third argument, the allowed hashes, vary
     * between verifiers; level 3 yields an enabled check and level 2 a disabled one, as the first
     * test asserts.
     */
    SignatureVerifier verifier(int level, String... hashes) {
        IntentBroadcaster broadcaster = new IntentBroadcaster(app, new CheckContext(level));
        return new SignatureVerifier(new AppConfig(), null, broadcaster, new DataHolder(null, null, hashes), null);
    }

    /** The details a check recorded, as JsonWriter writes its group. */
    static JSONObject details(RecordBatcher check) throws Exception {
        // The set also holds a null and an empty JsonEntryGroup beside the check's group, and the
        // assertion below still requires exactly one record under the group key.
        JSONObject out = new JSONObject();
        new JsonWriter(new LinkedHashSet<>(Arrays.asList(null, new JsonEntryGroup(), check.secondary))).writeTo(out);
        // A check that recorded twice, or not at all, fails here instead of returning the wrong
        // record.
        assertEquals(1, out.getJSONArray("D615F6E5BAD1DCB49F55BD72A672E6").length());
        return out.getJSONArray("D615F6E5BAD1DCB49F55BD72A672E6").getJSONObject(0);
    }

    static X509Certificate certificate() throws Exception {
        // The standard X.509 factory is named in plain text here, unlike the type name the code
        // under test looks up.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(DER));
    }

    /** Gives the app one signer with these certificates (none: an empty history). */
    void sign(Signature... signatures) {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(signatures);
        // Replacing signingInfo on the mutable PackageInfo is what the checks' later package
        // lookups return; calling sign() with no arguments gives a signer with an empty signature
        // list.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
    }

    @Test
    public void signatureCheckStopsAtTheHiddenDigestAndRaisesItsThreat() throws Exception {
        // Per the test's name, the run stops when the hidden digest algorithm can't be obtained,
        // and that failure alone raises the threat, whatever "h" would have matched.
        sign(new Signature(DER));
        SignatureVerifier check = verifier(3, "h");
        assertTrue(check.isEnabled());
        // Apart from the hash list, only the context level differs between these two verifiers.
        assertFalse(verifier(2).isEnabled());

        check.runCheck(app);
        // One run leaves the shared environment flags at exactly 16, so no other bit was set along
        // this path.
        assertEquals(16, check.environment.flags.get());
        assertTrue(check.results.get("DA468739E1B054DE4DE7A302").detected);
        // The detection map holds only this check's result key, mapped to the context level 3.
        assertEquals(Map.of("DA468739E1B054DE4DE7A302", 3), check.detections);
        // The broadcast goes out under its own action string, distinct from the result key.
        assertEquals("CF15F7E2BED1", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("FE06E8FDA983CE8C975AB333A976E6D66346B9455AC886D291", details(check).getString(ERROR));
    }

    @Test
    public void hashesMatchExactlyEmptyListsFailAndMismatchesAreReported() throws Exception {
        SignatureVerifier check = verifier(3, "a", "b");
        // Every given hash must be in the allowed set {a, b}; order and duplicates don't matter,
        // so [b, a, b] passes.
        assertTrue(check.allSignaturesAllowed(new ArrayList<>(List.of("b", "a", "b"))));
        // An empty hash list passes here; the empty-history failure the test name refers to comes
        // from verifySigningHistory below.
        assertTrue(check.allSignaturesAllowed(new ArrayList<>()));
        // Matching is case-sensitive, so "B" is not "b", and one unknown hash fails the whole
        // list.
        assertFalse(check.allSignaturesAllowed(new ArrayList<>(List.of("a", "B"))));

        // reportMismatch records the received hashes as a JSON array under their own key and then
        // tries to add the certificates.
        check.reportMismatch("1", new Signature[]{new Signature(DER)}, new ArrayList<>(List.of("h1")));
        JSONObject details = details(check);
        assertEquals("[\"h1\"]", details.get("D21AECF3B7CADDB79751B872B562E7DB4E41B9004DDDBEDACCA81").toString());
        // The certificate type is hidden too, so the certificates give way to an error entry.
        assertTrue(details.has(ERROR));

        // A signer with no signatures makes verifySigningHistory return false and record its own
        // error detail.
        sign();
        check = verifier(3, "a");
        assertFalse(check.verifySigningHistory(app));
        assertEquals("EE1AFBF0B7C699909116A476B565FCDB7C4DFE065BDB86DAD9B54D009339A5CDD207EEFDA9DA97", details(check).getString(ERROR));
    }

    /** A key store whose provider has the name the code expects, keeping entries in a map. */
    static KeyStore keyStore(boolean load) throws Exception {
        // Entries live only in this map, reached through engineSetEntry and engineGetEntry; all
        // other setters do nothing, so a key counts as stored only if the code uses setEntry.
        Map<String, KeyStore.Entry> entries = new HashMap<>();
        KeyStoreSpi spi = new KeyStoreSpi() {
            public Key engineGetKey(String a, char[] p) { return null; }
            public Certificate[] engineGetCertificateChain(String a) { return null; }
            public Certificate engineGetCertificate(String a) { return null; }
            public Date engineGetCreationDate(String a) { return null; }
            public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { }
            public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { }
            public void engineSetCertificateEntry(String a, Certificate c) { }
            public void engineDeleteEntry(String a) { }
            public Enumeration<String> engineAliases() { return Collections.enumeration(entries.keySet()); }
            public boolean engineContainsAlias(String a) { return entries.containsKey(a); }
            public int engineSize() { return entries.size(); }
            // Only SecretKeyEntry counts as a key entry, so the trusted certificate stored under
            // "c" later does not.
            public boolean engineIsKeyEntry(String a) { return entries.get(a) instanceof KeyStore.SecretKeyEntry; }
            public boolean engineIsCertificateEntry(String a) { return false; }
            public String engineGetCertificateAlias(Certificate c) { return null; }
            public void engineStore(OutputStream s, char[] p) { }
            public void engineLoad(InputStream s, char[] p) { }
            public void engineSetEntry(String a, KeyStore.Entry e, KeyStore.ProtectionParameter p) { entries.put(a, e); }
            public KeyStore.Entry engineGetEntry(String a, KeyStore.ProtectionParameter p) { return entries.get(a); }
        };
        KeyStore store = new KeyStore(spi, new Provider("FA7FAB19C925886819D9ADB4F032E1", "1", "") { }, "fake") { };
        // Without load the store stays uninitialized, and KeyStore methods then throw
        // KeyStoreException, which the wrapper turns into code -7772 below.
        if (load) {
            store.load(null);
        }
        return store;
    }

    @Test
    public void keyStoreWrapperStoresAndFindsTheKeyAndMapsFailures() throws Exception {
        KeyParams params = new KeyParams("k", "AES", "CBC", "PKCS7Padding");
        // A PKCS12 store comes from a provider without the expected name, so the constructor
        // rejects it with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new AndroidKeyStoreWrapper(params, KeyStore.getInstance("PKCS12")));
        KeyStore store = keyStore(true);
        AndroidKeyStoreWrapper wrapper = new AndroidKeyStoreWrapper(params, store);
        assertFalse(wrapper.isKeyPresent());
        // Asking for the key before it is stored fails with -7778, a different code from the one
        // the unloaded store gives.
        assertEquals(-7778, assertThrows(ServiceException.class, wrapper::getSecretKey).code);
        // storeKey puts the entry into the map, so isKeyPresent turns true afterwards.
        wrapper.storeKey();
        assertTrue(wrapper.isKeyPresent());
        // The cipher transformation is hidden, so validating the stored key fails as unsupported.
        assertEquals(-7773, assertThrows(ServiceException.class, wrapper::isInsideSecureHardware).code);
        // storeKey on an unloaded store fails with -7772.
        assertEquals(-7772, assertThrows(ServiceException.class, new AndroidKeyStoreWrapper(params, keyStore(false))::storeKey).code);

        // KeyStoreSecretKeyCheck sees the key the wrapper stored under "k", since both read the
        // same map-backed store.
        assertTrue(new KeyStoreSecretKeyCheck(params, store).isKeyPresent());
        store.setEntry("c", new KeyStore.TrustedCertificateEntry(certificate()), null);
        // An alias that holds a certificate entry rather than a secret key is reported as absent.
        assertFalse(new KeyStoreSecretKeyCheck(new KeyParams("c", "AES", "CBC", "PKCS7Padding"), store).isKeyPresent());
        // Null parameters fail with the same -7772 code as the unloaded store.
        assertEquals(-7772, assertThrows(ServiceException.class, new KeyStoreSecretKeyCheck(null, store)::isKeyPresent).code);
    }

    @Test
    public void certificatesFlagsAndNumbersAreWrittenAsJson() throws Exception {
        X509Certificate certificate = certificate();
        JSONObject out = new JSONObject();
        // A null certificate writes nothing, which is why only two keys exist afterwards.
        new CertificateJsonEntry("none", null).writeTo(out);
        new CertificateJsonEntry("cert", certificate).writeTo(out);
        // Given an int array, JsonWriter writes it under its own key as a JSON array, keeping the
        // order [3,1].
        new JsonWriter(new int[]{3, 1}).writeTo(out);
        assertEquals(2, out.length());
        assertEquals("[3,1]", out.get("D315E9D4BEC2CD918C538276B263FCD06D6CBF115F").toString());
        JSONObject json = out.getJSONObject("cert");
        // The subject comes out as the certificate's distinguished name string.
        assertEquals("CN=t", json.get("D207E9E7BED1"));
        assertEquals(certificate.getSerialNumber(), json.get("C811E8FBBACF"));
        // A list the certificate has no values for is written as an empty array rather than
        // omitted.
        assertEquals("[]", json.get("D207E9E7BED1F8888A53A47DA063FCC86F66BF085BDA").toString());
        // Each subject alternative name pair is written as the string form of its list, so [2, x]
        // is the general-name type 2 with DNS name x.
        assertEquals("[\"[2, x]\"]", json.get("C801F8F8BEC0CDA59242B361AF76E1D77C4D900453CC81").toString());
        // A field the certificate doesn't carry is left out entirely.
        assertFalse(json.has("D207E9E7BED1F080"));
        // Each boolean becomes one character according to its value, so true, false, true gives
        // three characters with the first and last equal.
        assertEquals("8A8B8A", X509CertificateJson.booleanArrayToString(new boolean[]{true, false, true}));

        // issuer comes from the third argument and stays null; the expected count of 5 shows
        // nonNullCount is not simply the number of non-null strings, eight of which are non-null
        // here.
        CertificateParams params = new CertificateParams("i", "s", null, "k", "g", "a", "e", "v", "1", 129);
        assertNull(params.issuer);
        assertEquals(5, params.nonNullCount);
    }

    @Test
    public void assetCopyRemovesTheOldCopyAndGivesNoPathWithoutTheAsset() throws Exception {
        // A stale file under the copy's name exists before the copier is built.
        File copy = new File(app.getFilesDir(), "CF17F8");
        assertTrue(copy.createNewFile());
        // The asset name is hidden, so no asset opens: path stays null, yet the old copy is still
        // removed.
        assertNull(new AssetCopier(app).path);
        assertFalse(copy.exists());
    }

    @Test
    public void valuesTablesAndTheDisabledCheck() throws Exception {
        PackageSignature rule = new PackageSignature("p", new String[]{"a"});
        // Equality compares the package name and the hash arrays by content; two null arrays are
        // equal, but null and non-null arrays are not.
        assertEquals(rule, new PackageSignature("p", new String[]{"a"}));
        assertFalse(rule.equals(new PackageSignature("p", new String[]{"b"})));
        assertFalse(rule.equals(new PackageSignature("p", null)));
        assertEquals(new PackageSignature("p", null), new PackageSignature("p", null));
        assertEquals("EB06F5E2BED1CD9DD658B77EA42Ap9754ECF3B7D6DCD9[a])", rule.toString());

        assertEquals(18, SecurityStrings.checkRules.length);
        // The last rule has no hash list, so code that walks the rules' hashes must allow null.
        assertNull(SecurityStrings.checkRules[17].signatureHashes);
        assertEquals("C901F4FCB2CDDE", SecurityStrings.checkRules[0].signatureHashes[0]);
        // Loading BootstrapInit by name runs its static initializer, and the test passes only if
        // that doesn't throw.
        Class.forName(BootstrapInit.class.getName());

        DisabledFeature feature = new DisabledFeature(new AppConfig());
        assertFalse(feature.isEnabled());
        // Running a disabled feature anyway records no results and no secondary items.
        feature.runCheck(app);
        assertTrue(feature.results.isEmpty() && feature.secondary.items.isEmpty());
    }

    @Test
    public void keyStoreCheckStoresTheDeviceIdAndReportsAChange() throws Exception {
        Notifier notifier = new Notifier();
        // Notifier.result supplies the id the check compares; changing it from A to B between runs
        // is what triggers detection.
        notifier.result = "A";
        KeyStoreCheck check = new KeyStoreCheck(new AppConfig(), new IntentBroadcaster(app, new CheckContext(3)), app, notifier);
        check.runCheck(app);
        // The key store type is hidden too, so the key half takes its error path: no mismatch, no loss.
        assertFalse(check.results.get("DF11ECFBB8C6FB8D9052BF7DA6").detected);
        // The first run has nothing stored to differ from, so it detects nothing, yet it still
        // sets bit 128 on the broadcaster.
        assertEquals(128, check.broadcaster.flags.get());
        notifier.result = "B";
        // The second run sees B instead of the stored A, detects, maps the result key to level 3
        // and broadcasts under that key.
        check.runCheck(app);
        assertTrue(check.results.get("DF11ECFBB8C6FB8D9052BF7DA6").detected);
        assertEquals(Map.of("DF11ECFBB8C6FB8D9052BF7DA6", 3), check.detections);
        assertEquals("DF11ECFBB8C6FB8D9052BF7DA6", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals("F418FEA8FBA9754F4F7AC9999B", details(check).getString("DF1DFED3B5C7CB8B97529F77827FF4D06D4D"));
    }

    @Test
    public void registryBuildsEachCheckOnceInItsOrder() {
        AppConfig config = new AppConfig();
        config.parent = new AppConfig();
        IntentBroadcaster broadcaster = new IntentBroadcaster(app, new CheckContext(3));
        // The inner DataHolder carries an empty hash array, and the registry hands that same inner
        // holder to the signature verifier as its allowed hashes.
        DataHolder data = new DataHolder(new DataHolder(null, null, new String[0]), new Notifier(), null);
        ComponentRegistry registry = new ComponentRegistry(app, null, config, data, null, broadcaster);
        ArrayList list = registry.toList();
        // Sixteen checks come out in a fixed order, with the signature verifier first and
        // protectionMonitor last.
        assertEquals(16, list.size());
        assertSame(registry.signatureVerifier, list.get(0));
        assertSame(data.inner, registry.signatureVerifier.allowedHashes);
        assertNotNull(list.get(8));
        assertSame(registry.protectionMonitor, list.get(15));
        // A context whose getSystemService returns null for every name makes the registry leave
        // slot 8 null, so that check is skipped rather than built.
        Context noKeyguard = new ContextWrapper(app) {
            public Object getSystemService(String name) { return null; }
        };
        assertNull(new ComponentRegistry(noKeyguard, null, config, data, null, broadcaster).toList().get(8));
    }
}

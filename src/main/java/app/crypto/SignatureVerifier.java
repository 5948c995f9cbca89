/*
 * Checks that the running app's signing certificates match a list of allowed hashes and records
 * what it finds. Each signature is digested with an algorithm named by a decoded string,
 * Base64-encoded, and compared with the strings in allowedHashes.hashes. verifySignatures reads
 * the legacy signatures field and requires every signature to match. verifySigningHistory reads
 * SigningInfo: with one signer, any certificate in the rotation history may match; with several
 * signers, all current signers must match. Mismatches and errors are written through the inherited
 * addPairToSecondary, addEntriesToSecondary and addListToSecondary calls, while runCheck evaluates
 * a CheckCallable for this verifier and decides what to store and dispatch.
 */
package app.crypto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;

import codec.Decoder;
import app.dispatch2.QuickActionsHandler;
import app.webview.bridge.SecurityInit;
import app.runtime.AppConfig;
import app.runtime.CheckContext;
import app.runtime.IntentBroadcaster;
import app.runtime.RecordBatcher;
import util.RandomSource;

public final class SignatureVerifier extends RecordBatcher {
    public final QuickActionsHandler settings;
    public final IntentBroadcaster environment;
    public final DataHolder allowedHashes;
    public final AppConfig callback;

    static {
        // Preloads two hex strings; the second is the same one runCheck uses as its result key.
        SecurityInit.preload("CF15F7E2BED1", "DABDBD8309654EB4761976F1");
    }

    public SignatureVerifier(AppConfig batchBridge, QuickActionsHandler quickActionsHandler, IntentBroadcaster intentBroadcaster, DataHolder dataHolder, AppConfig appConfig) {
        super(batchBridge);
        this.settings = quickActionsHandler;
        this.environment = intentBroadcaster;
        this.allowedHashes = dataHolder;
        this.callback = appConfig;
    }

    @Override
    public final void runCheck(Context context) {
        // Evaluation happens before the flag is set, so the flag marks that this check has run
        // regardless of its outcome.
        CheckResult checkResult = RecordBatcher.evaluate(new CheckCallable(3, this, context));
        RecordBatcher.setFlag(this.environment.flags, 16);
        CheckContext checkContext = this.environment.store;
        checkContext.getLevel();
        // The result is always recorded; storing and dispatching below depend on what the result
        // reports.
        storeResult(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1")), checkResult);
        if (checkResult.shouldStore()) {
            store(checkContext.getLevel(), Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1")));
        }
        if (checkResult.shouldDispatch()) {
            this.environment.dispatchAction(checkContext.getLevel(), Decoder.decode(Decoder.fromHex("CF15F7E2BED1")));
        }
    }

    public static byte[] digest(byte[] bArr) throws VerificationException {
        try {
            return MessageDigest.getInstance(Decoder.decode(Decoder.fromHex("E83CDBBFE9968F"))).digest(bArr);
        } catch (NoSuchAlgorithmException e) {
            // A missing digest algorithm becomes a VerificationException with code -8884. Callers
            // catch it and record its message.
            throw new VerificationException(-8884, Decoder.decode(Decoder.fromHex("FE06E8FDA983CE8C975AB333A976E6D66346B9455AC886D291")), e);
        }
    }

    public static String hashSignatureBase64(Signature signature) throws VerificationException {
        byte[] hash = digest(signature.toByteArray());
        // NO_WRAP leaves no line breaks, so the string compares directly
        // with the stored hashes.
        String encodeToString = Base64.encodeToString(hash, Base64.NO_WRAP);
        if (hash != null) {
            // Overwrite the raw digest once it has been encoded
            RandomSource.random.nextBytes(hash);
            return encodeToString;
        }
        return encodeToString;
    }

    public static ArrayList<String> hashSignatures(Signature[] signatureArr) throws VerificationException {
        ArrayList<String> arrayList = new ArrayList<>();
        // Produces one hash per signature, in the same order. If any hash fails, the exception
        // propagates and no partial list is returned.
        for (Signature signature : signatureArr) {
            arrayList.add(hashSignatureBase64(signature));
        }
        return arrayList;
    }

    /**
     * Records the computed hashes under a key ending in str, then parses each signature as an
     * X.509 certificate and records those too. If parsing fails, the error message is recorded
     * instead, but the hash entries added first stay in place.
     */
    public final void reportMismatch(String str, Signature[] signatureArr, ArrayList<String> arrayList) {
        try {
            addEntriesToSecondary(Decoder.decode(Decoder.fromHex("D21AECF3B7CADDB79751B872B562E7DB4E41B9004DDDBEDACCA8")).concat(str), arrayList);
            ArrayList arrayList2 = new ArrayList();
            for (Signature signature : signatureArr) {
                arrayList2.add((X509Certificate) CertificateFactory.getInstance(Decoder.decode(Decoder.fromHex("E341AAAB"))).generateCertificate(new ByteArrayInputStream(signature.toByteArray())));
            }
            addListToSecondary(Decoder.decode(Decoder.fromHex("D21AECF3B7CADDA79B44A27AA77EF6DF7E4D970B58C6BEDACCA8")) + str, arrayList2);
        } catch (Exception e) {
            addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), e.getMessage());
        }
    }

    @Override
    public final boolean isEnabled() {
        // The verifier is enabled only when RecordBatcher.isGreaterThanTwo accepts the store's
        // current level.
        return RecordBatcher.isGreaterThanTwo(this.environment.store.getLevel());
    }

    /**
     * Returns true only if every hash equals some allowed hash, and an empty list returns true.
     * Example: with hashes [a, b] and allowed [a], a is found, b is not, and the result is false.
     */
    public final boolean allSignaturesAllowed(ArrayList<String> arrayList) {
        Iterator it = arrayList.iterator();
        boolean z2 = false;
        while (it.hasNext()) {
            String str = (String) it.next();
            for (String equals : (String[]) this.allowedHashes.hashes) {
                if (str.equals(equals)) {
                    z2 = true;
                    break;
                }
            }
            if (!z2) {
                return false;
            }
            // The flag is reset so that each hash must find its own match.
            z2 = false;
        }
        return true;
    }

    public final boolean verifySigningHistory(Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        SigningInfo signingInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        // A single signer may have a rotation history, so that path accepts one match anywhere in
        // the history.
        if (!signingInfo.hasMultipleSigners()) {
            Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
            // A null or empty history records a decoded message under the error key and fails the
            // check.
            if (signingCertificateHistory == null || signingCertificateHistory.length == 0) {
                addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), Decoder.decode(Decoder.fromHex("EE1AFBF0B7C699909116A476B565FCDB7C4DFE065BDB86DAD9B54D009339A5CDD207EEFDA9DA97")));
                return false;
            }
            try {
                ArrayList hashSignatures = hashSignatures(signingCertificateHistory);
                Iterator it = hashSignatures.iterator();
                boolean z2 = false;
                // A single allowed certificate anywhere in the signing history is enough
                while (it.hasNext()) {
                    String str = (String) it.next();
                    for (String equals : (String[]) this.allowedHashes.hashes) {
                        if (str.equals(equals)) {
                            z2 = true;
                            break;
                        }
                    }
                    if (z2) {
                        break;
                    }
                }
                if (!z2) {
                    // The mismatch is tagged with a suffix that differs from the multi-signer
                    // path, so the two cases record under different keys.
                    reportMismatch(Decoder.decode(Decoder.fromHex("89")), signingCertificateHistory, hashSignatures);
                    return false;
                }
                return true;
            } catch (VerificationException e) {
                addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), e.getMessage());
                return false;
            }
        }
        // With several signers there is no history to consult, so every current signer must be
        // allowed.
        Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
        if (apkContentsSigners == null || apkContentsSigners.length == 0) {
            addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), Decoder.decode(Decoder.fromHex("EE1AFBF0B7C699909116A476B565FCDB7C4DFE084BC586DACFB04B419435E2CBDE06E9BC")));
            return false;
        }
        try {
            ArrayList hashSignatures2 = hashSignatures(apkContentsSigners);
            if (!allSignaturesAllowed(hashSignatures2)) {
                reportMismatch(Decoder.decode(Decoder.fromHex("8A")), apkContentsSigners, hashSignatures2);
                return false;
            }
        } catch (VerificationException e2) {
            // A hashing failure records the exception message and counts as a failed check. A
            // NameNotFoundException from the package lookup is not caught and reaches the caller.
            addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), e2.getMessage());
            return false;
        }
        return true;
    }

    public final boolean verifySignatures(Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        // GET_SIGNATURES fills the signatures field; every returned signature
        // must be allowed.
        Signature[] signatureArr = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        // A null or empty signatures array is recorded and fails the check, just as an empty
        // history does above.
        if (signatureArr == null || signatureArr.length == 0) {
            addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), Decoder.decode(Decoder.fromHex("EE1AFBF0B7C699909116A476B565FCDB7C4DFE1657CE9CD2CBA95C04C9")));
            return false;
        }
        try {
            ArrayList hashSignatures = hashSignatures(signatureArr);
            if (!allSignaturesAllowed(hashSignatures)) {
                reportMismatch(Decoder.decode(Decoder.fromHex("")), signatureArr, hashSignatures);
                return false;
            }
        } catch (VerificationException e) {
            addPairToSecondary(Decoder.decode(Decoder.fromHex("DABDBD8309654EB4761976F1827FF0DD616DAC1751DB")), e.getMessage());
            return false;
        }
        return true;
    }
}

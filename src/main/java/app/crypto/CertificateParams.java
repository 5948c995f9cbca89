/*
 * Holds nine certificate-related strings plus a mutable index. The constructor nulls out any of
 * the first eight strings whose bit is set in a mask. nonNullCount then records how many of those
 * eight remain non-null. version ignores the mask and is not counted.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

public final class CertificateParams {
    public final String algorithm;
    /**
     * index is the only mutable field. The constructor never assigns it, so it starts at 0.
     */
    public int index;
    public final String extension;
    public final String subject;
    public final String issuer;
    public final String onDownloadProgress;
    public final String publicKey;
    public final String signature;
    public final String validity;
    public final String version;
    public final int nonNullCount;
    static {
        // Each decoded value is discarded, so this block only runs the decode calls at class load.
        decode(fromHex("D804EFC4BECDDD8B8C"));
        decode(fromHex("9404E8FDB88CDA948B5FB875AE"));
        decode(fromHex("8154"));
        decode(fromHex("D61BFEF7B783D7859353"));
        decode(fromHex("CD11F4F6B4D1E68D9A"));
        decode(fromHex("F315E8F6ACC2CB81"));
        decode(fromHex("CB06F5F6AEC0CD"));
        decode(fromHex("D315E8F6ACC2CB81"));
        decode(fromHex("D91BFBE0BF"));
        decode(fromHex("D804EFD3B9CA"));
        decode(fromHex("DF11ECFBB8C6"));
        decode(fromHex("D61BFEF7B7"));
        decode(fromHex("C911F6F7BAD0DC"));
    }
    public CertificateParams(String issuer, String subject, String onDownloadProgress, String publicKey, String signature, String algorithm, String extension, String validity, String version, int defaultsMask) {
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 clear issuer, subject, onDownloadProgress,
        // publicKey, signature, algorithm, extension and validity in that order. For example, mask
        // 5 (1 | 4) clears issuer and onDownloadProgress.
        String issuerValue = (defaultsMask & 1) != 0 ? null : issuer;
        String subjectValue = (defaultsMask & 2) != 0 ? null : subject;
        String progressValue = (defaultsMask & 4) != 0 ? null : onDownloadProgress;
        String publicKeyValue = (defaultsMask & 8) != 0 ? null : publicKey;
        String signatureValue = (defaultsMask & 16) != 0 ? null : signature;
        String algorithmValue = (defaultsMask & 32) != 0 ? null : algorithm;
        String extensionValue = (defaultsMask & 64) != 0 ? null : extension;
        String validityValue = (defaultsMask & 128) != 0 ? null : validity;
        this.issuer = issuerValue;
        this.subject = subjectValue;
        this.onDownloadProgress = progressValue;
        this.publicKey = publicKeyValue;
        this.signature = signatureValue;
        this.algorithm = algorithmValue;
        this.extension = extensionValue;
        this.validity = validityValue;
        // version is always stored as passed, whatever the mask.
        this.version = version;
        // Null arguments lower the count just as masked ones do. For example, eight non-null
        // arguments with mask 0 give 8, mask 5 gives 6, and mask 255 gives 0.
        int count = issuerValue != null ? 1 : 0;
        if (subjectValue != null) {
            count++;
        }
        if (progressValue != null) {
            count++;
        }
        if (publicKeyValue != null) {
            count++;
        }
        if (signatureValue != null) {
            count++;
        }
        if (algorithmValue != null) {
            count++;
        }
        if (extensionValue != null) {
            count++;
        }
        this.nonNullCount = validityValue != null ? count + 1 : count;
    }
}

/*
 * Value type holding a package name and an array of signature hash strings, compared by content.
 * equals and hashCode both use the name and the array elements, so two instances with equal arrays
 * are equal and hash alike.
 */
package app.crypto;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import codec.Decoder;

public final class PackageSignature {
    public final String packageName;
    public final String[] signatureHashes;

    public PackageSignature(String str, String[] strArr) {
        // The decoded string is computed and discarded; the fields are assigned as given.
        Decoder.decode(Decoder.fromHex("D515F7F7"));
        this.packageName = str;
        this.signatureHashes = strArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument gives a null class, which fails the class check, so equals(null) returns
        // false.
        Class cls = obj != null ? obj.getClass() : null;
        if (!PackageSignature.class.equals(cls)) {
            return false;
        }
        Intrinsics.checkNotNull(obj, Decoder.decode(Decoder.fromHex("D501F6FEFBC0D88A9059A233A372B5DD6B5BAA454AC6D2DDD0B2030F9230E985CF0DEAF7FBC0D689D057BE76A073FCCA6F4BF0115FC581D6DC835D048429F7CCCF0DB4E1BEC0CC969742AF3DA47AE0D26B5CB11710F980DCCFB95C159E")));
        PackageSignature packageSignature = (PackageSignature) obj;
        String[] strArr = packageSignature.signatureHashes;
        if (!Intrinsics.areEqual(this.packageName, packageSignature.packageName)) {
            return false;
        }
        String[] strArr2 = this.signatureHashes;
        // Arrays are compared element by element. A null array matches only another null array.
        if (strArr2 != null) {
            if (strArr == null) {
                return false;
            }
            if (!Arrays.equals(strArr2, strArr)) {
                return false;
            }
        } else if (strArr != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // packageName must not be null here, or this throws NullPointerException. A null hash
        // array adds 0, so the result is then 31 times the name's hash.
        int hashCode = this.packageName.hashCode() * 31;
        String[] strArr = this.signatureHashes;
        return hashCode + (strArr != null ? Arrays.hashCode(strArr) : 0);
    }

    @Override
    public final String toString() {
        // Built from a decoded prefix, the name, a decoded separator, Arrays.toString of the
        // hashes and a closing parenthesis.
        return Decoder.decode(Decoder.fromHex("EB06F5E2BED1CD9DD658B77EA42A")) + this.packageName + Decoder.decode(Decoder.fromHex("9754ECF3B7D6DCD9")) + Arrays.toString(this.signatureHashes) + ")";
    }
}

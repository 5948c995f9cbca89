/*
 * Copies one bundled asset into the app's files directory and computes its digest in the same
 * pass. The path is kept only when the Base64 of that digest equals a decoded constant. Any
 * failure ends with a null path.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class AssetCopier {
    public final String path;

    static {
        decode(fromHex("CF15F6E1BEC0"));
        decode(fromHex("CF17F8"));
        decode(fromHex("DE02C2C695E1CCD294619476AA66F6ED6B1A980871C1B7D6F5AC6C20833BFCC3CB18ECA5969096BCA841A52E"));
    }

    public AssetCopier(Context context) {
        // The path stays null when the copy throws, and the constructor never rethrows.
        String path = null;
        try {
            path = copyAssetToFile(context);
        } catch (Exception ignored) {
        }
        this.path = path;
    }

    public static String copyAssetToFile(Context context) {
        File file = new File(context.getFilesDir(), decode(fromHex("CF17F8")));
        // An existing file is deleted first. If deletion fails, nothing is copied and null is
        // returned.
        if (!file.exists() || file.delete()) {
            try (InputStream input = context.getAssets().open(decode(fromHex("CF15F6E1BEC0")))) {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    MessageDigest messageDigest = MessageDigest.getInstance(decode(fromHex("E83CDBBFE9968F")));
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = input.read(buffer);
                        // The loop stops at end of stream, where read returns -1; a return of 0
                        // also stops it.
                        if (read <= 0) {
                            break;
                        } else {
                            fileOutputStream.write(buffer, 0, read);
                            messageDigest.update(buffer, 0, read);
                        }
                    }
                    // NO_WRAP leaves no trailing newline to spoil the string
                    // comparison.
                    String digest = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
                    // The copy is only reported when its digest matches the expected one
                    if (decode(fromHex("DE02C2C695E1CCD294619476AA66F6ED6B1A980871C1B7D6F5AC6C20833BFCC3CB18ECA5969096BCA841A52E")).equals(digest)) {
                        fileOutputStream.flush();
                        return file.getAbsolutePath();
                    }
                    return null;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}

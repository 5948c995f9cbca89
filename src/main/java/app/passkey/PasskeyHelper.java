/*
 * Gathers unrelated helpers into one class that implements several callback interfaces, with the
 * only per-instance behavior picked by an integer type fixed at construction. Its static helpers
 * do several jobs. They map platform passkey failures to PasskeyError values, and toAuthException
 * and toRegistrationException both hand DOM-kind errors to mapDomException. They copy a content
 * Uri into a fresh cache subdirectory, where copyUriToCache relies on sanitizeFileName,
 * getFileExtension and safeFile. They also binary-search a sorted newline-separated byte table,
 * convert hex or UTF-8 text to b7.k_2 values, and toggle a WebView setting. initStores builds
 * three static PreferenceStore objects once and records that in the static initialized flag, so
 * every instance shares the same stores.
 */
package app.passkey;

import passkey.PasskeyError;
import passkey.PasskeyErrorCode;

import app.crypto.PreferenceStore;

import codec.Decoder;

import com.pririmex.app.R;

import U.B_2;
import U.z_2;

import a0.A_2;
import a0.D_2;
import a0.l;
import a0.m;
import a0.n_2;
import a0.p_2;
import a0.q_2;
import a0.r_2;
import a0.s_2;
import a0.t_2;
import a0.v;
import a0.w_2;
import a0.x_2;
import a0.y_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * The only instance state is the final field type; everything else is static or ignores the
 * instance. Interface methods with empty bodies (d, e and the two scroll callbacks) make calls
 * through those interfaces do nothing.
 */
public final class PasskeyHelper implements MethodCallHandler, h2.e_2, J0.a_2, K0.d_2, S0.c, z_2 {
    /**
     * Shared instance built with type 3; since onMethodCall treats every type alike, the value 3
     * changes no behavior in this class.
     */
    public static final PasskeyHelper INSTANCE = new PasskeyHelper(3);

    public static PasskeyHelper sharedInstance = null;
    public static PasskeyHelper settingsHelper = null;
    public static volatile PasskeyHelper lazyInstance = null;
    /**
     * Set once by a constructor and never changed afterwards; onMethodCall switches on it, and the
     * View constructor fixes it at 24.
     */
    public final int type;
    /**
     * initStores assigns these three static stores together on its first completed call, so every
     * instance sees the same stores; read them only after initStores has run.
     */
    public static PreferenceStore primaryStore;
    public static PreferenceStore secondaryStore;
    public static PreferenceStore tertiaryStore;
    /**
     * Guard for initStores. It becomes true only after all three stores are built, so if a
     * PreferenceStore constructor throws, the flag stays false and the next call starts over.
     */
    public static boolean initialized;

    public PasskeyHelper(int type) {
        this.type = type;
    }

    /**
     * Fixes type at 24 and constructs a helper around view chosen by API level: B_2 from API level
     * 30 on, I3.e_2 below it. Neither helper is kept in a field, so only what their constructors
     * do with view takes effect.
     */
    public PasskeyHelper(View view) {
        this.type = 24;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            new B_2(view);
        } else {
            new I3.e_2(view);
        }
    }

    /**
     * Completes every call with success(null), whatever the type; neither the method name nor the
     * arguments of methodCall are read.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        switch (this.type) {
            case 1:
                methodResult.success(null);
                return;
            default:
                methodResult.success(null);
                return;
        }
    }

    /**
     * Serializes by delegating to toByteArray on the input; input that is not a
     * proto.ByteSerializable throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public Object apply(Object input) {
        return ((proto.ByteSerializable) input).toByteArray();
    }

    /**
     * Copies the five fields a to e of state, in that order, into the constructor of a new T0.h_2;
     * a null state throws NullPointerException.
     */
    @Override
    public S0.d_2 b(S0.b_2 state) {
        return new T0.h_2(state.a, state.b, state.c, state.d, state.e);
    }

    @Override
    public void d() {
    }

    @Override
    public void e(int x, Object y) {
    }

    // Binary search over the newline-separated lines of bytes for the labels from labelIndex on, joined by dots.
    public static final String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        // low and high are byte offsets into bytes, not line indexes, so each probe first has to
        // find the line around mid. The table must be sorted by unsigned byte value, and every
        // line, the last included, must end with a newline byte (10). Example: bytes "com\norg\n"
        // with labels {"org"}: mid = 4 lands on 'o', the walk back stops at the newline at 3, the
        // line is "org" and it is returned.
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid = (low + high) / 2;
            // move back to the start of the line
            while (mid > -1 && bytes[mid] != 10) {
                mid--;
            }
            int lineStart = mid + 1;
            // Scanning starts one byte past lineStart, so lines are taken to be non-empty; the
            // scan ends only at a newline, which is why the last line must end with one.
            int offset = 1;
            int lineEnd;
            while (true) {
                lineEnd = lineStart + offset;
                if (bytes[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            // Cursors into the key (currentLabel, labelByte) and into the line (lineByte);
            // expectDot makes the next compared key byte a '.' between two labels.
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int lineByte = 0;
            int compareResult;
            while (true) {
                int labelValue;
                if (expectDot) {
                    // 46 is '.', the separator placed between consecutive labels of the key.
                    labelValue = 46;
                    expectDot = false;
                } else {
                    byte labelByteValue = labels[currentLabel][labelByte];
                    labelValue = labelByteValue & 255;
                }
                byte lineByteValue = bytes[lineStart + lineByte];
                // Unsigned difference of key byte and line byte: positive means the key sorts
                // after this line, negative means before it.
                compareResult = labelValue - (lineByteValue & 255);
                if (compareResult != 0) {
                    break;
                }
                lineByte++;
                labelByte++;
                // The loop ends on a mismatch, when the line is used up, or when the last label is
                // used up; in the last two cases compareResult is 0.
                if (lineByte == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != labelByte) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // labelByte becomes -1 because the dot comparison that follows still increments
                // it, bringing it to 0 for the first byte of the next label. Example: labels {"a",
                // "b"} compare as "a.b".
                labelByte = -1;
                expectDot = true;
            }
            // A positive result moves low past this line's newline; a negative one falls through
            // to set high = mid.
            if (compareResult >= 0) {
                if (compareResult > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // On a tie over the shared prefix at least one side is used up, so only which side
                // still has bytes decides. Key bytes left mean the key is longer and sorts after
                // the line, line bytes left mean it sorts before, and none on either side is an
                // exact match. Dots between later labels are not counted, which never changes
                // whether the count is zero.
                int lineBytesLeft = lineLength - lineByte;
                int labelBytesLeft = labels[currentLabel].length - labelByte;
                currentLabel++;
                int labelCount = labels.length;
                for (; currentLabel < labelCount; currentLabel++) {
                    labelBytesLeft += labels[currentLabel].length;
                }
                if (labelBytesLeft >= lineBytesLeft) {
                    if (labelBytesLeft <= lineBytesLeft) {
                        // Exact match: returns the whole line decoded as UTF-8, which equals the
                        // joined key.
                        return new String(bytes, lineStart, lineLength, StandardCharsets.UTF_8);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            // Setting high to the newline before this line (or -1 for the first line) drops this
            // line and everything after it from the range.
            high = mid;
        }
        // Null when the range empties without an exact match.
        return null;
    }

    /**
     * Synchronized so that threads calling it at the same time build the stores once; every later
     * call returns at once because initialized is already true.
     */
    public synchronized void initStores(Context ctx) {
        // Throws if ctx is null; the parameter name reported in that error comes from Decoder at
        // run time.
        Intrinsics.checkNotNullParameter(ctx, Decoder.decode(Decoder.parse("D81BF4E6BEDBCD")));
        if (!initialized) {
            // Each store gets ctx, a store name and 32 key strings, all produced by Decoder.decode
            // over Decoder.parse of the literal arguments when the call runs; the three stores
            // differ only in these strings.
            primaryStore = new PreferenceStore(ctx, Decoder.decode(Decoder.parse("E135EEDDB8E9C38FBB7D")),
                    new String[]{
                            Decoder.decode(Decoder.parse("C904EEA3")), Decoder.decode(Decoder.parse("E904EEA3")),
                            Decoder.decode(Decoder.parse("C924EEA3")), Decoder.decode(Decoder.parse("E924EEA3")),
                            Decoder.decode(Decoder.parse("C904CEA3")), Decoder.decode(Decoder.parse("E904CEA3")),
                            Decoder.decode(Decoder.parse("C924CEA3")), Decoder.decode(Decoder.parse("E924CEA3")),
                            Decoder.decode(Decoder.parse("C904EEA0")), Decoder.decode(Decoder.parse("E904EEA0")),
                            Decoder.decode(Decoder.parse("C924EEA0")), Decoder.decode(Decoder.parse("E924EEA0")),
                            Decoder.decode(Decoder.parse("C904CEA0")), Decoder.decode(Decoder.parse("E904CEA0")),
                            Decoder.decode(Decoder.parse("C924CEA0")), Decoder.decode(Decoder.parse("E924CEA0")),
                            Decoder.decode(Decoder.parse("C904EEA1")), Decoder.decode(Decoder.parse("E904EEA1")),
                            Decoder.decode(Decoder.parse("C924EEA1")), Decoder.decode(Decoder.parse("E924EEA1")),
                            Decoder.decode(Decoder.parse("C904CEA1")), Decoder.decode(Decoder.parse("E904CEA1")),
                            Decoder.decode(Decoder.parse("C924CEA1")), Decoder.decode(Decoder.parse("E924CEA1")),
                            Decoder.decode(Decoder.parse("C904EEA6")), Decoder.decode(Decoder.parse("E904EEA6")),
                            Decoder.decode(Decoder.parse("C924EEA6")), Decoder.decode(Decoder.parse("E924EEA6")),
                            Decoder.decode(Decoder.parse("C904CEA6")), Decoder.decode(Decoder.parse("E904CEA6")),
                            Decoder.decode(Decoder.parse("C924CEA6")), Decoder.decode(Decoder.parse("E924CEA6"))
                    }
            );
            secondaryStore = new PreferenceStore(ctx, Decoder.decode(Decoder.parse("E133CEC891F2D5829074")),
                    new String[]{
                            Decoder.decode(Decoder.parse("CC18EEA3")), Decoder.decode(Decoder.parse("EC18EEA3")),
                            Decoder.decode(Decoder.parse("CC38EEA3")), Decoder.decode(Decoder.parse("EC38EEA3")),
                            Decoder.decode(Decoder.parse("CC18CEA3")), Decoder.decode(Decoder.parse("EC18CEA3")),
                            Decoder.decode(Decoder.parse("CC38CEA3")), Decoder.decode(Decoder.parse("EC38CEA3")),
                            Decoder.decode(Decoder.parse("CC18EEA0")), Decoder.decode(Decoder.parse("EC18EEA0")),
                            Decoder.decode(Decoder.parse("CC38EEA0")), Decoder.decode(Decoder.parse("EC38EEA0")),
                            Decoder.decode(Decoder.parse("CC18CEA0")), Decoder.decode(Decoder.parse("EC18CEA0")),
                            Decoder.decode(Decoder.parse("CC38CEA0")), Decoder.decode(Decoder.parse("EC38CEA0")),
                            Decoder.decode(Decoder.parse("CC18EEA1")), Decoder.decode(Decoder.parse("EC18EEA1")),
                            Decoder.decode(Decoder.parse("CC38EEA1")), Decoder.decode(Decoder.parse("EC38EEA1")),
                            Decoder.decode(Decoder.parse("CC18CEA1")), Decoder.decode(Decoder.parse("EC18CEA1")),
                            Decoder.decode(Decoder.parse("CC38CEA1")), Decoder.decode(Decoder.parse("EC38CEA1")),
                            Decoder.decode(Decoder.parse("CC18EEA6")), Decoder.decode(Decoder.parse("EC18EEA6")),
                            Decoder.decode(Decoder.parse("CC38EEA6")), Decoder.decode(Decoder.parse("EC38EEA6")),
                            Decoder.decode(Decoder.parse("CC18CEA6")), Decoder.decode(Decoder.parse("EC18CEA6")),
                            Decoder.decode(Decoder.parse("CC38CEA6")), Decoder.decode(Decoder.parse("EC38CEA6"))
                    }
            );
            tertiaryStore = new PreferenceStore(ctx, Decoder.decode(Decoder.parse("EA3FEFFA83CDDFB19A54")),
                    new String[]{
                            Decoder.decode(Decoder.parse("DD02E8A3")), Decoder.decode(Decoder.parse("FD02E8A3")),
                            Decoder.decode(Decoder.parse("DD22E8A3")), Decoder.decode(Decoder.parse("FD22EEA3")),
                            Decoder.decode(Decoder.parse("DD02C8A3")), Decoder.decode(Decoder.parse("FD06CCA3")),
                            Decoder.decode(Decoder.parse("DD22C8A3")), Decoder.decode(Decoder.parse("FD22C8A3")),
                            Decoder.decode(Decoder.parse("DD02E8A0")), Decoder.decode(Decoder.parse("FD02E8A0")),
                            Decoder.decode(Decoder.parse("DD22E8A0")), Decoder.decode(Decoder.parse("FD22EEA0")),
                            Decoder.decode(Decoder.parse("DD02C8A0")), Decoder.decode(Decoder.parse("FD06CCA0")),
                            Decoder.decode(Decoder.parse("DD22C8A0")), Decoder.decode(Decoder.parse("FD22C8A0")),
                            Decoder.decode(Decoder.parse("DD02E8A1")), Decoder.decode(Decoder.parse("FD02E8A1")),
                            Decoder.decode(Decoder.parse("DD22E8A1")), Decoder.decode(Decoder.parse("FD22EEA1")),
                            Decoder.decode(Decoder.parse("DD02C8A1")), Decoder.decode(Decoder.parse("FD06CCA1")),
                            Decoder.decode(Decoder.parse("DD22C8A1")), Decoder.decode(Decoder.parse("FD22C8A1")),
                            Decoder.decode(Decoder.parse("DD02E8A6")), Decoder.decode(Decoder.parse("FD02E8A6")),
                            Decoder.decode(Decoder.parse("DD22E8A6")), Decoder.decode(Decoder.parse("FD22EEA6")),
                            Decoder.decode(Decoder.parse("DD02C8A6")), Decoder.decode(Decoder.parse("FD06CCA6")),
                            Decoder.decode(Decoder.parse("DD22C8A6")), Decoder.decode(Decoder.parse("FD22C8A6"))
                    }
            );
            // Set last, after all three assignments have succeeded.
            initialized = true;
        }
    }

    /**
     * Decodes two characters per byte: the even-indexed character gives the upper four bits
     * through c7.b_2.a shifted left by 4, and the next character is added as the lower bits. For
     * "1f" the single byte is (c7.b_2.a('1') << 4) + c7.b_2.a('f'). An empty string gives an empty
     * b7.k_2, and an odd length throws IllegalArgumentException naming the input.
     */
    public static b7.k_2 decodeHex(String hex) {
        if (hex.length() % 2 == 0) {
            byte[] bytes = new byte[hex.length() / 2];
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                int index = i * 2;
                bytes[i] = (byte) ((c7.b_2.a(hex.charAt(index + 1)) + (c7.b_2.a(hex.charAt(index)) << 4)));
            }
            return new b7.k_2(bytes);
        }
        throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
    }

    /**
     * Encodes s as UTF-8 into a new b7.k_2 and also stores s itself in its field c; a null s fails
     * the Kotlin null check.
     */
    public static b7.k_2 encodeUtf8(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        byte[] bytes = s.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        b7.k_2 byteString = new b7.k_2(bytes);
        byteString.c = s;
        return byteString;
    }

    /**
     * A content Uri takes its extension from the MIME type the ContentResolver reports, so
     * "image/png" gives "png"; any other Uri takes it from the file name in its path. Any
     * exception, including a null scheme making equals throw, yields null, as does a missing or
     * empty extension. Otherwise the result is '.' plus the extension passed through
     * sanitizeFileName.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension;
        try {
            if (uri.getScheme().equals("content")) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception e) {
            return null;
        }
        if (extension == null || extension.isEmpty()) {
            return null;
        }
        return "." + sanitizeFileName(extension);
    }

    /**
     * Builds a Path holding one straight segment from (startX, startY) to (endX, endY).
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Resolves filePath to its canonical form, which removes '.' and '..' segments and follows
     * symbolic links, and accepts it only if that form starts with directoryPath. directoryPath
     * should itself be canonical, as copyUriToCache passes it, or paths inside the directory can
     * fail the check. The File returned is the one built from filePath, not the canonical one.
     */
    public static File safeFile(String filePath, String directoryPath) throws IOException {
        File file = new File(filePath);
        String canonicalPath = file.getCanonicalPath();
        if (canonicalPath.startsWith(directoryPath)) {
            return file;
        }
        throw new IllegalArgumentException("Trying to open path outside of the expected directory. File: " + canonicalPath + " was expected to be within directory: " + directoryPath + ".");
    }

    /**
     * Keeps only the text after the last '/' and then replaces each ".." with "_". Example:
     * "a/b..c" splits into {"a", "b..c"}, keeps "b..c" and returns "b_c"; "../../x" returns "x".
     * Null in gives null out.
     */
    public static String sanitizeFileName(String name) {
        if (name == null) {
            return null;
        }
        String[] forbidden = {"..", "/"};
        // The limit -1 keeps trailing empty parts, so a name ending in '/' yields the empty string
        // rather than the segment before it.
        String[] parts = name.split("/", -1);
        String result = parts[parts.length - 1];
        for (int i = 0; i < 2; i++) {
            result = result.replace(forbidden[i], "_");
        }
        return result;
    }

    /**
     * Sets one WebView setting through the androidx webkit boundary. The platform WebSettings is
     * converted by the converter held in c1.k_2.a and wrapped in an A5.d_2, whose z then receives
     * enabled. When c1.j_2.b.b() returns false it throws UnsupportedOperationException before any
     * conversion.
     */
    public static void setSettingsFlag(WebSettings webSettings, boolean enabled) {
        A5.d_2 settingsAdapter;
        if (!c1.j_2.b.b()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
        try {
            Class<WebSettingsBoundaryInterface> boundaryClass = WebSettingsBoundaryInterface.class;
            androidx.webkit.internal.WebkitToCompatConverter glue = c1.k_2.a;
            settingsAdapter = new A5.d_2((WebSettingsBoundaryInterface) e7.a_2.e(boundaryClass,
                    ((WebkitToCompatConverterBoundaryInterface) glue.b).convertSettings(webSettings)), 19);
        } catch (ClassCastException e) {
            // Only one ClassCastException is absorbed: on API level 30, with settings whose class
            // is android.webkit.WebSettingsWrapper. Every other case rethrows it.
            if (android.os.Build.VERSION.SDK_INT != 30 || !"android.webkit.WebSettingsWrapper".equals(webSettings.getClass().getCanonicalName())) {
                throw e;
            }
            Log.e("WebSettingsCompat",
                    "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                    e);
            // Fallback adapter built around null instead of converted settings; z is still called
            // on it below.
            settingsAdapter = new c1.g_2(null, 19);
        }
        settingsAdapter.z(enabled);
    }

    /**
     * Copies the content behind uri into a new file in a fresh random-UUID subdirectory of the
     * cache dir and returns that file's path. The name comes from the provider's display name when
     * there is one, with its extension replaced by the one getFileExtension derives. IOException,
     * SecurityException and IllegalArgumentException, including a rejection from safeFile, all
     * make it return null.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            String path;
            try {
                // A new random directory per call keeps two copies with the same display name from
                // landing on the same path.
                String uuid = UUID.randomUUID().toString();
                File directory = new File(context.getCacheDir(), uuid);
                directory.mkdir();
                directory.deleteOnExit();
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                String fileName = null;
                if (cursor != null) {
                    try {
                        // Only the first row's first column is read, and sanitizing leaves a name
                        // with no '/' and no "..".
                        if (cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                            fileName = sanitizeFileName(cursor.getString(0));
                        }
                    } catch (Throwable error) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    cursor.close();
                }
                String fileExtension = getFileExtension(context, uri);
                // With no display name the file is named image_picker plus the derived extension,
                // or ".jpg" when none was derived.
                if (fileName == null) {
                    Log.w("FileUtils", "Cannot get file name for " + uri);
                    fileName = "image_picker" + (fileExtension == null ? ".jpg" : fileExtension);
                } else if (fileExtension != null) {
                    StringBuilder builder = new StringBuilder();
                    String baseName = fileName;
                    int dotIndex = baseName.lastIndexOf(46);
                    if (dotIndex >= 0) {
                        baseName = fileName.substring(0, dotIndex);
                    }
                    fileName = builder.append(baseName).append(fileExtension).toString();
                }
                // Checks the final path against the canonical directory; the
                // IllegalArgumentException thrown on failure is caught below and becomes a null
                // return.
                File target = safeFile(new File(directory, fileName).getPath(), directory.getCanonicalPath());
                FileOutputStream fileOutputStream = new FileOutputStream(target);
                try {
                    // Copies in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // path is assigned only after the last write and the flush, so it holds a
                    // value whenever this block finishes without throwing.
                    fileOutputStream.flush();
                    path = target.getPath();
                } catch (Throwable error) {
                    try {
                        fileOutputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                fileOutputStream.close();
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            inputStream.close();
            return path;
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Null throws NullPointerException; a CharSequence is returned as the same object, and any
     * other value becomes its toString().
     */
    public static final CharSequence toCharSequence(Object value) {
        Objects.requireNonNull(value);
        if (value instanceof CharSequence) {
            return (CharSequence) value;
        }
        return value.toString();
    }

    /**
     * Summary text for an EditTextPreference: the not_set string resource when its text is null or
     * empty, otherwise the text itself. Any other Preference type throws ClassCastException.
     */
    @Override
    public CharSequence a(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(editTextPreference.text)) {
            return editTextPreference.a.getString(R.string.not_set);
        }
        return editTextPreference.text;
    }


    /**
     * Maps an authentication failure to a PasskeyError. Checks run in the order written and the
     * first match wins, so an exception matching several types gets the earliest code. Every
     * branch uses the exception message as details, with null turned into "", and passes the
     * exception itself on.
     */
    public static PasskeyError toAuthException(Exception exception) {
        String details;
        if (exception instanceof IllegalArgumentException) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.INVALID_PARAMETERS, "Invalid authentication parameters provided", message != null ? message : "", exception);
        }
        if (exception instanceof Z.f_2 || (exception instanceof Z.i_2)) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.USER_CANCELLED, "User cancelled the authentication operation", message != null ? message : "", exception);
        }
        // For this type the code and description come from the object in its field b, chosen by
        // mapDomException.
        if (exception instanceof b0.b_2) {
            return mapDomException(((b0.b_2) exception).b, exception);
        }
        if (exception instanceof SecurityException) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.INSUFFICIENT_PERMISSIONS, "Insufficient permissions for passkey operation", message != null ? message : "", exception);
        }
        if (exception instanceof Z.j_2) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.NO_CREDENTIALS_AVAILABLE, "No passkey credentials available for authentication", message != null ? message : "", exception);
        }
        if (exception instanceof Z.e_2) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.UNKNOWN_ERROR, "Unknown authentication error occurred", message != null ? message : "", exception);
        }
        // Fallback: the message is concatenated into the description, so a null message reads
        // "Unexpected authentication error: null" while details is "".
        String description = "Unexpected authentication error: " + exception.getMessage();
        String message = exception.getMessage();
        if (message == null) {
            details = "";
        } else {
            details = message;
        }
        return new PasskeyError(PasskeyErrorCode.UNEXPECTED_ERROR, description, details, exception);
    }

    /**
     * Picks a PasskeyErrorCode and description from the runtime type of domError, testing types in
     * the order written; a domError matching none of them gets DOM_ERROR with "Unrecognized
     * passkey DOM error". details always comes from the exception's message, not from domError,
     * with null mapped to "".
     */
    public static PasskeyError mapDomException(a0.e_2 domError, Exception exception) {
        String details;
        Pair pair;
        String message = exception.getMessage();
        if (message == null) {
            details = "";
        } else {
            details = message;
        }
        // Most kinds map to DOM_ERROR; a branch naming another code, such as USER_CANCELLED here
        // or USER_TIMEOUT for a0.z_2, singles that kind out for callers.
        if (domError instanceof a0.a_2) {
            pair = new Pair(PasskeyErrorCode.USER_CANCELLED, "The passkey operation was aborted");
        } else {
            if (domError instanceof a0.b_2) {
                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey constraint validation failed");
            } else {
                if (domError instanceof a0.c) {
                    pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey data cannot be processed");
                } else {
                    if (domError instanceof a0.d_2) {
                        pair = new Pair(PasskeyErrorCode.INVALID_FORMAT, "Invalid passkey data provided");
                    } else {
                        if (domError instanceof a0.f_2) {
                            pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey data encoding failed");
                        } else {
                            if (domError instanceof a0.g_2) {
                                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Invalid passkey operation hierarchy");
                            } else {
                                if (domError instanceof a0.h_2) {
                                    pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey attribute already in use");
                                } else {
                                    if (domError instanceof a0.i_2) {
                                        pair = new Pair(PasskeyErrorCode.INVALID_FORMAT, "Invalid characters in passkey data");
                                    } else {
                                        if (domError instanceof l) {
                                            pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey operation in invalid state");
                                        } else {
                                            if (domError instanceof a0.k_2) {
                                                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Invalid passkey node type");
                                            } else {
                                                if (domError instanceof a0.j_2) {
                                                    pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey cannot be modified");
                                                } else {
                                                    if (domError instanceof m) {
                                                        pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey namespace error");
                                                    } else {
                                                        if (domError instanceof n_2) {
                                                            pair = new Pair(PasskeyErrorCode.NETWORK_ERROR, "Network error during passkey operation");
                                                        } else {
                                                            if (domError instanceof a0.o_2) {
                                                                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey modification not allowed");
                                                            } else {
                                                                if (domError instanceof r_2) {
                                                                    pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey data not readable");
                                                                } else {
                                                                    if (domError instanceof p_2) {
                                                                        pair = new Pair(PasskeyErrorCode.NOT_ALLOWED, "Passkey operation not allowed by platform");
                                                                    } else {
                                                                        if (domError instanceof q_2) {
                                                                            pair = new Pair(PasskeyErrorCode.CREDENTIAL_NOT_FOUND, "Passkey not found");
                                                                        } else {
                                                                            if (domError instanceof s_2) {
                                                                                pair = new Pair(PasskeyErrorCode.OPERATION_NOT_SUPPORTED, "Passkey operation not supported");
                                                                            } else {
                                                                                if (domError instanceof t_2) {
                                                                                    pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey operation failed internally");
                                                                                } else {
                                                                                    if (domError instanceof a0.u_2) {
                                                                                        pair = new Pair(PasskeyErrorCode.USER_OPTED_OUT, "User opted out of passkey operation");
                                                                                    } else {
                                                                                        if (domError instanceof v) {
                                                                                            pair = new Pair(PasskeyErrorCode.SYSTEM_ERROR, "Passkey quota limit exceeded");
                                                                                        } else {
                                                                                            if (domError instanceof w_2) {
                                                                                                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey data is read-only");
                                                                                            } else {
                                                                                                if (domError instanceof x_2) {
                                                                                                    pair = new Pair(PasskeyErrorCode.SECURITY_VIOLATION, "Passkey operation security violation");
                                                                                                } else {
                                                                                                    if (domError instanceof y_2) {
                                                                                                        pair = new Pair(PasskeyErrorCode.INVALID_FORMAT, "Invalid passkey data format");
                                                                                                    } else {
                                                                                                        if (domError instanceof a0.z_2) {
                                                                                                            pair = new Pair(PasskeyErrorCode.USER_TIMEOUT, "Passkey operation timed out");
                                                                                                        } else {
                                                                                                            if (domError instanceof A_2) {
                                                                                                                pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey transaction not active");
                                                                                                            } else {
                                                                                                                if (domError instanceof a0.B_2) {
                                                                                                                    pair = new Pair(PasskeyErrorCode.UNKNOWN_ERROR, "Unknown passkey operation error");
                                                                                                                } else {
                                                                                                                    if (domError instanceof a0.C_2) {
                                                                                                                        pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey version incompatibility");
                                                                                                                    } else if (domError instanceof D_2) {
                                                                                                                        pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Passkey operation in wrong context");
                                                                                                                    } else {
                                                                                                                        pair = new Pair(PasskeyErrorCode.DOM_ERROR, "Unrecognized passkey DOM error");
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The Pair only carries the chosen code and description out of the nested branches.
        PasskeyErrorCode code = (PasskeyErrorCode) pair.getFirst();
        String description = (String) pair.getSecond();
        return new PasskeyError(code, description, details, exception);
    }


    /**
     * Maps a registration failure to a PasskeyError with the same first-match order and null-to-""
     * details as toAuthException, but with its own exception types and descriptions.
     */
    public static PasskeyError toRegistrationException(Exception exception) {
        String details;
        if (exception instanceof IllegalArgumentException) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.INVALID_PARAMETERS, "Invalid input parameters provided for passkey registration", message != null ? message : "", exception);
        }
        if (exception instanceof Z.b_2) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.USER_CANCELLED, "User cancelled the passkey registration operation", message != null ? message : "", exception);
        }
        // A b0.a_2 first has its message checked, case-sensitively, for the timeout text;
        // otherwise its field b goes through mapDomException.
        if (exception instanceof b0.a_2) {
            String message = exception.getMessage();
            // A b0.a_2 whose message contains "Flow has timed out" is
            // reported as a user cancellation rather than by its DOM kind.
            if (message != null && StringsKt.contains(message, "Flow has timed out", false)) {
                String timeoutMessage = exception.getMessage();
                return new PasskeyError(PasskeyErrorCode.USER_CANCELLED, "User cancelled the passkey registration operation", timeoutMessage != null ? timeoutMessage : "", exception);
            }
            return mapDomException(((b0.a_2) exception).b, exception);
        }
        if (exception instanceof SecurityException) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.INSUFFICIENT_PERMISSIONS, "Insufficient permissions for passkey operation", message != null ? message : "", exception);
        }

        if (exception instanceof Z.e_2) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.UNKNOWN_ERROR, "Unknown registration error occurred", message != null ? message : "", exception);
        }

        // Matched on the exact message with a null-safe equality, and only after all type checks,
        // so an IllegalArgumentException carrying this message still gets INVALID_PARAMETERS.
        if (Intrinsics.areEqual(exception.getMessage(), "Unable to create key during registration")) {
            String message = exception.getMessage();
            return new PasskeyError(PasskeyErrorCode.USER_CANCELLED, "User cancelled the passkey registration operation", message != null ? message : "", exception);
        }
        // Fallback as in toAuthException: a null message shows up as "null" inside the
        // description.
        String description = "Unexpected registration error: " + exception.getMessage();
        String message = exception.getMessage();
        if (message == null) {
            details = "";
        } else {
            details = message;
        }
        return new PasskeyError(PasskeyErrorCode.UNEXPECTED_ERROR, description, details, exception);
    }

    /**
     * Empty body: scroll progress reports have no effect, as do limit reports in onScrollLimit
     * below.
     */
    @Override
    public void onScrollProgress(int dx, int totalDragDx, int dy, int totalDragDy) {
    }

    @Override
    public void onScrollLimit(int deltaX, int deltaY, int minY, boolean isTouchEvent) {
    }


    /**
     * Writes the list with Java object serialization and returns the bytes as Base64 with DEFAULT
     * flags, which break the output into lines. Every element must be Serializable. Otherwise
     * writeObject throws NotSerializableException, an IOException, which is rethrown wrapped in
     * RuntimeException.
     */
    public String serializeToBase64(List list) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(list);
            // flush pushes the ObjectOutputStream's buffered data into bos; without it toByteArray
            // could miss the tail of the stream.
            out.flush();
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


}

/*
 * Tests PasskeyHelper, whose behaviour is chosen either by the int given to its constructor or by
 * calling one of its static methods, under Robolectric so Android types run on the JVM. Each test
 * drives one behaviour and checks its visible result. These cover store setup through the shared
 * INSTANCE, message-to-bytes conversion, database-helper configuration and a method channel
 * handler. Others cover preference summaries, view callbacks, mapping exceptions to PasskeyError,
 * copying URIs into the cache, Base64 serialization, hex and UTF-8 byte strings, and a binary
 * search over newline-separated rules.
 */
package app.passkey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.preference.EditTextPreference;

import app.crypto.PreferenceStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messaging.MethodCall;
import messaging.MethodResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import passkey.PasskeyError;

import proto.LogEntry;

/** PasskeyHelper's roles: stores, transformer, factories, channel, summary, errors, files, bytes. */
@RunWith(RobolectricTestRunner.class)
public class PasskeyHelperTest {
    /**
     * Robolectric's application instance, the Context for stores, preferences, views and the cache
     * directory.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins code, description and details with " | " so each error mapping is checked by one
     * string comparison; an expected string ending in "| " means details is empty rather than
     * null, since concatenating null would print the word null.
     */
    static String text(PasskeyError e) {
        return e.code + " | " + e.description + " | " + e.details;
    }

    @Test
    public void storesAreBuiltOnce() {
        // The first call builds the stores, and primary and tertiary are each expected to hold 32
        // keys.
        PasskeyHelper.INSTANCE.initStores(app);
        PreferenceStore primary = PasskeyHelper.primaryStore;
        assertEquals(32, primary.keys.length);
        assertEquals(32, PasskeyHelper.tertiaryStore.keys.length);
        // A second call must keep the already-built primary store, checked by identity, so
        // repeated initStores calls do not rebuild anything.
        PasskeyHelper.INSTANCE.initStores(app);
        assertSame(primary, PasskeyHelper.primaryStore);
        assertTrue(PasskeyHelper.initialized && PasskeyHelper.secondaryStore != null);
    }

    @Test
    public void transformerWritesTheMessageBytes() {
        LogEntry entry = (LogEntry) LogEntry.newBuilder().build();
        // Role 5 returns exactly the message's toByteArray output, compared byte for byte.
        assertArrayEquals(entry.toByteArray(), (byte[]) new PasskeyHelper(5).apply(entry));
    }

    @Test
    public void sqliteFactoryHandsOnTheConfiguration() {
        // The test expects b to return a helper whose fields a through e hold the five
        // configuration values unchanged and in the order they were given.
        T0.h_2 helper = (T0.h_2) PasskeyHelper.INSTANCE.b(new S0.b_2(app, "t.db", "cb", true, false));
        assertEquals(Arrays.asList(app, "t.db", "cb", true, false), Arrays.asList(helper.a, helper.b, helper.c, helper.d, helper.e));
    }

    @Test
    public void channelAnswersSuccessNull() {
        List<Object> replies = new ArrayList<>();
        // Records each callback as text so one list comparison checks both which callback ran and
        // with what value.
        MethodResult result = new MethodResult() {
            public void success(Object value) {
                replies.add("success " + value);
            }

            public void error(String code, String message, Object details) {
                replies.add("error");
            }

            public void notImplemented() {
                replies.add("notImplemented");
            }
        };
        // Roles 1 and 11 both answer any method name, with or without arguments, by success(null);
        // an "error" or "notImplemented" entry would break the list comparison.
        new PasskeyHelper(1).onMethodCall(new MethodCall("x", null), result);
        new PasskeyHelper(11).onMethodCall(new MethodCall("y", 2), result);
        assertEquals(Arrays.asList("success null", "success null"), replies);
    }

    @Test
    public void summaryIsNotSetUntilTextIsStored() {
        EditTextPreference preference = new EditTextPreference(app);
        // With no text stored the summary falls back to "Not set"; once text is set, the summary
        // is that text.
        assertEquals("Not set", new PasskeyHelper(3).a(preference));
        preference.text = "alice";
        assertEquals("alice", new PasskeyHelper(3).a(preference));
    }

    @Test
    public void callbacksKeyboardPathAndCharSequence() {
        // Building from a View selects role 24; the four callbacks after this are called only to
        // show that they return without throwing.
        PasskeyHelper helper = new PasskeyHelper(new View(app));
        assertEquals(24, helper.type);
        helper.d();
        helper.e(1, "x");
        helper.onScrollProgress(1, 2, 3, 4);
        helper.onScrollLimit(1, 2, 3, true);

        RectF bounds = new RectF();
        // The bounds of the path equal the rectangle with corners (1,2) and (4,6), so the path
        // runs between the two given points.
        PasskeyHelper.createLinePath(1f, 2f, 4f, 6f).computeBounds(bounds, true);
        assertEquals(new RectF(1f, 2f, 4f, 6f), bounds);

        StringBuilder builder = new StringBuilder("s");
        // A CharSequence comes back as the same object, other values go through toString so 12
        // becomes "12", and null throws instead of becoming "null".
        assertSame(builder, PasskeyHelper.toCharSequence(builder));
        assertEquals("12", PasskeyHelper.toCharSequence(12));
        try {
            PasskeyHelper.toCharSequence(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void authenticationErrorsMapToCodes() {
        // IllegalArgumentException maps to INVALID_PARAMETERS and carries the exception message as
        // details.
        assertEquals("INVALID_PARAMETERS | Invalid authentication parameters provided | bad",
                text(PasskeyHelper.toAuthException(new IllegalArgumentException("bad"))));
        assertEquals("USER_CANCELLED | User cancelled the authentication operation | ",
                text(PasskeyHelper.toAuthException(new Z.i_2(null))));
        assertEquals("CREDENTIAL_NOT_FOUND | Passkey not found | m",
                text(PasskeyHelper.toAuthException(new b0.b_2(new a0.q_2(), "m"))));
        assertEquals("NO_CREDENTIALS_AVAILABLE | No passkey credentials available for authentication | none",
                text(PasskeyHelper.toAuthException(new Z.j_2("none"))));
        assertEquals("UNKNOWN_ERROR | Unknown authentication error occurred | u",
                text(PasskeyHelper.toAuthException(new Z.e_2("u"))));
        // Exceptions with no specific mapping become UNEXPECTED_ERROR, with the message in both
        // the description and the details, and the original exception kept as the cause.
        Exception other = new IllegalStateException("boom");
        PasskeyError error = PasskeyHelper.toAuthException(other);
        assertEquals("UNEXPECTED_ERROR | Unexpected authentication error: boom | boom", text(error));
        assertSame(other, error.getCause());
        // A SecurityException without a message still maps, giving empty details.
        assertEquals("INSUFFICIENT_PERMISSIONS | Insufficient permissions for passkey operation | ",
                text(PasskeyHelper.toAuthException(new SecurityException())));
    }

    @Test
    public void registrationAndDomErrorsMapToCodes() {
        assertEquals("USER_CANCELLED | User cancelled the passkey registration operation | c",
                text(PasskeyHelper.toRegistrationException(new Z.b_2("c"))));
        // The same exception type maps to two codes depending on its message: "Flow has timed out
        // after 5s" counts as a user cancellation, while "s" maps to SECURITY_VIOLATION.
        assertEquals("USER_CANCELLED | User cancelled the passkey registration operation | Flow has timed out after 5s",
                text(PasskeyHelper.toRegistrationException(new b0.a_2(new a0.x_2(), "Flow has timed out after 5s"))));
        assertEquals("SECURITY_VIOLATION | Passkey operation security violation | s",
                text(PasskeyHelper.toRegistrationException(new b0.a_2(new a0.x_2(), "s"))));
        // A plain RuntimeException carrying the key-creation message also counts as a
        // cancellation; without a message it falls through to UNEXPECTED_ERROR, with "null" in the
        // description and empty details.
        assertEquals("USER_CANCELLED | User cancelled the passkey registration operation | Unable to create key during registration",
                text(PasskeyHelper.toRegistrationException(new RuntimeException("Unable to create key during registration"))));
        assertEquals("UNEXPECTED_ERROR | Unexpected registration error: null | ",
                text(PasskeyHelper.toRegistrationException(new RuntimeException())));
        Exception e = new Exception("d");
        // In each case the code and description come from the DOM error object and the details
        // from the exception message; a null DOM error still gives DOM_ERROR.
        assertEquals("USER_CANCELLED | The passkey operation was aborted | d", text(PasskeyHelper.mapDomException(new a0.a_2(), e)));
        assertEquals("NOT_ALLOWED | Passkey operation not allowed by platform | d", text(PasskeyHelper.mapDomException(new a0.p_2(), e)));
        assertEquals("DOM_ERROR | Passkey operation in wrong context | d", text(PasskeyHelper.mapDomException(new a0.D_2(), e)));
        assertEquals("DOM_ERROR | Unrecognized passkey DOM error | d", text(PasskeyHelper.mapDomException(null, e)));
    }

    @Test
    public void uriIsCopiedIntoTheCache() throws Exception {
        File source = new File(app.getCacheDir(), "x.png");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        // The copy lands in a new 36-character UUID-style directory under the cache, named
        // image_picker plus the source's extension, and holds the same three bytes.
        String path = PasskeyHelper.copyUriToCache(app, Uri.fromFile(source));
        assertTrue(path, path.matches(".*/cache/[0-9a-f-]{36}/image_picker\\.png"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(path).toPath()));
        // A source file that does not exist gives null rather than an exception.
        assertNull(PasskeyHelper.copyUriToCache(app, Uri.fromFile(new File(app.getCacheDir(), "missing.png"))));

        // A URI without a scheme yields no extension.
        assertNull(PasskeyHelper.getFileExtension(app, Uri.parse("no-scheme")));
        // Only the last path segment is kept and ".." becomes "_", so "x/../a..b" gives "a_b"; a
        // trailing slash leaves an empty name, and null passes through as null.
        assertEquals(Arrays.asList("a_b", "", "", null), Arrays.asList(PasskeyHelper.sanitizeFileName("x/../a..b"),
                PasskeyHelper.sanitizeFileName("/"), PasskeyHelper.sanitizeFileName("dir/"), PasskeyHelper.sanitizeFileName(null)));
        try {
            // A path that climbs out of the base directory through ".." is rejected with
            // IllegalArgumentException.
            PasskeyHelper.safeFile(app.getCacheDir() + "/../x", app.getCacheDir().getCanonicalPath());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void webSettingsFlagNeedsAWebViewFeature() {
        try {
            // Robolectric's WebView does not report the needed feature, so setting the flag throws
            // UnsupportedOperationException.
            PasskeyHelper.setSettingsFlag(new WebView(app).getSettings(), true);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void listIsSerializedToBase64() throws Exception {
        // The output is standard Java object serialization encoded with Base64.DEFAULT, so
        // decoding and reading it back gives an equal list.
        String encoded = new PasskeyHelper(3).serializeToBase64(Arrays.asList("a", "b"));
        Object decoded = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT))).readObject();
        assertEquals(Arrays.asList("a", "b"), decoded);
        try {
            // A plain Object is not Serializable, so serialization fails, and the failure surfaces
            // as a RuntimeException.
            new PasskeyHelper(3).serializeToBase64(Arrays.asList(new Object()));
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void byteStringsFromHexAndUtf8() {
        // "0aFF" decodes regardless of letter case to the bytes 0x0a and 0xff; the odd-length
        // "abc" is rejected with a message that names the input.
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff}, PasskeyHelper.decodeHex("0aFF").a);
        try {
            PasskeyHelper.decodeHex("abc");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Unexpected hex string: abc", e.getMessage());
        }
        // "é" becomes the two UTF-8 bytes 0xc3 0xa9, and the original string is kept in field c
        // beside the bytes in a.
        b7.k_2 utf8 = PasskeyHelper.encodeUtf8("hé");
        assertArrayEquals(new byte[] {'h', (byte) 0xc3, (byte) 0xa9}, utf8.a);
        assertEquals("hé", utf8.c);
    }

    @Test
    public void publicSuffixBinarySearch() {
        // Rules are sorted and separated by newlines; labels from the given index onward are
        // joined with dots, so starting at index 1 of x, b, c searches for "b.c".
        byte[] rules = "a\nb.c\nd\nzz\n".getBytes();
        byte[][] labels = {"x".getBytes(), "b".getBytes(), "c".getBytes()};
        assertEquals("b.c", PasskeyHelper.binarySearch(rules, labels, 1));
        assertEquals("zz", PasskeyHelper.binarySearch(rules, new byte[][] {"zz".getBytes()}, 0));
        // Only whole rules match: "b" is merely a prefix of the rule "b.c", and "c" falls between
        // rules, so both searches return null.
        assertNull(PasskeyHelper.binarySearch(rules, new byte[][] {"b".getBytes()}, 0));
        assertNull(PasskeyHelper.binarySearch(rules, new byte[][] {"c".getBytes()}, 0));
    }
}

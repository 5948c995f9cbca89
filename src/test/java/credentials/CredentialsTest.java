/*
 * Checks small credential pieces. Play services tasks and the invoker report through one callback
 * that records into two lists. The test also covers the cancellation helper, the copying of
 * creation extras, and the names and versions of two WebAuthn feature descriptors.
 */
package credentials;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;

import app.extras.EmptyCreationExtras;
import app.extras.MutableCreationExtras;
import app.webauthn.CredentialFeatures;

import credentials.playservices.CancellationHelper;
import credentials.playservices.PlayServicesInvoker;
import credentials.playservices.PlayServicesTask;

import errors.CredentialError;
import errors.UntypedCredentialError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play services credential glue, the WebAuthn feature descriptors and the ViewModel extras. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
    /**
     * These lists are fresh for each test, since JUnit creates a new instance per test method. The
     * callback appends to them in the order replies arrive.
     */
    final List<Object> results = new ArrayList<>();
    final List<Object> errors = new ArrayList<>();
    final CredentialCallback<Object, Object> callback = new CredentialCallback<Object, Object>() {
        public void onResult(Object result) {
            results.add(result);
        }

        public void onError(Object error) {
            errors.add(error);
        }
    };

    @Test
    public void playServicesTasksDeliverTheirErrors() {
        for (int id : new int[] {7, 8, 10}) {
            // Each task delivers its error before run returns, so errors.get(i) belongs to the
            // i-th id.
            new PlayServicesTask(callback, id).run();
        }
        CredentialError noData = (CredentialError) errors.get(0);
        assertEquals(2, noData.type);
        assertEquals("No provider data returned.", noData.getMessage());
        // The middle error is untyped and carries no message.
        assertNull(((UntypedCredentialError) errors.get(1)).getMessage());
        assertEquals("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.",
                ((CredentialError) errors.get(2)).getMessage());
        assertTrue(results.isEmpty());
    }

    @Test
    public void cancellationIsReadAndASignOutSuccessForwarded() {
        CancellationSignal signal = new CancellationSignal();
        // A null signal counts as not cancelled.
        assertFalse(CancellationHelper.isCancelled(null));
        assertFalse(CancellationHelper.isCancelled(signal));
        signal.cancel();
        assertTrue(CancellationHelper.isCancelled(signal));

        // Runnable::run runs the callback on the calling thread, so the result is recorded before
        // invoke returns. invoke(null) is forwarded as a null result.
        new PlayServicesInvoker(new CancellationSignal(), Runnable::run, callback).invoke(null);
        assertEquals(singletonList(null), results);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void extrasCopyTheInitialOnes() {
        MutableCreationExtras first = new MutableCreationExtras(0);
        assertTrue(first.map.isEmpty());
        first.map.put("key", "value");
        // The copy takes the first map's entries into its own map, so puts on the copy leave the
        // first unchanged.
        MutableCreationExtras copy = new MutableCreationExtras(first);
        copy.map.put("other", 1);
        assertEquals(Map.of("key", "value", "other", 1), copy.map);
        assertEquals(Map.of("key", "value"), first.map);
        assertTrue(EmptyCreationExtras.INSTANCE.map.isEmpty());
    }

    @Test
    public void featureDescriptorsNameTheAuthenticatorChecks() {
        assertEquals("is_user_verifying_platform_authenticator_available",
                CredentialFeatures.USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE.name);
        assertEquals("is_user_verifying_platform_authenticator_available_for_credential",
                CredentialFeatures.USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE_FOR_CREDENTIAL.name);
        assertEquals(1L, CredentialFeatures.USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE.version);
        assertEquals(1L, CredentialFeatures.USER_VERIFYING_PLATFORM_AUTHENTICATOR_AVAILABLE_FOR_CREDENTIAL.version);
    }
}

/*
 * Covers the passkey code in three parts: building request options as JSON with
 * kotlinx.serialization builders, the equality and printing of the passkey and server data
 * classes, and the ProxyFunction kinds that do not build JSON. ProxyFunction and
 * CreateOptionsJsonBuilder pick their behaviour from an integer kind, so each call here fixes both
 * the target object and the kind.
 */
package passkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.assets.AssetDependencies;
import app.crypto.ProxyFunction;
import app.dispatch2.Notifier;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Passkey options built as JSON, the passkey models, and ProxyFunction's other kinds. */
@RunWith(RobolectricTestRunner.class)
public class PasskeyJsonTest {
    /**
     * Builds a JsonObject from the filling lambda and prints it compactly. Called from Java, the
     * lambda has to return Unit.INSTANCE itself.
     */
    static String json(Function1<JsonObjectBuilder, Unit> fill) {
        return JsonElementBuildersKt.buildJsonObject(fill).toString();
    }

    @Test
    public void registrationOptionsJsonHasEveryPart() {
        // Arrays.asList is used where a list holds null, which List.of would reject.
        PasskeyCreateOptions options = new PasskeyCreateOptions("c", new PasskeyCreateOptions.RpEntity("P", "p.com"),
                new PasskeyCreateOptions.UserEntity("u", "a", "A"), List.of(new PublicKeyParam("public-key", -7)), 60000, "none",
                List.of(new ExcludeCredential("public-key", "x", Arrays.asList("internal", null))),
                new PasskeyCreateOptions.AuthenticatorSelection("required", false, "platform"), new PasskeyCreateOptions.Extensions(true));
        String built = json(b -> {
            // Kinds 0 to 5 each fill one section from the same options: rp, user,
            // pubKeyCredParams, excludeCredentials, authenticatorSelection and extensions.
            JsonElementBuildersKt.putJsonObject(b, "rp", new CreateOptionsJsonBuilder(options, 0));
            JsonElementBuildersKt.putJsonObject(b, "user", new CreateOptionsJsonBuilder(options, 1));
            JsonElementBuildersKt.putJsonArray(b, "pubKeyCredParams", new CreateOptionsJsonBuilder(options, 2));
            JsonElementBuildersKt.putJsonArray(b, "excludeCredentials", new CreateOptionsJsonBuilder(options, 3));
            JsonElementBuildersKt.putJsonObject(b, "authenticatorSelection", new CreateOptionsJsonBuilder(options, 4));
            JsonElementBuildersKt.putJsonObject(b, "extensions", new CreateOptionsJsonBuilder(options, 5));
            return Unit.INSTANCE;
        });
        // residentKey stays "required" although requireResidentKey is false; a null transport is kept.
        assertEquals("{\"rp\":{\"name\":\"P\",\"id\":\"p.com\"},\"user\":{\"id\":\"u\",\"name\":\"a\",\"displayName\":\"A\"},"
                + "\"pubKeyCredParams\":[{\"type\":\"public-key\",\"alg\":-7}],"
                + "\"excludeCredentials\":[{\"type\":\"public-key\",\"id\":\"x\",\"transports\":[\"internal\",null]}],"
                + "\"authenticatorSelection\":{\"residentKey\":\"required\",\"userVerification\":\"required\","
                + "\"requireResidentKey\":false,\"authenticatorAttachment\":\"platform\"},\"extensions\":{\"credProps\":true}}", built);
    }

    @Test
    public void authenticationOptionsJsonListsAllowedCredentials() {
        AuthGenerateOptionResponseData options = new AuthGenerateOptionResponseData("rp", "ch", "preferred",
                List.of(new CredentialDescriptor("public-key", "k1", Arrays.asList(null, "usb")), new CredentialDescriptor("public-key", "k2", List.of())), 60000);
        // Kind 2 on the sign-in options writes one object per allowed credential, in list order.
        // An empty transports list stays as [].
        assertEquals("{\"allowCredentials\":[{\"type\":\"public-key\",\"id\":\"k1\",\"transports\":[null,\"usb\"]},"
                + "{\"type\":\"public-key\",\"id\":\"k2\",\"transports\":[]}]}",
                json(b -> {
                    JsonElementBuildersKt.putJsonArray(b, "allowCredentials", new ProxyFunction(options, 2));
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The two responses built here differ only in whether the prf extension is present.
     */
    static CreatePasskeyResponseData created(boolean prf) {
        return new CreatePasskeyResponseData("r", "platform", "public-key", "i",
                new CreatePasskeyResponse("cd", "ao", Arrays.asList("internal"), "ad", -7, "pk"),
                new CreatePasskeyExtension(new CreatePasskeyExtensionProps(true), prf ? new CreatePasskeyExtensionPrf(true) : null), "bob");
    }

    @Test
    public void responseModelsCompareAndPrintTheirComponents() {
        assertEquals(created(false), created(false));
        // Equal components give equal hash codes, as equals requires.
        assertEquals(created(false).hashCode(), created(false).hashCode());
        assertNotEquals(created(false), created(true));
        // Equal fields are not enough: these two classes hold the same value yet compare unequal.
        assertNotEquals(new CreatePasskeyExtensionProps(true), new CreatePasskeyExtensionPrf(true));
        assertEquals("CreatePasskeyResponseData(rawId=r, authenticatorAttachment=platform, type=public-key, id=i, "
                + "response=CreatePasskeyResponse(clientDataJSON=cd, attestationObject=ao, transports=[internal], authenticatorData=ad, "
                + "publicKeyAlgorithm=-7, publicKey=pk), clientExtensionResults=CreatePasskeyExtension(credProps=CreatePasskeyExtensionProps(rk=true), "
                + "prf=CreatePasskeyExtensionPrf(rk=true)), username=bob)", created(true).toString());

        GetPasskeyAuthenticationResponse assertion = new GetPasskeyAuthenticationResponse("cd", "ad", "sig", "uh");
        GetPasskeyAuthenticationResponseData signedIn = new GetPasskeyAuthenticationResponseData("platform", "i", "r", assertion, "public-key", "bob");
        assertEquals(signedIn, new GetPasskeyAuthenticationResponseData("platform", "i", "r",
                new GetPasskeyAuthenticationResponse("cd", "ad", "sig", "uh"), "public-key", "bob"));
        // Changing one field, the signature, is enough to break equality.
        assertNotEquals(assertion, new GetPasskeyAuthenticationResponse("cd", "ad", "other", "uh"));
        assertEquals("GetPasskeyAuthenticationResponseData(authenticatorAttachment=platform, id=i, rawId=r, response="
                + "GetPasskeyAuthenticationResponse(clientDataJSON=cd, authenticatorData=ad, signature=sig, userHandle=uh), type=public-key, username=bob)",
                signedIn.toString());
    }

    static AuthGenerateOptionResponseData signInOptions() {
        return new AuthGenerateOptionResponseData("rp", "ch", "preferred", List.of(new CredentialDescriptor("public-key", "k1", List.of("usb"))), 60000);
    }

    @Test
    public void serverModelsCompareByTypeAndComponents() {
        User user = new User("1", "bob", "555", "b@x");
        assertEquals(user, new User("1", "bob", "555", "b@x"));
        assertNotEquals(user, new User("1", "bob", "555", "c@x"));
        assertEquals("User(id=1, username=bob, phone=555, email=b@x)", user.toString());
        AuthVerifyResponse auth = new AuthVerifyResponse(true, "at", user, "rt");
        // The hash code follows the components, so a separately built but equal User gives the
        // same hash.
        assertEquals(auth.hashCode(), new AuthVerifyResponse(true, "at", new User("1", "bob", "555", "b@x"), "rt").hashCode());
        // AuthVerifyResponse and RegisterVerifyResponse hold the same components yet are unequal.
        // ExcludeCredential and CredentialDescriptor below behave the same way.
        assertNotEquals(auth, new RegisterVerifyResponse(true, "at", user, "rt"));
        // toString prints the nested User through its own toString.
        assertEquals("RegisterVerifyResponse(verified=false, accessToken=at, user=" + user + ", refreshToken=rt)",
                new RegisterVerifyResponse(false, "at", user, "rt").toString());
        AuthGenerateOptionResponseData signIn = signInOptions();
        assertEquals(signIn, signInOptions());
        assertEquals(signIn.hashCode(), signInOptions().hashCode());
        // The printed field order, ending with timeout and userVerification, differs from the
        // constructor's argument order.
        assertEquals("AuthGenerateOptionResponseData(rpId=rp, challenge=ch, allowCredentials=[CredentialDescriptor(type=public-key, "
                + "id=k1, transports=[usb])], timeout=60000, userVerification=preferred)", signIn.toString());
        ExcludeCredential excluded = new ExcludeCredential("public-key", "k1", List.of("usb"));
        assertEquals(excluded, new ExcludeCredential("public-key", "k1", List.of("usb")));
        assertNotEquals(excluded, new ExcludeCredential("public-key", "k1", List.of("nfc")));
        assertNotEquals(excluded, new CredentialDescriptor("public-key", "k1", List.of("usb")));
    }

    @Test
    public void passkeyExceptionCarriesCodeAndType() {
        PasskeyException e = new PasskeyException("denied", PasskeyErrorCode.NOT_ALLOWED);
        assertEquals("denied", e.getMessage());
        assertEquals(PasskeyErrorCode.NOT_ALLOWED, e.reason);
        // type is a fixed string, separate from the reason code.
        assertEquals("PASSKEY_ERROR", e.type);
    }

    @Test
    public void proxyFunctionOtherKinds() throws Exception {
        Notifier notifier = new Notifier();
        notifier.latch = new CountDownLatch(1);
        AssetDependencies value = new AssetDependencies();
        // Kind 0 hands the value to the notifier's result and counts its latch down to zero.
        new ProxyFunction(notifier, 0).invoke(value);
        assertSame(value, notifier.result);
        assertEquals(0, ((CountDownLatch) notifier.latch).getCount());

        List<String> items = new java.util.ArrayList<>(List.of("a", "b", "c", "d", "e", "f", "g"));
        // Kind 3 returns the items strictly between the two indexes. From 2 and 6 that is indexes
        // 3 to 5, which are d, e and f; from 2 and 3 it is nothing.
        assertEquals(List.of("d", "e", "f"), new ProxyFunction(items, 3).invoke(List.of(2, 6)));
        assertEquals(List.of(), new ProxyFunction(items, 3).invoke(List.of(2, 3)));

        n1.l job = new n1.l();
        // With kind 4, get() then fails with the inner IllegalStateException as its cause, not the
        // outer exception. A CancellationException cancels instead, and null is refused with
        // IllegalArgumentException.
        new ProxyFunction(job, 4).invoke(new RuntimeException("outer", new IllegalStateException("inner")));
        ExecutionException failed = assertThrows(ExecutionException.class, () -> job.a.get());
        assertTrue(failed.getCause() instanceof IllegalStateException);
        n1.l cancelled = new n1.l();
        new ProxyFunction(cancelled, 4).invoke(new CancellationException());
        assertTrue(cancelled.a.isCancelled());
        assertThrows(IllegalArgumentException.class, () -> new ProxyFunction(new n1.l(), 4).invoke(null));

        View view = new View(RuntimeEnvironment.getApplication());
        view.setTransitionName("hero");
        // Kind 6 gives true for an entry whose view has a transition name in the list, here hero.
        assertEquals(true, new ProxyFunction(List.of("hero"), 6).invoke(new AbstractMap.SimpleEntry<>("k", view)));
    }
}

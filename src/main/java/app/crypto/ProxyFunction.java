/*
 * One Function1 class whose invoke behaviour depends on the kind fixed at construction, with
 * target as the object each case works on. Kind 0 hands a result to a Notifier and releases its
 * latch. Kinds 1 and 2 build passkey JSON. Kind 3 slices a list strictly between two bounds. Kind
 * 4 passes a completion outcome on to a future. Kind 5 cancels a ListenableFuture. Any other kind
 * tests a map entry's view transition name against a collection.
 */
package app.crypto;

import static codec.Decoder.decode;
import static codec.Decoder.fromHex;

import android.view.View;

import app.assets.AssetDependencies;
import app.dispatch2.Notifier;
import passkey.AllowCredentialJsonBuilder;
import passkey.AuthGenerateOptionResponseData;
import passkey.CredentialDescriptor;
import passkey.PublicKeyParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class ProxyFunction extends Lambda implements Function1 {
    /**
     * Kinds 0 to 5 have their own cases; every other value reaches the map-entry case.
     */
    public final int kind;
    public final Object target;

    public ProxyFunction(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override // Function1
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                AssetDependencies value = (AssetDependencies) argument;
                Intrinsics.checkNotNullParameter(value, decode(fromHex("C911E9E7B7D7")));
                Notifier notifier = (Notifier) this.target;
                // The result is stored before countDown, so a thread returning from await on the
                // latch sees it.
                notifier.result = value;
                ((CountDownLatch) notifier.latch).countDown();
                return Unit.INSTANCE;
            case 1:
                JsonObjectBuilder jsonObjectBuilder = (JsonObjectBuilder) argument;
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$addJsonObject");
                PublicKeyParam credentialParameter = (PublicKeyParam) this.target;
                // Writes the parameter's type and alg under the keys "type" and "alg".
                JsonElementBuildersKt.put(jsonObjectBuilder, "type", credentialParameter.getType());
                JsonElementBuildersKt.put(jsonObjectBuilder, "alg", credentialParameter.getAlg());
                return Unit.INSTANCE;
            case 2:
                JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) argument;
                Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$putJsonArray");
                Iterator<CredentialDescriptor> credentials = ((AuthGenerateOptionResponseData) this.target).getAllowCredentials().iterator();
                while (credentials.hasNext()) {
                    // Adds one JSON object per allowed credential, in the iterator's order.
                    JsonElementBuildersKt.addJsonObject(jsonArrayBuilder, new AllowCredentialJsonBuilder(credentials.next(), 1));
                }
                return Unit.INSTANCE;
            case 3:
                List bounds = (List) argument;
                Intrinsics.checkNotNullParameter(bounds, "it");
                ArrayList items = (ArrayList) this.target;
                // bounds needs at least two numbers, and both bounds are excluded. For example,
                // [2, 5] gives the range 3..4, which is not empty, so subList(3, 5) returns items
                // 3 and 4. [2, 3] gives the empty range 3..2, so the result is an empty list.
                return IntProgression.Companion.fromClosedRange(((Number) bounds.get(0)).intValue() + 1, ((Number) bounds.get(1)).intValue() - 1, 1).isEmpty() ? CollectionsKt.emptyList() : CollectionsKt.toList(items.subList(((Number) bounds.get(0)).intValue() + 1, ((Number) bounds.get(1)).intValue()));
            case 4:
                Throwable error = (Throwable) argument;
                n1.l job = (n1.l) this.target;
                // A null error requires job.a to be done already; otherwise this throws
                // IllegalArgumentException.
                if (error == null) {
                    if (!job.a.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (error instanceof CancellationException) {
                    job.a.cancel(true);
                } else {
                    y1.j_2 future = job.a;
                    // The error is unwrapped by one level only, falling back to itself when it has
                    // no cause, and is then passed to k on job.a.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        error = cause;
                    }
                    future.k(error);
                }
                return Unit.INSTANCE;
            case 5:
                ((ListenableFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            default:
                Map.Entry entry = (Map.Entry) argument;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Collection names = (Collection) this.target;
                View view = (View) entry.getValue();
                // Returns true when the view's transition name appears in names.
                return CollectionsKt.contains(names, view.getTransitionName());
        }
    }
}

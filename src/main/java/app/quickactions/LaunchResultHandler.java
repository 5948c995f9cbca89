/*
 * Callback that inspects a Result once a launch action has been handled. A failure is logged with
 * its message under the QuickActionsAndroid tag, success is ignored, and Unit is returned in both
 * cases.
 */
package app.quickactions;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import result.Result;

public final class LaunchResultHandler extends Lambda implements Function1 {

    public LaunchResultHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object result) {
        Throwable error = Result.exceptionOrNull(((Result) result).value);
        if (error != null) {
            Log.e("QuickActionsAndroid", "Failed to handle launch action: " + error.getMessage());
        }
        return Unit.INSTANCE;
    }
}

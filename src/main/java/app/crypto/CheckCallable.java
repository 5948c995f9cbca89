/*
 * Runs the signature verification as a Task and turns its pass or fail into a CheckResult. It
 * casts target to SignatureVerifier and picks the signing-history path or the signatures path by
 * API level. A package that cannot be found counts as a failure.
 */
package app.crypto;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.runtime.Task;

/**
 * A check's task. Kind 3, the only one created, is the signature check: from API 28 it reads the
 * signing history, before that the signatures.
 */
public final class CheckCallable implements Task {
    public final int kind;
    public final Object target;
    public final Context context;

    public CheckCallable(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final CheckResult run() {
        // A target that is not a SignatureVerifier throws ClassCastException here, before any
        // check runs.
        SignatureVerifier verifier = (SignatureVerifier) this.target;
        boolean allowed;
        try {
            // VERSION_CODES.P is API 28, the first level whose package info carries signing
            // history.
            allowed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? verifier.verifySigningHistory(this.context) : verifier.verifySignatures(this.context);
        } catch (PackageManager.NameNotFoundException e) {
            // Without the package's own info there is nothing to compare, which fails as an empty
            // list does.
            allowed = false;
        }
        // Only the first flag can be false, so detected is true exactly when verification failed.
        // For example, allowed = false gives detected = true.
        return new CheckResult(allowed, true, true);
    }
}

/*
 * A subclass says whether it runs through isEnabled and does its work in runCheck, writing into
 * the three collections here. results and detections are keyed by name, so storing the same name
 * again replaces the value but keeps its first position. The secondary helpers build no JSON when
 * called: each adds a lambda that writes its key into the JSON object it is later given.
 */
package app.runtime;

import android.content.Context;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

import app.crypto.CheckResult;
import app.crypto.JsonEntryGroup;
import app.crypto.X509CertificateJson;

/**
 * Base of the security checks. It keeps what a check records: its result under the check's name,
 * the names it detected with their level, and the details (hashes, certificates, errors) as JSON
 * entries in secondary.
 */
public abstract class RecordBatcher {
    public final AppConfig config;
    public final LinkedHashMap<String, CheckResult> results = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> detections = new LinkedHashMap<>();
    public final JsonEntryGroup secondary = new JsonEntryGroup();

    public RecordBatcher(AppConfig config) {
        this.config = config;
    }

    public abstract boolean isEnabled();

    public abstract void runCheck(Context context);

    /**
     * Runs the task on the caller's thread and returns its result unchanged; an exception from run
     * propagates.
     */
    public static CheckResult evaluate(Task task) {
        return task.run();
    }

    /** Sets the flag's bits in flags, keeping the others. */
    public static void setFlag(AtomicInteger flags, int flag) {
        // accumulateAndGet retries the OR when another thread changed the value in between, so
        // concurrent flags are not lost. For example, 0b0101 with flag 0b0010 becomes 0b0111.
        flags.accumulateAndGet(flag, (value, bits) -> value | bits);
    }

    /**
     * Strictly greater: 2 gives false and 3 gives true.
     */
    public static boolean isGreaterThanTwo(int value) {
        return value > 2;
    }

    public final void storeResult(String name, CheckResult result) {
        this.results.put(name, result);
    }

    public final void store(int level, String name) {
        this.detections.put(name, level);
    }

    public final void addPairToSecondary(String key, String value) {
        this.secondary.items.add(json -> json.put(key, value));
    }

    public final void addEntriesToSecondary(String key, ArrayList<String> entries) {
        // The JSONArray is built inside the lambda, so it holds the list's contents at the time
        // the entry is applied.
        this.secondary.items.add(json -> json.put(key, new JSONArray(entries)));
    }

    /** The certificates go in as one array of their JSON forms. */
    public final void addListToSecondary(String key, ArrayList<X509Certificate> certificates) {
        // Each certificate is converted, in list order, only when the entry is applied; an empty
        // list gives an empty array.
        this.secondary.items.add(json -> {
            JSONArray array = new JSONArray();
            for (X509Certificate certificate : certificates) {
                array.put(X509CertificateJson.certificateToJson(certificate));
            }
            json.put(key, array);
        });
    }
}

/*
 * Helpers that launch MainActivity, send method calls into it the way the Dart side does, put
 * widgets on a Robolectric home screen and read what they show, and fill JSON templates with dates
 * relative to now.
 */
package com.pririmex.app;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.view.View;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import messaging.MethodCall;
import messaging.MethodResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does and plays the Dart side and the home screen for the tests. */
public final class AppHarness {
    public static final String NOT_IMPLEMENTED = "not implemented";

    public static MainActivity launch() {
        // setup() takes the activity through create, start and resume, so its engine and channels
        // are configured before any call.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Invokes a method as the Dart side does: the success value, "error code: message" or NOT_IMPLEMENTED. */
    public static Object call(MainActivity activity, String channel, String method, Object arguments) {
        // A one-element array lets the anonymous result store the reply. It is read straight after
        // invokeMethod, so a reply that has not come by then leaves null, the same as
        // success(null).
        Object[] reply = new Object[1];
        activity.engine.c.f.invokeMethod(channel, new MethodCall(method, arguments), new MethodResult() {
            public void success(Object result) {
                reply[0] = result;
            }

            public void error(String code, String message, Object details) {
                reply[0] = "error " + code + ": " + message;
            }

            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }

    /** Places one instance of the provider on the home screen (which runs its update) and returns its view. */
    public static View place(Class<? extends AppWidgetProvider> provider, int layout) {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(provider, layout);
        return shadowOf(manager).getViewFor(id);
    }

    public static String text(View root, int id) {
        View view = root.findViewById(id);
        // Any visibility other than VISIBLE, such as INVISIBLE or GONE, gives null. The cast
        // assumes the id names a TextView.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    /** JSON with single quotes; {today+N} and {now-N} (hours) are dates relative to now. */
    public static String json(String text) {
        // Only offsets from -9 to 200 are replaced. A negative n carries its own minus, so n = -3
        // matches {today-3}, and {now-2} becomes the instant two hours ago.
        for (int n = -9; n <= 200; n++) {
            text = text.replace("{today" + (n < 0 ? "" : "+") + n + "}", LocalDate.now().plusDays(n).toString())
                    .replace("{now-" + n + "}", Instant.now().minus(n, ChronoUnit.HOURS).toString());
        }
        // Quotes are swapped last, so any apostrophe in the text also becomes a double quote.
        return text.replace('\'', '"');
    }
}

/*
 * Runs the app once under Robolectric and prints what it does rather than asserting. A script of
 * method calls is read from the file named by the start.input property, expanded and sent through
 * the activity's messenger, with each reply printed. Then every widget provider is placed and its
 * visible views are listed. A second test clicks the tile services and prints the data of the
 * activity each one starts, and main runs both through JUnit.
 */
package com.pririmex.app;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.service.quicksettings.TileService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import messaging.BinaryMessenger;
import messaging.MethodCall;
import messaging.MethodResult;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Starts the app under Robolectric, the way Android does: launches MainActivity (which creates the
 * engine stand-in and configures it), plays the Dart side from the input file, one method call a
 * line ("channel method {json args}"), printing each reply, then places one instance of each
 * widget provider and prints what it shows, and taps each quick-settings tile and prints the link it
 * opens (at SDK 33, where Robolectric's tile shadow takes the tile's launch). In the input, {{today+N}} and {{now-Nh}} stand for
 * dates relative to the run. Not a test: run with
 * mvn -q test-compile exec:exec -Dstart.input=start/example.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // The tests read the input path from this property, so it must be set before JUnit runs
        // the class.
        System.setProperty("start.input", args[0]);
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 1 when any test fails, 0 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger messenger = activity.engine.c.f;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start.input")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // The split makes at most three parts, so spaces inside the JSON stay in the third.
            // Arguments must be a JSON object, since new JSONObject throws on anything else. A
            // line with only a channel and a method sends null.
            String[] parts = expand(line).split(" ", 3);
            Object arguments = parts.length > 2 ? fromJson(new JSONObject(parts[2])) : null;
            // The prefix is printed without a newline and the callback finishes the line, so a
            // reply that has not come before invokeMethod returns leaves the next output on this
            // line.
            System.out.print(parts[0] + " " + parts[1] + " -> ");
            messenger.invokeMethod(parts[0], new MethodCall(parts[1], arguments), new MethodResult() {
                public void success(Object result) {
                    System.out.println("success " + result);
                }

                public void error(String code, String message, Object details) {
                    System.out.println("error " + code + ": " + message);
                }

                public void notImplemented() {
                    System.out.println("not implemented");
                }
            });
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(activity));
        // providers and layouts are paired by index, so both arrays must keep the same length and
        // order.
        Class<?>[] providers = {AccountBalancesWidgetProvider.class, BudgetStatusWidgetProvider.class,
                NetWorthWidgetProvider.class, UpcomingBillsWidgetProvider.class, AddTransactionWidgetProvider.class};
        int[] layouts = {R.layout.widget_account_balances_small, R.layout.widget_budget_status_small,
                R.layout.widget_net_worth_small, R.layout.widget_upcoming_bills_small, R.layout.widget_add_transaction};
        for (int i = 0; i < providers.length; i++) {
            // The raw Class cast satisfies createWidget's bounded type. Creating the widget runs
            // the provider's update before its view is read.
            int id = widgets.createWidget((Class) providers[i], layouts[i]);
            System.out.println(providers[i].getSimpleName() + ":");
            print(widgets.getViewFor(id), "  ");
        }
    }

    @Test
    @Config(sdk = 33)
    public void clickTiles() {
        for (Class<?> tile : new Class<?>[] {AddReceiptTileService.class, AddTransactionTileService.class}) {
            // If the click starts no activity, getNextStartedActivity gives null and the print
            // below throws.
            Robolectric.setupService((Class<? extends TileService>) tile).onClick();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println(tile.getSimpleName() + " -> " + opened.getDataString());
        }
    }

    private static String expand(String line) {
        // Matches {{today+N}} or {{now-Nh}}, with a required sign and an optional h. For example,
        // {{today+2}} becomes the date two days ahead and {{now-3h}} the instant three hours back,
        // both in ISO form.
        Matcher m = Pattern.compile("\\{\\{(today|now)([+-]\\d+)h?}}").matcher(line);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            int n = Integer.parseInt(m.group(2));
            String value = m.group(1).equals("today") ? LocalDate.now().plusDays(n).toString()
                    : Instant.now().plus(n, ChronoUnit.HOURS).toString();
            // appendReplacement copies the text before the match, then the value. ISO dates hold
            // no $ or backslash, which it would treat specially.
            m.appendReplacement(out, value);
        }
        return m.appendTail(out).toString();
    }

    private static Object fromJson(Object value) throws Exception {
        // Converts recursively: objects become a LinkedHashMap in the order keys() returns, arrays
        // become an ArrayList, and JSONObject.NULL becomes null. Strings, numbers and booleans
        // pass through as parsed.
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(fromJson(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static void print(View view, String indent) {
        // Only views with a positive id get a resource name. Unnamed views are still walked.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        // A hidden view is printed only when named, and its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            if (name != null) {
                System.out.println(indent + name + " (hidden)");
            }
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + (name != null ? name : "text") + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && name != null) {
            System.out.println(indent + name + ": " + (((ImageView) view).getDrawable() != null ? "image" : "no image"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children get the same indent, so the tree prints as a flat list.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

/*
 * Keeps the home-screen widgets current. updateAllWidgets loads one snapshot, walks the providers
 * list in order, asks AppWidgetManager for each provider's placed ids and passes them to
 * updateWidgetIds, which builds the views once through that provider's factory and pushes the same
 * views to each id. The other static helpers set up one section's tap target, title and empty or
 * stale states, pick a palette from the appearance and night mode, pick between compact and wide
 * layouts by API level, and map a status code to a color.
 */
package app.widget;

import app.crypto.AndroidApiBridge;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import enums.EnumUtils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SizeF;
import android.view.View;
import android.widget.RemoteViews;

import com.pririmex.app.AccountBalancesWidgetProvider;
import com.pririmex.app.BudgetStatusWidgetProvider;
import com.pririmex.app.NetWorthWidgetProvider;
import com.pririmex.app.R;
import com.pririmex.app.UpcomingBillsWidgetProvider;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Refreshes the home-screen widgets: renders each provider's RemoteViews from the current snapshot
 * and applies them to every placed instance of that provider.
 */
public abstract class WidgetUpdater {

    /**
     * Each pair is a provider class and its widgetKind; updateAllWidgets casts the second element
     * to WidgetViewFactory, so any new entry must supply one, and list order sets update order.
     */
    public static final List<Pair> providers =
            CollectionsKt.listOf(new Pair[]{
                    new Pair(BudgetStatusWidgetProvider.class, BudgetStatusWidgetProvider.widgetKind),
                    new Pair(NetWorthWidgetProvider.class, NetWorthWidgetProvider.widgetKind),
                    new Pair(UpcomingBillsWidgetProvider.class, UpcomingBillsWidgetProvider.widgetKind),
                    new Pair(AccountBalancesWidgetProvider.class, AccountBalancesWidgetProvider.widgetKind)
            });

    /**
     * The default locale is captured once when the class loads, so a later locale change does not
     * reach this formatter.
     */
    public static final DateTimeFormatter dateFormat =
            DateTimeFormatter.ofPattern("MMM d", Locale.getDefault());

    public static void bindSection(Context ctx, RemoteViews views, int titleResId,
            Instant asOf, boolean hasData, String route, int requestCode, WidgetPalette palette) {
        // The tap target and background are set before any data checks, so they apply in the
        // empty, stale and fresh states alike.
        views.setOnClickPendingIntent(R.id.section_tap_region, WidgetSnapshotFiles.shortcutPendingIntent(requestCode, ctx, route));
        views.setInt(R.id.section_tap_region, "setBackgroundResource", palette.surfaceRes);
        views.setTextViewText(R.id.section_title, ctx.getString(titleResId));
        // Example: an asOf two days back gives an age of 172800000 ms, which is past the 36-hour
        // bound of 129600000 but below the 7-day bound of 604800000, so the tier is 2 and the data
        // shows dimmed. An asOf in the future gives a negative age and tier 1.
        Instant now = Instant.now();
        // Freshness tier: 1 recent, 2 at least 36 hours old, 3 at least 7 days old, 4 no timestamp.
        int tier = asOf == null ? 4 : (now.toEpochMilli() - asOf.toEpochMilli()) >= 604800000L ? 3 : (now.toEpochMilli() - asOf.toEpochMilli()) >= 129600000L ? 2 : 1;
        // Data at least 7 days old is hidden just like missing data, but it gets the "no recent
        // data" text instead.
        if (!hasData || tier == 3) {
            views.setViewVisibility(R.id.section_data_region, View.GONE);
            views.setViewVisibility(R.id.section_empty, View.VISIBLE);
            views.setViewVisibility(R.id.section_stale_label, View.GONE);
            views.setTextViewText(R.id.section_empty, ctx.getString(hasData ? R.string.widget_no_recent_data : R.string.widget_no_data));
        } else {
            // Tiers 1, 2 and 4 land here, so a null asOf with hasData true still shows the data,
            // labelled with unknown age.
            views.setViewVisibility(R.id.section_data_region, View.VISIBLE);
            views.setViewVisibility(R.id.section_empty, View.GONE);
            views.setViewVisibility(R.id.section_stale_label, View.VISIBLE);
            String label;
            if (tier == 4) {
                label = ctx.getString(R.string.widget_data_age_unknown);
            } else {
                // DateUtils builds abbreviated age text relative to the current clock at minute
                // resolution; asOf is never null on this path because tier 4 takes the other
                // branch.
                CharSequence relative = asOf == null ? "" : DateUtils.getRelativeTimeSpanString(asOf.toEpochMilli(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
                label = ctx.getString(R.string.widget_data_age, relative);
            }
            views.setTextViewText(R.id.section_stale_label, label);
            // Only tier 1 is fully opaque; tiers 2 and 4 draw the data at 0.55 alpha.
            views.setFloat(R.id.section_data_region, "setAlpha", tier == 1 ? 1.0F : 0.55F);
        }
    }

    public static WidgetPalette resolveColors(Context ctx, WidgetAppearance appearance) {
        // A null appearance counts as theme 0, which maps to -1 and the default palette, so case 1
        // can read appearance fields without a null check.
        int theme = appearance != null ? appearance.theme : 0;
        switch (theme == 0 ? -1 : ThemeIndexMap.themeIndex[EnumUtils.ordinal(theme)]) {
            case 1:
                // A configuration in night mode means the dark accent
                // is chosen. A null accent falls back to widget_dawn.
                Integer accent = (ctx.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? appearance.accentDarkArgb : appearance.accentArgb;
                return new WidgetPalette(accent != null ? accent : ctx.getColor(R.color.widget_dawn), ctx.getColor(R.color.widget_midnight),
                        ctx.getColor(R.color.widget_violet), R.drawable.widget_surface_dawn);

            case 2:
                return new WidgetPalette(ctx.getColor(R.color.widget_dawn), ctx.getColor(R.color.widget_midnight), ctx.getColor(R.color.widget_violet), R.drawable.widget_surface_dawn);

            default:
                return new WidgetPalette(ctx.getColor(R.color.widget_deep), ctx.getColor(R.color.widget_mist), ctx.getColor(R.color.widget_accent), R.drawable.widget_surface);
        }
    }

    public static void updateWidgetIds(Context ctx, AppWidgetManager manager, int[] ids,
            WidgetViewFactory factory, WidgetSnapshot snapshot) {
        RemoteViews views;
        try {
            views = factory.buildViews(ctx, snapshot);
        } catch (Exception e) {
            // Only the exception class name is logged, and on failure no id of this provider is
            // updated.
            Log.w("DataWidgets", ("widget render failed: " + e.getClass().getSimpleName()));
            return;
        }
        for (int i : ids) {
            manager.updateAppWidget(i, views);
        }
    }

    public static void updateAllWidgets(Context ctx) {
        AppWidgetManager manager = AppWidgetManager.getInstance(ctx);
        if (manager != null) {
            // Loaded once and shared by every provider, so all widgets in one pass render from the
            // same data.
            WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(ctx);
            for (Pair entry : providers) {
                Class<?> providerClass = (Class<?>) entry.getFirst();
                WidgetViewFactory factory = (WidgetViewFactory) entry.getSecond();
                int[] ids = null;
                try {
                    // Any failure looking up ids is swallowed and leaves ids null, which skips
                    // only this provider and keeps the loop going.
                    ids = manager.getAppWidgetIds(new ComponentName(ctx, providerClass));
                } catch (Exception e) {
                }
                if (ids != null && ids.length != 0) {
                    updateWidgetIds(ctx, manager, ids, factory, snapshot);
                }
            }
        }
    }

    public static RemoteViews chooseLayout(RemoteViews compact, RemoteViews wide, SizeF compactSize, SizeF wideSize) {
        // From Android S, both layouts go to the bridge in a map from size to layout; below it,
        // the wide layout and both sizes are ignored and the compact layout is returned unchanged.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? AndroidApiBridge.newRemoteViews(MapsKt.mapOf(new Pair(compactSize, compact), new Pair(wideSize, wide))) : compact;
    }

    public static int getStatusColor(Context ctx, int status) {
        // Status ordinal 1 maps to widget_pos, 2 to widget_neg, and any other value to
        // widget_mute.
        switch (EnumUtils.ordinal(status)) {
            case 1:
                return ctx.getColor(R.color.widget_pos);
            case 2:
                return ctx.getColor(R.color.widget_neg);
            default:
                return ctx.getColor(R.color.widget_mute);
        }
    }
}

/*
 * Reads the widget data kept in the app's files/widgets directory and turns it into a
 * WidgetSnapshot; it also draws the small bitmaps and builds the launch intents the widgets use.
 * loadSnapshot reads snapshot.json for structure and an optional amounts.json for money strings,
 * then parses each section with the opt* helpers. Those helpers map missing, null or malformed
 * values to null instead of throwing. Amounts are joined to list items by position, and only after
 * sameItemNames confirms both files list the same names. createChartBitmap sizes and allocates the
 * canvas that renderProgressBar paints on.
 */
package app.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class WidgetSnapshotFiles {
    /**
     * Five alpha factors in falling order, from fully opaque down to 0.28.
     */
    public static final float[] chartAlphas = {1.0f, 0.78f, 0.58f, 0.42f, 0.28f};

    /**
     * Accepts a JSON number or numeric string from 0 to 4294967295 and returns its low 32 bits as
     * an int. ARGB values above Integer.MAX_VALUE therefore come back negative: 4278190080 gives
     * -16777216. Numbers are truncated by longValue. Negative or larger values, and any other
     * type, give null.
     */
    public static Integer optUnsignedInt(String name, JSONObject data) {
        long n;
        // isNull is true both for an absent key and for JSON null.
        if (data.isNull(name)) return null;
        Object value = data.opt(name);
        if (value instanceof Number) {
            n = ((Number) value).longValue();
        } else {
            if (!(value instanceof String)) return null;
            Long lo = StringsKt.toLongOrNull((String) value);
            if (lo == null) return null;
            n = lo.longValue();
        }
        if (0 <= n ? n < 4294967296L : false) return Integer.valueOf((int) n);
        return null;
    }

    /**
     * Strokes an open arrowhead with its tip at (cx, cy) and arms reaching size back along both
     * axes, then rotates it by degrees; at 0 degrees it points right. Saving and restoring the
     * canvas keeps the translate and rotate from affecting later drawing.
     */
    public static void drawChevron(Canvas canvas, float cx, float cy, float degrees, float size, int color, float density) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        // Stroke width never drops below one pixel, even at a density under 1.
        p.setStrokeWidth(Math.max(1.0f, density));
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setColor(color);
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(degrees);
        Path path = new Path();
        float h = size;
        float back = -size;
        // The path runs from (-size, -size) to the tip at the origin and on to (-size, size),
        // forming a right-pointing V.
        path.moveTo(back, back);
        path.lineTo(0f, 0f);
        path.lineTo(back, h);
        canvas.drawPath(path, p);
        canvas.restore();
    }

    /**
     * First tries OffsetDateTime, which accepts an explicit offset such as +02:00, then falls back
     * to Instant.parse. A string that neither accepts, or a missing or empty value, gives null.
     */
    public static Instant optInstant(String name, JSONObject data) {
        String raw = optNonEmptyString(name, data);
        if (raw == null) return null;
        try {
            return OffsetDateTime.parse(raw).toInstant();
        } catch (DateTimeParseException unused) {
            try {
                return Instant.parse(raw);
            } catch (DateTimeParseException unused2) {
                return null;
            }
        }
    }

    /**
     * Numbers are truncated by intValue, so 12.9 gives 12. Strings go through toIntOrNull. Booleans,
     * arrays and objects give null.
     */
    public static Integer optInt(String name, JSONObject data) {
        // A missing key and JSON null both give null before any type check.
        if (data.isNull(name)) return null;
        Object value = data.opt(name);
        if (value instanceof Number) {
            return Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof String) {
            return StringsKt.toIntOrNull((String) value);
        }
        return null;
    }

    public static Intent shortcutIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://shortcut".concat(path))).setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_VIE\u2026t.FLAG_ACTIVITY_NEW_TASK)");
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
        ActivityInfo ownActivity = Intrinsics.areEqual(activityInfo != null ? activityInfo.packageName : null, context.getPackageName()) ? activityInfo : null;
        if (ownActivity != null) {
            intent.setComponent(new ComponentName(ownActivity.packageName, ownActivity.name));
        }
        return intent;
    }

    /**
     * Returns null when snapshot.json is missing, unreadable or its "v" is not 1. Otherwise each
     * section found in the file is parsed, and absent ones stay null. amounts.json is optional and
     * counts as absent when its "v" is not 1; every amount field is then null while the rest still
     * loads.
     */
    public static WidgetSnapshot loadSnapshot(Context context) {
        BudgetSection budget;
        NetWorthSection netWorth;
        BillsSection bills;
        AccountsSection accounts;
        File dir = new File(context.getFilesDir(), "widgets");
        JSONObject snapshotJson = readJsonFile(new File(dir, "snapshot.json"));
        if (snapshotJson == null || snapshotJson.optInt("v", -1) != 1) {
            return null;
        }
        JSONObject amountsJson = readJsonFile(new File(dir, "amounts.json"));
        if (amountsJson != null && amountsJson.optInt("v", -1) != 1) {
            amountsJson = null;
        }
        // A bad or missing timestamp only nulls this field; it does not reject the snapshot.
        Instant generatedAt = optInstant("generatedAt", snapshotJson);
        JSONObject appearanceJson = snapshotJson.optJSONObject("appearance");
        WidgetAppearance widgetAppearance = null;
        if (appearanceJson != null) {
            String theme = optNonEmptyString("theme", appearanceJson);
            boolean isAccent = Intrinsics.areEqual(theme, "accent");
            // Theme ids: "accent" gives 2, "neutral" gives 3, and anything else, including a
            // missing theme, gives 1.
            int themeId = 1;
            if (isAccent) {
                themeId = 2;
            } else if (Intrinsics.areEqual(theme, "neutral")) {
                themeId = 3;
            }
            // Both colors are read whatever the theme, so non-accent appearances still carry them.
            Integer accentArgb = optUnsignedInt("accentArgb", appearanceJson);
            Integer accentDarkArgb = optUnsignedInt("accentDarkArgb", appearanceJson);
            // The accent theme needs both colors; otherwise fall back to the default theme.
            if (themeId == 2 && (accentArgb == null || accentDarkArgb == null)) {
                widgetAppearance = new WidgetAppearance(1, accentArgb, accentDarkArgb);
            } else {
                widgetAppearance = new WidgetAppearance(themeId, accentArgb, accentDarkArgb);
            }
        }
        JSONObject budgetJson = snapshotJson.optJSONObject("budget");
        JSONObject budgetAmounts = amountsJson != null ? amountsJson.optJSONObject("budget") : null;
        if (budgetJson == null) {
            budget = null;
        } else {
            List<JSONObject> groups = jsonObjects(budgetJson.optJSONArray("groups"));
            // A missing amounts section or array gives an empty list, which matches only an empty
            // groups list in sameItemNames.
            List<JSONObject> groupAmounts = jsonObjects(budgetAmounts != null ? budgetAmounts.optJSONArray("groups") : null);
            // Amounts are matched by position, so only use them when both files list the same names.
            boolean sameNames;
            if (budgetAmounts == null || !sameItemNames(groups, groupAmounts)) {
                sameNames = false;
            } else {
                sameNames = true;
            }
            Instant asOf = optInstant("asOf", budgetJson);
            String periodLabel = optNonEmptyString("periodLabel", budgetJson);
            // A malformed periodEnd is swallowed and stays null, without rejecting the section.
            LocalDate periodEnd = null;
            try {
                String periodEndText = optNonEmptyString("periodEnd", budgetJson);
                if (periodEndText != null) {
                    periodEnd = LocalDate.parse(periodEndText);
                }
            } catch (DateTimeParseException unused) {
            }
            Integer percentSpentRaw = optInt("percentSpent", budgetJson);
            // percentSpent is floored at 0 but has no upper cap, so 130 stays 130. percentElapsed
            // below is capped at 100 but not floored.
            Integer percentSpent = percentSpentRaw != null ? Integer.valueOf(Math.max(0, percentSpentRaw.intValue())) : null;
            Integer percentElapsedRaw = optInt("percentElapsed", budgetJson);
            Integer percentElapsed = percentElapsedRaw != null ? Integer.valueOf(RangesKt.coerceAtMost(percentElapsedRaw.intValue(), 100)) : null;
            String statusText = optNonEmptyString("status", budgetJson);
            // Status mapping: on_track gives 1, warn gives 2, over gives 3, and any other or
            // missing text gives 4. Each group uses the same mapping.
            int status = statusText != null ? Intrinsics.areEqual(statusText, "on_track") ? 1 : Intrinsics.areEqual(statusText, "warn") ? 2 : Intrinsics.areEqual(statusText, "over") ? 3 : 4 : 4;
            // totalRemaining is kept only when the group names agree, even though it is not a
            // per-group value.
            String totalRemaining = (!sameNames || budgetAmounts == null) ? null : optNonEmptyString("totalRemaining", budgetAmounts);
            Iterable<JSONObject> iterable = groups;
            ArrayList parsedGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (JSONObject group : iterable) {
                int nextIndex = index + 1;
                // This is true only once the counter has wrapped past Integer.MAX_VALUE, and then
                // an exception is thrown.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // A missing or empty name becomes "", which marks the group for removal below.
                String groupName = optNonEmptyString("name", group);
                if (groupName == null) {
                    groupName = "";
                }
                Integer percentRaw = optInt("percent", group);
                Integer percent = percentRaw != null ? Integer.valueOf(Math.max(0, percentRaw.intValue())) : null;
                String groupStatusText = optNonEmptyString("status", group);
                int groupStatus = groupStatusText != null ? Intrinsics.areEqual(groupStatusText, "on_track") ? 1 : Intrinsics.areEqual(groupStatusText, "warn") ? 2 : Intrinsics.areEqual(groupStatusText, "over") ? 3 : 4 : 4;
                JSONObject groupAmount;
                // Takes the amount at the same position; getOrNull gives null for an index past
                // the end instead of throwing.
                String remaining = (!sameNames || (groupAmount = (JSONObject) CollectionsKt.getOrNull(groupAmounts, index)) == null) ? null : optNonEmptyString("remaining", groupAmount);
                parsedGroups.add(new BudgetGroup(groupName, percent, groupStatus, remaining));
                index = nextIndex;
            }
            // Groups are filtered only after the amount lookup, so dropping a nameless group
            // cannot shift the positions used to match groupAmounts.
            ArrayList namedGroups = new ArrayList();
            for (Object obj : parsedGroups) {
                if (((BudgetGroup) obj).name.length() > 0) {
                    namedGroups.add(obj);
                }
            }
            budget = new BudgetSection(asOf, periodLabel, periodEnd, percentSpent, percentElapsed, status, totalRemaining, namedGroups);
        }
        JSONObject netWorthJson = snapshotJson.optJSONObject("netWorth");
        JSONObject netWorthAmounts = amountsJson != null ? amountsJson.optJSONObject("netWorth") : null;
        if (netWorthJson == null) {
            netWorth = null;
        } else {
            Instant asOf = optInstant("asOf", netWorthJson);
            String directionText = optNonEmptyString("direction", netWorthJson);
            // Direction mapping: up gives 1, down gives 2, flat gives 3, and anything else gives
            // 4.
            int direction = directionText != null ? Intrinsics.areEqual(directionText, "up") ? 1 : Intrinsics.areEqual(directionText, "down") ? 2 : Intrinsics.areEqual(directionText, "flat") ? 3 : 4 : 4;
            String changePercent = optNonEmptyString("changePercent", netWorthJson);
            ArrayList spark = null;
            // A spark that is null, missing or not an array leaves spark null.
            if (!netWorthJson.isNull("spark")) {
                JSONArray sparkJson = netWorthJson.optJSONArray("spark");
                if (sparkJson != null) {
                    // Only the first 64 points are read; extra points are ignored.
                    ArrayList points = new ArrayList(Math.min(sparkJson.length(), 64));
                    int min = Math.min(sparkJson.length(), 64);
                    boolean valid = true;
                    for (int i = 0; i < min; i++) {
                        Object opt = sparkJson.opt(i);
                        Integer num = null;
                        if (opt instanceof Number) {
                            // Fractional numbers are truncated by intValue, so 12.9 gives 12.
                            num = Integer.valueOf(((Number) opt).intValue());
                        } else if (opt instanceof String) {
                            num = StringsKt.toIntOrNull((String) opt);
                        }
                        // Any unreadable point discards the whole line.
                        if (num == null) {
                            valid = false;
                            break;
                        }
                        // Each point is capped at 1000 with no lower bound: -5 stays -5 and 1200
                        // becomes 1000.
                        points.add(Integer.valueOf(RangesKt.coerceAtMost(num.intValue(), 1000)));
                    }
                    // Fewer than two points cannot form a line, so spark then stays null.
                    if (valid && points.size() >= 2) {
                        spark = points;
                    }
                }
            }
            String rangeLabel = optNonEmptyString("rangeLabel", netWorthJson);
            // Net worth has no item list, so amount and change are used without a name check
            // whenever amounts.json has a netWorth object.
            netWorth = new NetWorthSection(asOf, direction, changePercent, spark, rangeLabel, netWorthAmounts != null ? optNonEmptyString("amount", netWorthAmounts) : null, netWorthAmounts != null ? optNonEmptyString("change", netWorthAmounts) : null);
        }
        JSONObject billsJson = snapshotJson.optJSONObject("bills");
        JSONObject billsAmounts = amountsJson != null ? amountsJson.optJSONObject("bills") : null;
        if (billsJson == null) {
            bills = null;
        } else {
            List<JSONObject> items = jsonObjects(billsJson.optJSONArray("items"));
            List<JSONObject> itemAmounts = jsonObjects(billsAmounts != null ? billsAmounts.optJSONArray("items") : null);
            boolean sameNames;
            if (billsAmounts == null || !sameItemNames(items, itemAmounts)) {
                sameNames = false;
            } else {
                sameNames = true;
            }
            Instant asOf = optInstant("asOf", billsJson);
            Integer countRaw = optInt("count", billsJson);
            // count is floored at 0, and an unparsable count stays null.
            Integer count = countRaw != null ? Integer.valueOf(Math.max(0, countRaw.intValue())) : null;
            Iterable<JSONObject> iterable = items;
            ArrayList parsedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (JSONObject item : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String itemName = optNonEmptyString("name", item);
                if (itemName == null) {
                    itemName = "";
                }
                // A missing or malformed date leaves dueDate null without dropping the item.
                LocalDate dueDate = null;
                try {
                    String dateText = optNonEmptyString("date", item);
                    if (dateText != null) {
                        dueDate = LocalDate.parse(dateText);
                    }
                } catch (DateTimeParseException unused) {
                }
                JSONObject itemAmount;
                // The amount is matched by position, as with budget groups, and only when all
                // names agree.
                parsedItems.add(new BillItem(itemName, dueDate, (!sameNames || (itemAmount = (JSONObject) CollectionsKt.getOrNull(itemAmounts, index)) == null) ? null : optNonEmptyString("amount", itemAmount)));
                index = nextIndex;
            }
            // Filtered after matching, for the same position reason as budget groups.
            ArrayList namedItems = new ArrayList();
            for (Object obj : parsedItems) {
                if (((BillItem) obj).name.length() > 0) {
                    namedItems.add(obj);
                }
            }
            bills = new BillsSection(asOf, count, namedItems);
        }
        JSONObject accountsJson = snapshotJson.optJSONObject("accounts");
        JSONObject accountsAmounts = amountsJson != null ? amountsJson.optJSONObject("accounts") : null;
        if (accountsJson == null) {
            accounts = null;
        } else {
            List<JSONObject> items = jsonObjects(accountsJson.optJSONArray("items"));
            List<JSONObject> itemAmounts = jsonObjects(accountsAmounts != null ? accountsAmounts.optJSONArray("items") : null);
            // Same name check as bills. When it fails, totalCash and every balance are left null.
            boolean sameNames = (accountsAmounts == null || !sameItemNames(items, itemAmounts)) ? false : true;
            Instant asOf = optInstant("asOf", accountsJson);
            // Unlike the bills count, this count is not floored, so a negative value passes
            // through.
            Integer count = optInt("count", accountsJson);
            String totalCash = (!sameNames || accountsAmounts == null) ? null : optNonEmptyString("totalCash", accountsAmounts);
            Iterable<JSONObject> iterable = items;
            ArrayList parsedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            int index = 0;
            for (JSONObject item : iterable) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String itemName = optNonEmptyString("name", item);
                if (itemName == null) {
                    itemName = "";
                }
                String institution = optNonEmptyString("institution", item);
                // share is later capped at 1000 with no lower bound.
                Integer share = optInt("share", item);
                JSONObject itemAmount;
                parsedItems.add(new AccountItem(itemName, institution, share != null ? Integer.valueOf(RangesKt.coerceAtMost(share.intValue(), 1000)) : null, (!sameNames || (itemAmount = (JSONObject) CollectionsKt.getOrNull(itemAmounts, index)) == null) ? null : optNonEmptyString("balance", itemAmount)));
                index = nextIndex;
            }
            ArrayList namedItems = new ArrayList();
            for (Object obj : parsedItems) {
                if (((AccountItem) obj).name.length() > 0) {
                    namedItems.add(obj);
                }
            }
            accounts = new AccountsSection(asOf, count, totalCash, namedItems);
        }
        return new WidgetSnapshot(generatedAt, widgetAppearance, budget, netWorth, bills, accounts);
    }

    /**
     * Keeps only the entries that are JSON objects, in order, so a string or number in the array
     * shifts later positions down. A null array gives an empty list.
     */
    public static List jsonObjects(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList list = new ArrayList(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }

    /**
     * True when both lists have the same size and the same name at each position. Missing and
     * empty names both read as null and so count as equal, and two empty lists are equal.
     */
    public static boolean sameItemNames(List list, List list2) {
        if (list.size() != list2.size()) {
            return false;
        }
        Iterable indices = CollectionsKt.getIndices((Collection) list);
        // An empty index range skips the loop and falls through to true.
        if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            Iterator iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                if (!Intrinsics.areEqual(optNonEmptyString("name", (JSONObject) list.get(index)), optNonEmptyString("name", (JSONObject) list2.get(index)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Converts dp to pixels with Math.round, so 100.4 dp at scale 1 gives 100 px. Returns null for
     * a zero or negative size, for a size over the caps, or when allocation fails, so callers must
     * handle null. Otherwise the bitmap starts fully transparent.
     */
    public static Bitmap createChartBitmap(float widthDp, float heightDp, float chartScaleFactor) {
        int width = Math.round(widthDp * chartScaleFactor);
        int height = Math.round(heightDp * chartScaleFactor);
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Computed in long so that large sizes cannot overflow int. At 4 bytes per ARGB_8888
        // pixel, the 4194304-byte limit equals 1048576 pixels, so the 1000000-pixel limit is met
        // first. For example, 1200 x 900 = 1080000 px is rejected, while 900 x 300 = 270000 px is
        // allowed.
        long pixels = (long) width * height;
        long bytes = pixels * 4L;
        if (bytes > 4194304 || pixels > 1000000) {
            Log.w("WidgetChartBitmaps", "chart skipped: " + width + "x" + height + " px exceeds the bitmap cap");
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            return bitmap;
        } catch (OutOfMemoryError unused) {
            Log.w("WidgetChartBitmaps", "chart skipped: " + bytes + " bytes could not be allocated");
            return null;
        } catch (IllegalArgumentException unused2) {
            Log.w("WidgetChartBitmaps", "chart skipped: " + width + "x" + height + " is not a drawable size");
            return null;
        }
    }

    /**
     * Paints a pill-shaped bar: the full track, then the accent fill from the left, then an
     * optional elapsed marker, and a chevron when fillPercent is over 100. Pixel size comes from
     * dp times screen density. Null is returned when createChartBitmap refuses the size.
     */
    public static Bitmap renderProgressBar(Context context, float widthDp, float heightDp, int fillPercent, Integer elapsedPercent, int accent, int track, int inkColor) {
        float density = context.getResources().getDisplayMetrics().density;
        Bitmap chartBitmap = WidgetSnapshotFiles.createChartBitmap(widthDp, heightDp, density);
        if (chartBitmap == null) {
            return null;
        }
        Canvas canvas = new Canvas(chartBitmap);
        float wPx = chartBitmap.getWidth();
        float hPx = chartBitmap.getHeight();
        // A corner radius of half the height makes both ends fully round.
        float radius = hPx / 2.0f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(track);
        canvas.drawRoundRect(new RectF(0.0f, 0.0f, wPx, hPx), radius, radius, paint);
        // Fill is capped at 100 so it never passes the track, and a zero or negative fill draws
        // nothing. A 300 px bar at 40 gets a 120 px fill.
        int fill = RangesKt.coerceAtMost(fillPercent, 100);
        if (fill > 0) {
            paint.setColor(accent);
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (wPx * fill) / 100.0f, hPx), radius, radius, paint);
        }
        // The marker keeps the ink's RGB at 70% of its alpha, so opaque ink with alpha 255 gives
        // alpha 178.
        int markerColor = Color.argb((int) (Color.alpha(inkColor) * RangesKt.coerceAtMost(0.7f, 1.0f)), Color.red(inkColor), Color.green(inkColor), Color.blue(inkColor));
        if (elapsedPercent != null) {
            int elapsed = RangesKt.coerceAtMost(elapsedPercent.intValue(), 100);
            float markerWidth = 1.5f * density;
            // The marker is pulled back by its own width so it stays inside at 100. With 300 px
            // and density 2, x becomes 297 instead of 300.
            float markerX = RangesKt.coerceAtMost((wPx * elapsed) / 100.0f, wPx - markerWidth);
            paint.setColor(markerColor);
            Path path = new Path();
            path.addRoundRect(new RectF(0.0f, 0.0f, wPx, hPx), radius, radius, Path.Direction.CW);
            canvas.save();
            // Clipping to the rounded track keeps the marker from showing outside the round ends.
            canvas.clipPath(path);
            canvas.drawRect(new RectF(markerX, 0.0f, markerWidth + markerX, hPx), paint);
            canvas.restore();
        }
        // Tests the raw fillPercent, not the value after coerceAtMost. The chevron sits 0.45 * height in
        // from the right with arms of 0.22 * height, so a 30 px bar gives 13.5 px and 6.6 px.
        if (fillPercent > 100) {
            WidgetSnapshotFiles.drawChevron(canvas, wPx - (hPx * 0.45f), radius, 0.0f, hPx * 0.22f, markerColor, density);
        }
        return chartBitmap;
    }

    /**
     * A matching existing PendingIntent is updated rather than duplicated.
     */
    public static PendingIntent shortcutPendingIntent(int requestCode, Context context, String path) {
        // requestCode is part of a PendingIntent's identity, so distinct codes keep distinct
        // intents. FLAG_IMMUTABLE stops the receiver from altering the intent.
        PendingIntent activity = PendingIntent.getActivity(context, requestCode, WidgetSnapshotFiles.shortcutIntent(context, path), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Intrinsics.checkNotNullExpressionValue(activity, "getActivity(\n           \u2026UPDATE_CURRENT,\n        )");
        return activity;
    }

    /**
     * Writes content to a sibling file ending in .tmp, then renames it over the target. If that
     * rename fails, the target is deleted and the rename retried; between those two steps the
     * target is absent, so a reader can briefly find no file. If the retry fails too, the temp
     * file is removed and false returned. Any exception is logged with only the content length and
     * exception class, and also gives false.
     */
    public static boolean writeFileAtomically(File file, String content) {
        try {
            File tmpFile = new File(file.getParentFile(), file.getName() + ".tmp");
            FilesKt.writeText(tmpFile, content, Charsets.UTF_8);
            if (tmpFile.renameTo(file)) {
                return true;
            }
            file.delete();
            boolean renamed = tmpFile.renameTo(file);
            if (renamed) {
                return renamed;
            }
            tmpFile.delete();
            return renamed;
        } catch (Exception e) {
            Log.w("WidgetSnapshotStore", "snapshot write failed (" + content.length() + " chars): " + e.getClass().getSimpleName());
            return false;
        }
    }

    /**
     * A missing file returns null without logging. An unreadable file or invalid JSON is logged by
     * exception class only and also returns null.
     */
    public static JSONObject readJsonFile(File file) {
        try {
            return file.exists() ? new JSONObject(FilesKt.readText(file, Charsets.UTF_8)) : null;
        } catch (Exception e) {
            Log.w("WidgetSnapshotStore", "snapshot read failed: ".concat(e.getClass().getSimpleName()));
            return null;
        }
    }

    /**
     * Missing keys, JSON null and empty strings all give null. optString turns non-string values
     * into text, so a number 12 gives "12".
     */
    public static String optNonEmptyString(String name, JSONObject data) {
        if (data.isNull(name)) return null;
        String value = data.optString(name, "");
        Intrinsics.checkNotNullExpressionValue(value, "it");
        if (value.length() > 0) return value;
        return null;
    }
}

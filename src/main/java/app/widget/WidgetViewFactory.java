/*
 * Fills RemoteViews for four home-screen widgets from a WidgetSnapshot: account balances, upcoming
 * bills, budget status and net worth. Their charts are drawn into bitmaps with Canvas. buildViews
 * picks the widget by the kind field and resolves one WidgetPalette. It then runs the matching
 * static update method twice, once for a small and once for a wide layout, and hands both to
 * WidgetUpdater.chooseLayout. Each update method first passes a hasData flag to
 * WidgetUpdater.bindSection and returns right after that call when data is missing. Account shares
 * and spark values use a 0–1000 scale, and budget percents use 0–100.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.pririmex.app.AccountBalancesWidgetProvider;
import com.pririmex.app.BudgetStatusWidgetProvider;
import com.pririmex.app.NetWorthWidgetProvider;
import com.pririmex.app.R;
import com.pririmex.app.UpcomingBillsWidgetProvider;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import enums.EnumUtils;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class WidgetViewFactory {

  /** Method name invoked through RemoteViews.setInt to tint a view. */
  private static final String SET_COLOR_FILTER = "setColorFilter";
  /**
   * Selects the widget that buildViews builds: 0 is account balances, 1 budget status, 2 net
   * worth, and any other value upcoming bills. It is final, so one instance always builds the same
   * widget.
   */
  public final int kind;

  public WidgetViewFactory(int kind) {
    this.kind = kind;
  }

  // ---- AccountBalancesWidget ----------------------------------------------

  public static void updateAccountBalances(
      Context context,
      RemoteViews views,
      AccountsSection section,
      Instant asOf,
      int maxItems,
      boolean wide,
      WidgetPalette palette) {
    // Only a null section counts as no data here. bindSection still runs in that case, and the
    // method then stops before touching any account views.
    boolean hasData = section != null;
    WidgetUpdater.bindSection(context, views, R.string.widget_name_account_balances, asOf, hasData,
        "/settings/accounts", 55924, palette);
    if (!hasData) {
        return;
    }
    if (section == null) {
        throw new IllegalArgumentException("Required value was null.");
    }
    // count is the full number of accounts and may exceed items.size(). It sets the plural title
    // here and, below, decides whether a rest segment is added to the bar.
    Integer count = section.count;
    if (count != null) {
        views.setTextViewText(
            R.id.appWidgetLabel,
            context.getString(
                R.string.widget_format_title_with_count,
                context.getString(R.string.widget_name_account_balances),
                context.getResources().getQuantityString(R.plurals.widget_format_account_count, count.intValue(), count)
            )
        );
    }
    // A missing total hides its view rather than showing empty text.
    String totalCash = section.totalCash;
    if (totalCash != null) {
        views.setTextViewText(R.id.widgetAccountTotal, totalCash);
        views.setContentDescription(R.id.widgetAccountTotal, totalCash);
        views.setViewVisibility(R.id.widgetAccountTotal, View.VISIBLE);
    } else {
        views.setViewVisibility(R.id.widgetAccountTotal, View.GONE);
    }
    List<AccountItem> items = section.items;
    // The empty-state view shows only when there are no items. The bar and row code below still
    // runs, and with no items every row ends up GONE.
    views.setViewVisibility(R.id.widgetAccountEmpty, items.isEmpty() ? View.VISIBLE : View.GONE);

    // --- Proportion bar -----------------------------------------------------
    List<Integer> shares = new ArrayList<>();
    // Collects only the non-null shares; the size comparison below then tells whether any item
    // lacked one.
    for (AccountItem item : items) {
        Integer accountShare = item.share;
        if (accountShare != null) {
            shares.add(accountShare);
        }
    }
    Bitmap accountBar = null;
    // Only drawn when every shown account has a share.
    if (!shares.isEmpty() && shares.size() == items.size()) {
        // The sum uses the raw shares, before any clamping. Example: shares 400 and 300 sum to
        // 700, which leaves a restShare of 300 per mille.
        int shareSum = 0;
        for (Integer share : shares) {
            shareSum += share.intValue();
        }
        int restShare = 1000 - shareSum;
        // has more accounts than shown
        boolean hasMoreAccounts = (count != null ? count.intValue() : items.size()) > items.size();
        float widthDp = wide ? 226.0F : 90.0F;
        float heightDp = wide ? 14.0F : 12.0F;
        Integer rest = restShare;
        // The rest segment is kept only when some accounts are not shown and they hold at least 10
        // per mille (1%). Example: count 5 with two items of 400 and 300 keeps a rest of 300,
        // while shares summing to 995 drop it.
        if (!hasMoreAccounts || restShare < 10) {
            rest = null;
        }
        int accentColor = palette.accent;
        int trackColor = palette.track;
        // Each share is capped at 1000; the 10 is only the fallback capacity hint.
        List<Integer> clampedShares = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shares, 10));
        for (Integer share : shares) {
            clampedShares.add(Integer.valueOf(RangesKt.coerceAtMost(share.intValue(), 1000)));
        }
        List<Integer> positiveShares = new ArrayList<>();
        // Zero and negative shares get no segment, so they take neither width nor a gap.
        for (Integer share : clampedShares) {
            if (share.intValue() > 0) {
                positiveShares.add(share);
            }
        }
        // If no positive share is left, no bitmap is created and the bar stays hidden.
        if (!positiveShares.isEmpty()) {
            float density = context.getResources().getDisplayMetrics().density;
            accountBar = WidgetSnapshotFiles.createChartBitmap(widthDp, heightDp, density);
            if (accountBar != null) {
                Canvas canvas = new Canvas(accountBar);
                float height = accountBar.getHeight();
                // A corner radius of half the height gives each segment fully rounded ends.
                float radius = height / 2.0F;
                // The gap between segments is 2 dp, converted to pixels with the display density.
                float gap = density * 2.0F;
                Integer restSegment;
                if (rest != null) {
                    // The rest is capped at 1000 and dropped when it is not positive. It is
                    // appended as the last segment, which the color choice below relies on.
                    int clampedRest = RangesKt.coerceAtMost((int) rest, 1000);
                    restSegment = clampedRest;
                    if (clampedRest <= 0) {
                        restSegment = null;
                    }
                } else {
                    restSegment = null;
                }
                List<Float> segments = new ArrayList<>(positiveShares.size() + 1);
                for (Integer share : positiveShares) {
                    segments.add(Float.valueOf(share.intValue()));
                }
                if (restSegment != null) {
                    segments.add(Float.valueOf(restSegment.intValue()));
                }
                // total is the sum of the segment weights. Widths are scaled to it, so the
                // segments need not add up to 1000.
                float total = 0.0F;
                for (Float segment : segments) {
                    total = segment.floatValue() + total;
                }
                float available;
                // available is the bitmap width minus one gap between each pair of segments, and a
                // zero total or no width left hides the bar. Example: a 300 px bitmap at density 3
                // (gap 6) with segments 400, 300 and 300 gives available 288 and spans of 115.2,
                // 86.4 and 86.4 px.
                if (!(total <= 0.0F)
                        && !((available = accountBar.getWidth() - (segments.size() - 1) * gap) <= 0.0F)) {
                    int segmentCount = segments.size();
                    float[] spans = new float[segmentCount];
                    for (int i = 0; i < segmentCount; i++) {
                        spans[i] = segments.get(i).floatValue() * available / total;
                    }
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    float cursor = 0.0F;
                    for (int i = 0; i < segmentCount; i++) {
                        float span = spans[i];
                        int segmentColor;
                        // The last segment is the rest only when restSegment is non-null, and it
                        // then takes the track color. Other segments take the accent at a fading
                        // alpha from chartAlphas, with the index capped at 4, so the sixth segment
                        // onward reuses the fifth factor.
                        if (restSegment != null && i == segmentCount - 1) {
                            segmentColor = trackColor;
                        } else {
                            int alphaIndex = i > 4 ? 4 : i;
                            float alphaFactor = WidgetSnapshotFiles.chartAlphas[alphaIndex];
                            float accentAlpha = Color.alpha(accentColor);
                            // The factor scales the accent's own alpha and is capped at 1, so it
                            // can only lower that alpha; the RGB channels stay the accent's.
                            segmentColor = Color.argb((int) (RangesKt.coerceAtMost(alphaFactor, 1.0F) * accentAlpha),
                                    Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor));
                        }
                        paint.setColor(segmentColor);
                        canvas.drawRoundRect(new RectF(cursor, 0.0F, cursor + span, height), radius, radius, paint);
                        // Moves past this segment and one gap; together the spans and gaps fill
                        // the bitmap width.
                        cursor = span + gap + cursor;
                    }
                } else {
                    accountBar = null;
                }
            }
        }
    }

    if (accountBar != null) {
        views.setImageViewBitmap(R.id.widgetAccountBar, accountBar);
        views.setViewVisibility(R.id.widgetAccountBar, View.VISIBLE);
    } else {
        views.setViewVisibility(R.id.widgetAccountBar, View.GONE);
    }
    // Shown in place of a null balance, with a separate spoken description for accessibility.
    String amountHidden = context.getString(R.string.widget_data_amount_hidden);
    String amountDescription = context.getString(R.string.widget_data_amount_hidden_description);
    // --- Rows ---------------------------------------------------------------
    int index = 0;
    // Only the first maxItems row layouts are touched, and rows beyond them keep what the layout
    // defines. Row i shows items[i], or is hidden when that item does not exist.
    for (Object element : CollectionsKt.take(AccountBalancesWidgetProvider.rowLayouts, maxItems)) {
        int next = index + 1;
        // index turns negative only on int overflow, which throwIndexOverflow reports.
        if (index < 0) {
            CollectionsKt.throwIndexOverflow();
        }
        AccountRow row = (AccountRow) element;
        AccountItem item = CollectionsKt.getOrNull(items, index);
        if (item == null) {
            views.setViewVisibility(row.row, View.GONE);
        } else {
            int balanceView = row.value;
            views.setViewVisibility(row.row, View.VISIBLE);
            views.setTextViewText(row.name, item.name);
            // Only the wide layout fills the institution line, and a null institution is written
            // as empty text.
            if (wide) {
                String detail = item.institution;
                if (detail == null) {
                    detail = "";
                }
                views.setTextViewText(row.institution, detail);
            }
            String balance = item.balance;
            if (balance != null) {
                views.setTextViewText(balanceView, balance);
                views.setContentDescription(balanceView, balance);
            } else {
                views.setTextViewText(balanceView, amountHidden);
                views.setContentDescription(balanceView, amountDescription);
            }
        }
        index = next;
    }
  }

  // ---- UpcomingBillsWidget ------------------------------------------------

  /** A strip of days with a dot where a bill falls due, then the bill rows. */
  public static void updateUpcomingBills(
          Context context, RemoteViews views, BillsSection section, Instant asOf,
          int maxItems, boolean wide, WidgetPalette palette) {
    // Only a null section counts as no data. An empty item list still draws the strip and hides
    // every row.
    boolean hasData = section != null;
    WidgetUpdater.bindSection(context, views, R.string.widget_name_upcoming_bills, asOf, hasData,
            "/dashboard", 55923, palette);
    if (!hasData) return;
    if (section == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    List<BillItem> items = section.items;

    views.setViewVisibility(R.id.widgetBillEmpty, items.isEmpty() ? View.VISIBLE : View.GONE);

    // --- Week strip -----------------------------------------------------
    LocalDate today = LocalDate.now(ZoneId.systemDefault());
    List<LocalDate> dates = new ArrayList<>();
    for (BillItem item : items) {
      LocalDate date = item.date;
      if (date != null) dates.add(date);
    }
    // A set gives each strip day a single lookup, and bills without a date never mark a day.
    Set<LocalDate> billDays = CollectionsKt.toSet(dates);
    int accent = palette.accent; int rest = palette.track;
    List stripDays = UpcomingBillsWidgetProvider.itemViewIds;
    List<String> busyDayNames = new ArrayList<>(stripDays.size());
    int dayIndex = 0;
    for (Object element : stripDays) {
        int next = dayIndex + 1;
        if (dayIndex < 0) {
            CollectionsKt.throwIndexOverflow();
        }
        StripDay strip = (StripDay) element;
        LocalDate day = today.plusDays(dayIndex);
        boolean busy = billDays.contains(day);
        CharSequence label = day.getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault());
        // today bold
        if (dayIndex == 0) {
            SpannableString bold = new SpannableString(label);
            // The span covers the whole label, and only the first strip day receives it.
            bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            label = bold;
        }
        views.setTextViewText(strip.label, label);
        // setColorFilter is invoked by name on the dot view: the accent on days with a bill, the
        // track color on the rest.
        views.setInt(strip.dot, SET_COLOR_FILTER, busy ? accent : rest);
        // Busy days also collect their full weekday names for the strip's spoken description.
        if (busy) busyDayNames.add(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()));
        dayIndex = next;
    }

    // Example: with bills on the first and third strip days starting from a Monday, the list joins
    // to "Monday, Wednesday", and limit -1 means nothing is truncated. With no busy day, the plain
    // week description is used instead.
    views.setContentDescription(R.id.widgetWeekStrip,
            !busyDayNames.isEmpty()
            ? context.getString(R.string.widget_data_week_denser, CollectionsKt.joinToString(busyDayNames, ", ", "", "", -1, "...", null))
            : context.getString(R.string.widget_data_week));

    // --- Rows ---------------------------------------------------------------
    if (wide) {
      // Only the wide layout has the more-bills line, and it shows when the full count exceeds
      // what the rows display. Example: count 9, four items and maxItems 6 give shown 4, so the
      // text is built from 4 and 9. With no items, shown is 0 and the line stays hidden.
      Integer total = section.count;
      int shown = Math.min(items.size(), maxItems);
      if (total != null && total > shown && shown > 0) {
        views.setTextViewText(R.id.widgetBillMore,
                context.getString(R.string.widget_data_more_bills, shown, total));
        views.setViewVisibility(R.id.widgetBillMore, View.VISIBLE);
      } else views.setViewVisibility(R.id.widgetBillMore, View.GONE);
    }
    int index = 0;
    // The small layout passes maxItems 1 and so fills one row; the wide layout passes 6.
    for (Object element : CollectionsKt.take(UpcomingBillsWidgetProvider.rowLayouts, maxItems)) {
      int next = index + 1;
      if (index < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      BillRow row = (BillRow) element;
      BillItem item = CollectionsKt.getOrNull(items, index);
      if (item == null) {
        views.setViewVisibility(row.row, View.GONE);
      } else {
        int amountView = row.amount;
        views.setViewVisibility(row.row, View.VISIBLE);
        views.setTextViewText(row.name, item.name);
        LocalDate date = item.date;
        String dateText;
        if (date == null) {
          dateText = "";
        } else {
          // The date label counts whole days from today. 0 gives today, 1 tomorrow, 2 to 6 the
          // short weekday name, and any other value, past dates included, the shared dateFormat.
          // Example: a bill 3 days ahead shows its short weekday.
          LocalDate now = LocalDate.now(ZoneId.systemDefault());
          long daysUntil = ChronoUnit.DAYS.between(now, date);
          if (daysUntil == 0L) {
            dateText = context.getString(R.string.widget_data_today);
          } else if (daysUntil == 1L) {
            dateText = context.getString(R.string.widget_data_tomorrow);
          } else if (2L <= daysUntil && daysUntil < 7L) {
            dateText = date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
          } else {
            dateText = date.format(WidgetUpdater.dateFormat);
          }
        }
        views.setTextViewText(row.date, dateText);
        String amount = item.amount;
        // A null amount hides only the amount view; the name and date still show.
        if (amount != null) {
          views.setTextViewText(amountView, amount);
          views.setContentDescription(amountView, amount);
          views.setViewVisibility(amountView, View.VISIBLE);
        } else {
          views.setViewVisibility(amountView, View.GONE);
        }
      }
      index = next;
    }
  }

  // ---- BudgetStatusWidget -------------------------------------------------

  /**
   * Spent percent as a dial (small) or a bar (wide), with the elapsed percent of the period
   * drawn as a marker, plus a status sentence and, on the wide layout, the group rows.
   */
  public static void updateBudgetStatus(
          Context context, RemoteViews views, BudgetSection section, Instant asOf,
          boolean wide, WidgetPalette palette) {
    // Budget data counts only when a percent spent exists and, if the period has an end date, that
    // period has not run out.
    Integer pct = section == null ? null : section.percentSpent;

    // Days remaining in the active period (null when no period is active).
    LocalDate periodEnd = section == null ? null : section.periodEnd;
    Long daysLeft = null;
    if (periodEnd != null) {
      // daysLeft stays null when there is no end date or the end is today or earlier, because only
      // a positive count is kept. Example: an end date five days ahead gives 5.
      long d = ChronoUnit.DAYS.between(LocalDate.now(ZoneId.systemDefault()), periodEnd);
      if (d > 0L) daysLeft = d;
    }

    // overrun means an end date exists but no positive days remain, so the period ended today or
    // before.
    boolean overrun = (section == null ? null : section.periodEnd) != null && daysLeft == null;

    boolean hasData = pct != null && !overrun;
    WidgetUpdater.bindSection(context, views, R.string.widget_name_budget_status, asOf, hasData,
            "/budget", 55921, palette);
    if (!hasData) {
        // The period has ended: say there is no active period.
        if (overrun) {
            // RemoteViews applies its actions in order, so this text, set after bindSection,
            // replaces any earlier text on section_empty.
            views.setTextViewText(R.id.section_empty, context.getString(R.string.widget_data_no_active_period));
        }
        return;
    }

    if (section == null) {
        throw new IllegalArgumentException("Required value was null.");
    }
    int status = section.status;
    if (pct == null) {
        throw new IllegalArgumentException("Required value was null.");
    }
    // The raw percent is passed, so an overspend above 100 reaches the text even though the dial
    // fill stops at 100.
    views.setTextViewText(R.id.widgetBudgetPercent, context.getString(R.string.widget_format_percent, pct));
    int statusColor = WidgetUpdater.getStatusColor(context, status);
    // --- Dial / bar ---------------------------------------------------------
    Bitmap dial;
    if (wide) {
        // The wide layout uses a 96×8 dp bar from renderProgressBar, and the small layout an 88×46
        // dp dial drawn here.
        dial = WidgetSnapshotFiles.renderProgressBar(context, 96.0F, 8.0F, pct, section.percentElapsed, statusColor,
                palette.track, palette.ink);
    } else {
        int spent = pct;
        Number elapsedPercent = section.percentElapsed;
        int trackColor = palette.track;
        int inkColor = palette.ink;
        float density = context.getResources().getDisplayMetrics().density;
        dial = WidgetSnapshotFiles.createChartBitmap(88.0F, 46.0F, density);
        if (dial != null) {
            Canvas canvas = new Canvas(dial);
            float stroke = density * 6.0F;
            // The gauge spans 240° starting at 150°, so it dips below its centre by radius·sin
            // 30°, or half a radius. That makes the stroke's centreline 1.5 radii tall, hence the
            // division. Example: a 176×92 px bitmap with a 12 px stroke gives min(80/1.5, 164/2),
            // which is 53.3 px.
            float radius = Math.min((dial.getHeight() - stroke) / 1.5F, (dial.getWidth() - stroke) / 2.0F);
            if (!(radius <= 0.0F)) {
                float cx = dial.getWidth() / 2.0F;
                // The centre sits half a stroke plus one radius down, which puts the outer edge of
                // the arc's top at the bitmap edge.
                float pivotY = stroke / 2.0F + radius;
                RectF arc = new RectF(cx - radius, pivotY - radius, cx + radius, pivotY + radius);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint.Style style = Paint.Style.STROKE;
                paint.setStyle(style);
                paint.setStrokeWidth(stroke);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(trackColor);
                // Canvas angles run clockwise from 3 o'clock, so 150° to 390° draws an arc that is
                // open at the bottom and passes over the top.
                canvas.drawArc(arc, 150.0F, 240.0F, false, paint);
                // The fill sweeps in proportion to spent, capped at 100. Example: 75% gives 180°,
                // and any overspend fills the whole 240°.
                int filledPercent = RangesKt.coerceAtMost(spent, 100);
                if (filledPercent > 0) {
                    Paint fillPaint = new Paint(paint);
                    fillPaint.setColor(statusColor);
                    canvas.drawArc(arc, 150.0F, filledPercent * 240.0F / 100.0F, false, fillPaint);
                }
                // The marker color is the ink at 70% of its own alpha, and the chevron reuses it.
                float inkAlpha = Color.alpha(inkColor);
                int markerColor = Color.argb((int) (RangesKt.coerceAtMost(0.7F, 1.0F) * inkAlpha), Color.red(inkColor),
                        Color.green(inkColor), Color.blue(inkColor));
                // Elapsed-period marker.
                if (elapsedPercent != null) {
                    int elapsed = elapsedPercent.intValue();
                    float markerWidth = density * 1.5F;
                    float sweep;
                    if (radius <= 0.0F) {
                        sweep = 0.0F;
                    } else {
                        // The sweep is the angle whose arc length at this radius equals 1.5 dp, so
                        // the marker keeps the same thickness whatever the dial size.
                        sweep = (float) Math.toDegrees(markerWidth / radius);
                    }
                    // Elapsed percent uses the same scale as the fill, so 50% lands at 270°, the
                    // top of the dial. The sweep is centred on that angle, and butt caps keep its
                    // ends square.
                    float start = RangesKt.coerceAtMost(elapsed, 100) * 240.0F / 100.0F + 150.0F;
                    Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    markerPaint.setStyle(style);
                    markerPaint.setStrokeWidth(stroke);
                    markerPaint.setStrokeCap(Paint.Cap.BUTT);
                    markerPaint.setColor(markerColor);
                    canvas.drawArc(arc, start - sweep / 2.0F, sweep, false, markerPaint);
                }
                // Overspent: chevron at the end of the arc.
                if (spent > 100) {
                    // 390° is the end of the gauge arc, and the chevron is placed at that point on
                    // the circle.
                    double chevronAngle = Math.toRadians(390.0F);
                    WidgetSnapshotFiles.drawChevron(canvas, (float) Math.cos(chevronAngle) * radius + cx,
                            (float) Math.sin(chevronAngle) * radius + pivotY, 480.0F, stroke * 0.45F, markerColor, density);
                }
            } else {
                dial = null;
            }
        }
    }
    if (dial != null) {
        views.setImageViewBitmap(R.id.widgetBudgetDial, dial);
        views.setViewVisibility(R.id.widgetBudgetDial, View.VISIBLE);
    } else {
        views.setViewVisibility(R.id.widgetBudgetDial, View.GONE);
    }
    views.setTextColor(R.id.widgetBudgetPercent, statusColor);
    // --- Verdict sentence ---------------------------------------------------
    int statusOrdinal = EnumUtils.ordinal(status);
    String verdict = context.getString(statusOrdinal != 1 ? statusOrdinal != 2 ? R.string.widget_label_on_track : R.string.widget_label_over : R.string.widget_label_warn);

    String period;
    // Example: daysLeft 1 uses the single "today" string, while daysLeft 5 passes 4 to the plural.
    // With no active period, the verdict is left as it is.
    if (daysLeft == null) {
        period = null;
    } else if (daysLeft.longValue() == 1L) {
        period = context.getString(R.string.widget_data_days_ago_today);
    } else {
        int remainingDays = (int) (daysLeft - 1L);
        period = context.getResources().getQuantityString(R.plurals.widget_data_days_ago, remainingDays, remainingDays);
    }
    if (period != null) {
        verdict = context.getString(R.string.widget_format_status_period, verdict, period);
    }
    views.setTextViewText(R.id.widgetBudgetSummary, verdict);

    String amountRemaining = section.totalRemaining;
    if (amountRemaining != null) {
      views.setTextViewText(R.id.widgetBudgetRemaining, amountRemaining);
      views.setContentDescription(R.id.widgetBudgetRemaining, amountRemaining);
      views.setViewVisibility(R.id.widgetBudgetRemaining, View.VISIBLE);
    } else {
      views.setViewVisibility(R.id.widgetBudgetRemaining, View.GONE);
    }

    // --- Group rows (wide) --------------------------------------------------
    if (wide) {
      // The wide layout fills one row per entry in rowLayouts, with no maxItems limit, and hides
      // the extra layouts once the groups run out.
      String periodLabel = section.periodLabel;
      views.setTextViewText(R.id.widgetBudgetPeriod, periodLabel == null ? "" : periodLabel);
      int index = 0;
      for (Object element : BudgetStatusWidgetProvider.rowLayouts) {
        int next = index + 1;
        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        GroupRow row = (GroupRow) element;
        BudgetGroup group = CollectionsKt.getOrNull(section.groups, index);
        if (group == null) {
          views.setViewVisibility(row.row, View.GONE);
        } else {
          int groupStatus = group.status;
          Integer percent = group.percent;
          int valueView = row.value;
          int paceView = row.pace;
          views.setViewVisibility(row.row, View.VISIBLE);
          views.setTextViewText(row.name, group.name);
          // Each group gets a 52×7 dp bar. A null percent draws as 0, and the budget-wide elapsed
          // percent is the marker on every group.
          Bitmap paceBar = WidgetSnapshotFiles.renderProgressBar(context, 52.0F, 7.0F,
                  percent != null ? percent.intValue() : 0, section.percentElapsed,
                  WidgetUpdater.getStatusColor(context, groupStatus), palette.track, palette.ink);
          if (paceBar != null) {
            views.setImageViewBitmap(paceView, paceBar);
            views.setViewVisibility(paceView, View.VISIBLE);
          } else {
            views.setViewVisibility(paceView, View.GONE);
          }
          // Without a remaining amount, the value falls back to the group percent, or 0 when that
          // is null too. Either way, the value takes the group's status color.
          String value = group.remaining;
          if (value == null) {
            value = context.getString(R.string.widget_format_percent, Integer.valueOf(percent != null ? percent.intValue() : 0));
          }
          views.setTextViewText(valueView, value);
          views.setContentDescription(valueView, value);
          views.setTextColor(valueView, WidgetUpdater.getStatusColor(context, groupStatus));
        }
        index = next;
      }
    }
  }

  // ---- NetWorthWidget -----------------------------------------------------

  public static void updateNetWorth(Context context, RemoteViews views, NetWorthSection payload, Instant asOf,
                                    boolean wide, WidgetPalette palette) {
    // Net worth counts as present when either a change percent or an amount exists; the change
    // text and spark alone are not enough.
    boolean hasData = payload != null && (payload.changePercent != null || payload.amount != null);
    WidgetUpdater.bindSection(context, views, R.string.widget_name_net_worth, asOf, hasData, "/dashboard", 55922, palette);
    if (!hasData) return;
    if (payload == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    int direction = payload.direction;
    // --- Hero: the direction label, its color, a sparkline, the change and the amount. ---
    int directionOrdinal = EnumUtils.ordinal(direction);
    int label;
    int description;
    // Ordinal 0 is up, 1 is down and any other value is flat. The same split picks the gain, loss
    // or neutral color below, and that color also tints the sparkline.
    if (directionOrdinal != 0) {
        if (directionOrdinal != 1) {
            label = R.string.widget_data_direction_flat;
            description = R.string.widget_data_direction_flat_description;
        } else {
            label = R.string.widget_data_direction_down;
            description = R.string.widget_data_direction_down_description;
        }
    } else {
        label = R.string.widget_data_direction_up;
        description = R.string.widget_data_direction_up_description;
    }
    views.setTextViewText(R.id.heroDirection, context.getString(label));
    views.setContentDescription(R.id.heroDirection, context.getString(description));

    int colorOrdinal = EnumUtils.ordinal(direction);
    int color = context.getColor(colorOrdinal != 0 ? colorOrdinal != 1 ? R.color.widget_hero_neutral : R.color.widget_hero_loss : R.color.widget_hero_gain);
    views.setTextColor(R.id.heroDirection, color);

    // --- Sparkline backdrop ------------------------------------------------
    List spark = payload.spark;
    Bitmap sparkBitmap = null;
    if (spark != null) {
      float widthDp = wide ? 120.0F : 90.0F;
      float heightDp = wide ? 26.0F : 36.0F;
      // At least two points are needed, because stepX divides by the size minus one.
      if (spark.size() >= 2) {
        float density = context.getResources().getDisplayMetrics().density;
        sparkBitmap = WidgetSnapshotFiles.createChartBitmap(widthDp, heightDp, density);
        if (sparkBitmap != null) {
            Canvas canvas = new Canvas(sparkBitmap);
            float strokePx = density * 2.0F;
            float dotRadius = density * 3.0F / 2.0F;
            // on the wide layout, keep room so the end dot is not clipped
            float endCapPad = Math.max(strokePx / 2.0F, wide ? dotRadius : 0.0F);
            float right = sparkBitmap.getWidth() - endCapPad;
            float bottom = sparkBitmap.getHeight() - endCapPad;
            // enough room to draw
            if (!(right <= endCapPad) && !(bottom <= endCapPad)) {
                // Points are spread evenly between the left and right padding, and each value is
                // per mille of the plot height, capped at 1000. Example: a value of 500 with a 60
                // px plot sits 30 px above the bottom.
                float stepX = (right - endCapPad) / (spark.size() - 1);
                float plot = bottom - endCapPad;

                // draw trend
                Path line = new Path();
                float xFirst = 0 * stepX + endCapPad;
                line.moveTo(xFirst, bottom - RangesKt.coerceAtMost(((Number) spark.get(0)).intValue(), 1000) / 1000.0F * plot);
                int size = spark.size();
                for (int i = 1; i < size; i++) {
                    line.lineTo(i * stepX + endCapPad,
                            bottom - RangesKt.coerceAtMost(((Number) spark.get(i)).intValue(), 1000) / 1000.0F * plot);
                }

                // fill under trend
                Path fill = new Path(line);
                // The fill copies the line and closes it along the bottom edge back to the first
                // x, which gives the area under the trend.
                fill.lineTo((spark.size() - 1) * stepX + endCapPad, bottom);
                fill.lineTo(xFirst, bottom);
                fill.close();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint.Style fillStyle = Paint.Style.FILL;
                paint.setStyle(fillStyle);
                float fillAlpha = Color.alpha(color);
                int fillColor = Color.argb((int) (RangesKt.coerceAtMost(0.25F, 1.0F) * fillAlpha),
                        Color.red(color), Color.green(color), Color.blue(color));
                // The gradient runs from the direction color at a quarter of its alpha at the top
                // padding to fully transparent at the bottom. CLAMP keeps those end colors beyond
                // the gradient's range.
                paint.setShader(new LinearGradient(0.0F, endCapPad, 0.0F, bottom, fillColor, 0, Shader.TileMode.CLAMP));
                canvas.drawPath(fill, paint);

                // trend line
                Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(strokePx);
                paint2.setStrokeCap(Paint.Cap.ROUND); paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2.setColor(color);
                // The line is drawn after the fill so that it sits on top of it.
                canvas.drawPath(line, paint2);

                if (wide) {
                  // endpoint dot
                  Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                  dotPaint.setStyle(fillStyle);
                  dotPaint.setColor(color);
                  // The dot uses the last value, at the same x and y as the line's final point.
                  canvas.drawCircle(stepX * (spark.size() - 1) + endCapPad,
                          bottom - RangesKt.coerceAtMost(((Number) CollectionsKt.last(spark)).intValue(), 1000) / 1000.0F * plot,
                          dotRadius, dotPaint);
                }
            } else {
                sparkBitmap = null;
            }
        }
      }
    }
    if (sparkBitmap != null) {
      views.setImageViewBitmap(R.id.heroSpark, sparkBitmap);
      views.setViewVisibility(R.id.heroSpark, View.VISIBLE);
    } else {
      views.setViewVisibility(R.id.heroSpark, View.GONE);
    }

    // Range label only on the small layout.
    if (!wide) {
      // A missing range label falls back to a fixed string.
      String range = payload.rangeLabel;
      if (range == null) {
          range = context.getString(R.string.widget_data_range_fallback);
      }
      views.setTextViewText(R.id.widgetHeroPeriod, range);
    }

    // The change text wins. Otherwise the percent is formatted, and with neither the view gets
    // empty text.
    String change = payload.change;
    if (change == null) {
      String percent = payload.changePercent;
      change = percent != null ? context.getString(R.string.widget_data_change, percent) : null;
      if (change == null) {
        change = "";
      }
    }

    views.setTextViewText(R.id.widgetBalChange, change);
    views.setContentDescription(R.id.widgetBalChange, change);

    // A null amount hides the total, and the early return only skips the GONE call.
    String amount = payload.amount;
    if (amount != null) {
      views.setTextViewText(R.id.widgetBalTotal, amount);
      views.setContentDescription(R.id.widgetBalTotal, amount);
      views.setViewVisibility(R.id.widgetBalTotal, View.VISIBLE);
      return;
    }
    views.setViewVisibility(R.id.widgetBalTotal, View.GONE);
  }

  // ---- AppWidgetProvider ---------------------------------------------------

  public final RemoteViews buildViews(Context context, WidgetSnapshot payload) {
        // Each case reads only its own section and takes asOf from it, then builds both layouts
        // with the same palette. A null payload reaches the update methods as a null section,
        // which is their no-data case.
        switch (this.kind) {
            case 0: {
                AccountsSection accounts = payload != null ? payload.accounts : null;
                Instant asOf = accounts != null ? accounts.asOf : null;
                WidgetPalette palette = WidgetUpdater.resolveColors(context, payload != null ? payload.appearance : null);
                RemoteViews small3 = new RemoteViews(context.getPackageName(), R.layout.widget_account_balances_small);
                // The small layout shows up to 3 account rows, and the wide layout up to 5.
                updateAccountBalances(context, small3, accounts, asOf, 3, false, palette);
                RemoteViews wide3 = new RemoteViews(context.getPackageName(), R.layout.widget_account_balances_wide);
                updateAccountBalances(context, wide3, accounts, asOf, 5, true, palette);
                return WidgetUpdater.chooseLayout(small3, wide3, AccountBalancesWidgetProvider.smallSize, AccountBalancesWidgetProvider.wideSize);
            }

            case 1: {
                BudgetSection budget = payload != null ? payload.budget : null;
                Instant asOf3 = budget != null ? budget.asOf : null;
                WidgetPalette palette = WidgetUpdater.resolveColors(context, payload != null ? payload.appearance : null);
                RemoteViews small4 = new RemoteViews(context.getPackageName(), R.layout.widget_budget_status_small);
                updateBudgetStatus(context, small4, budget, asOf3, false, palette);
                RemoteViews wide4 = new RemoteViews(context.getPackageName(), R.layout.widget_budget_status_wide);
                updateBudgetStatus(context, wide4, budget, asOf3, true, palette);
                return WidgetUpdater.chooseLayout(small4, wide4, BudgetStatusWidgetProvider.smallSize, BudgetStatusWidgetProvider.wideSize);
            }

            case 2: {
                NetWorthSection netWorth = payload != null ? payload.netWorth : null;
                Instant asOf4 = netWorth != null ? netWorth.asOf : null;
                WidgetPalette palette = WidgetUpdater.resolveColors(context, payload != null ? payload.appearance : null);
                RemoteViews small5 = new RemoteViews(context.getPackageName(), R.layout.widget_net_worth_small);
                updateNetWorth(context, small5, netWorth, asOf4, false, palette);
                RemoteViews wide5 = new RemoteViews(context.getPackageName(), R.layout.widget_net_worth_wide);
                updateNetWorth(context, wide5, netWorth, asOf4, true, palette);
                return WidgetUpdater.chooseLayout(small5, wide5, NetWorthWidgetProvider.smallSize, NetWorthWidgetProvider.wideSize);
            }

            default: {
                // Any kind other than 0, 1 or 2 builds the bills widget.
                BillsSection upcomingBills = payload != null ? payload.bills : null;
                Instant asOf2 = upcomingBills != null ? upcomingBills.asOf : null;
                WidgetPalette palette = WidgetUpdater.resolveColors(context, payload != null ? payload.appearance : null);
                RemoteViews small2 = new RemoteViews(context.getPackageName(), R.layout.widget_upcoming_bills_small);
                updateUpcomingBills(context, small2, upcomingBills, asOf2, 1, false, palette);
                RemoteViews wide2 = new RemoteViews(context.getPackageName(), R.layout.widget_upcoming_bills_wide);
                updateUpcomingBills(context, wide2, upcomingBills, asOf2, 6, true, palette);
                return WidgetUpdater.chooseLayout(small2, wide2, UpcomingBillsWidgetProvider.smallSize, UpcomingBillsWidgetProvider.wideSize);
            }
        }
    }
}

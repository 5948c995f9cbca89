/*
 * Drives the home-screen widgets end to end under Robolectric: each test writes a snapshot and its
 * amounts through the widget_data channel, then either places a provider's widget or fills a
 * layout with WidgetViewFactory and applies the RemoteViews to real views. Assertions read texts,
 * colors, visibilities and pixels back from those views. Because every test starts from the same
 * written pair, later reads of WidgetSnapshotFiles.loadSnapshot see it unless the test rewrites
 * it. Layout tests also measure views at each provider's declared size to prove figures fit. Other
 * tests check clicks, the palette and freshness tiers, and that loading clamps values and pairs
 * amounts by name.
 */
package app.widget;

import static com.pririmex.app.AppHarness.call;
import static com.pririmex.app.AppHarness.json;
import static com.pririmex.app.AppHarness.place;
import static com.pririmex.app.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.pririmex.app.AccountBalancesWidgetProvider;
import com.pririmex.app.AddTransactionWidgetProvider;
import com.pririmex.app.BudgetStatusWidgetProvider;
import com.pririmex.app.MainActivity;
import com.pririmex.app.NetWorthWidgetProvider;
import com.pririmex.app.R;
import com.pririmex.app.UpcomingBillsWidgetProvider;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The home-screen widgets, fed through the widget_data channel as the app feeds them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * The snapshot carries counts, percents and dates but no money. Budget groups include a
     * nameless one, and spark and share hold values above the loader's limits; the later loading
     * test relies on both.
     */
    static final String SNAPSHOT = "{'v':1,'generatedAt':'{now-1}','appearance':{'theme':'accent','accentArgb':4294198070,'accentDarkArgb':4288585374},"
            + "'budget':{'asOf':'{now-1}','periodLabel':'May','periodEnd':'{today+5}','percentSpent':130,'percentElapsed':150,'status':'over',"
            + "'groups':[{'name':'Food','percent':120,'status':'over'},{'percent':10},{'name':'Fun','percent':40,'status':'warn'}]},"
            + "'netWorth':{'asOf':'{now-0}','direction':'down','changePercent':'-2.1%','spark':[100,5000,900],'rangeLabel':'30d'},"
            + "'bills':{'asOf':'{now-0}','count':9,'items':[{'name':'Rent','date':'{today+0}'},{'name':'Gym','date':'{today+1}'},{'name':'Tax','date':'{today+3}'},{'name':'Car','date':'{today+9}'}]},"
            + "'accounts':{'asOf':'{now-0}','count':4,'items':[{'name':'Checking','institution':'Bank','share':600},{'name':'Savings','share':2000}]}}";
    /**
     * Amounts sit apart from the snapshot and are matched to its entries by name. The empty group
     * object lines up with the nameless snapshot group, and Gym, Tax and Car have no amount.
     */
    static final String AMOUNTS = "{'v':1,'budget':{'totalRemaining':'$1,200','groups':[{'name':'Food','remaining':'-$20'},{},{'name':'Fun','remaining':'$60'}]},"
            + "'netWorth':{'amount':'$50k'},'bills':{'items':[{'name':'Rent','amount':'$1,500'},{'name':'Gym'},{'name':'Tax'},{'name':'Car'}]},"
            + "'accounts':{'totalCash':'$9k','items':[{'name':'Checking','balance':'$5k'},{'name':'Savings','balance':'$3k'}]}}";

    Context context = RuntimeEnvironment.getApplication();
    MainActivity activity;

    /**
     * Runs before each test, so every test starts from the full snapshot and amounts even if an
     * earlier test rewrote them.
     */
    @Before
    public void writeSnapshot() {
        activity = com.pririmex.app.AppHarness.launch();
        write(SNAPSHOT, AMOUNTS);
    }

    /**
     * The channel must answer with ok true. When amounts is null the key is left out entirely,
     * which is how tests reach the state where balances and totals are hidden.
     */
    void write(String snapshot, String amounts) {
        assertEquals(Map.of("ok", true), call(activity, "com.pririmex.app/widget_data", "writeSnapshot",
                amounts == null ? Map.of("snapshot", json(snapshot)) : Map.of("snapshot", json(snapshot), "amounts", json(amounts))));
    }

    /**
     * Inflates the RemoteViews into a throwaway parent so the tests can read real TextViews and
     * ImageViews.
     */
    View apply(RemoteViews views) {
        return views.apply(context, new FrameLayout(context));
    }

    RemoteViews views(int layout) {
        return new RemoteViews(context.getPackageName(), layout);
    }

    /**
     * A null appearance gives the default palette, which paletteFollowsAppearanceAndNightMode pins
     * to the widget_deep accent.
     */
    WidgetPalette palette() {
        return WidgetUpdater.resolveColors(context, null);
    }

    @Test
    public void accountsWidgetShowsTitleTotalBarAndRows() {
        View small = place(AccountBalancesWidgetProvider.class, R.layout.widget_account_balances_small);
        // The title counts 4 from the snapshot's count field, not from the two items actually
        // listed.
        assertEquals("Accounts · 4 accounts", text(small, R.id.appWidgetLabel));
        assertEquals("$9k", text(small, R.id.widgetAccountTotal));
        assertEquals(View.VISIBLE, small.findViewById(R.id.widgetAccountBar).getVisibility());
        assertEquals("Checking", text(small, R.id.account_row_0_name));
        assertEquals("$3k", text(small, R.id.account_row_1_value));
        // Only two accounts are listed, so a third row has no text.
        assertNull(text(small, R.id.account_row_2));

        // Rewriting without amounts leaves names and shares but no balances or total, so the wide
        // layout below must mask values.
        write(SNAPSHOT, null);
        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        RemoteViews wide = views(R.layout.widget_account_balances_wide);
        WidgetViewFactory.updateAccountBalances(context, wide, snapshot.accounts, snapshot.accounts.asOf, 5, true, palette());
        View view = apply(wide);
        assertEquals("Bank", text(view, R.id.account_row_0_tag));
        // Savings has no institution, so its tag is an empty string rather than missing.
        assertEquals("", text(view, R.id.account_row_1_tag));
        assertEquals("••••", text(view, R.id.account_row_0_value));
        // The masked value carries a spoken description so screen readers do not read the dots.
        assertEquals("Amount hidden", view.findViewById(R.id.account_row_0_value).getContentDescription());
        assertNull(text(view, R.id.widgetAccountTotal));
    }

    @Test
    public void budgetWidgetShowsDialVerdictRemainingAndGroups() {
        View small = place(BudgetStatusWidgetProvider.class, R.layout.widget_budget_status_small);
        // percentSpent 130 is shown as is, above 100, while status over drives the verdict text
        // and the negative color.
        assertEquals("130%", text(small, R.id.widgetBudgetPercent));
        assertEquals(context.getColor(R.color.widget_neg), ((TextView) small.findViewById(2131361960)).getCurrentTextColor());
        assertEquals("Over budget · 4 days left", text(small, R.id.widgetBudgetSummary));
        assertEquals("$1,200", text(small, R.id.widgetBudgetRemaining));
        assertEquals(View.VISIBLE, small.findViewById(R.id.widgetBudgetDial).getVisibility());

        // The loaded groups are Food and Fun; the nameless middle group is dropped, so Fun lands
        // in row 1.
        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        RemoteViews wide = views(R.layout.widget_budget_status_wide);
        WidgetViewFactory.updateBudgetStatus(context, wide, snapshot.budget, snapshot.budget.asOf, true, palette());
        View view = apply(wide);
        assertEquals("May", text(view, R.id.widgetBudgetPeriod));
        // Each row's spent column shows the group's remaining amount from the amounts file, here
        // negative for Food.
        assertEquals("-$20", text(view, R.id.budget_row_0_spent));
        assertEquals("Fun", text(view, R.id.budget_row_1_name));
        assertEquals("$60", text(view, R.id.budget_row_1_spent));
        assertEquals(context.getColor(R.color.widget_pos), ((TextView) view.findViewById(R.id.budget_row_1_spent)).getCurrentTextColor());
        // Two groups give two rows, so a third row has no text.
        assertNull(text(view, R.id.budget_row_2));

        // With the period ending today the widget shows the empty message instead of the data
        // region.
        write(SNAPSHOT.replace("{today+5}", "{today+0}"), AMOUNTS);
        View ended = place(BudgetStatusWidgetProvider.class, R.layout.widget_budget_status_small);
        assertEquals("No active period", text(ended, R.id.section_empty));
        assertNull(text(ended, R.id.section_data_region));
    }

    @Test
    public void budgetBarDrawsElapsedMarkerAndOverspendChevron() {
        int accent = 0xFF00FF00;
        // Two bars 100 by 20 with the same colors: one at 150 percent with an elapsed marker at
        // 50, one at exactly 100 percent with no marker.
        Bitmap over = WidgetSnapshotFiles.renderProgressBar(context, 100, 20, 150, 50, accent, 0xFF0000FF, 0xFFFF0000);
        Bitmap full = WidgetSnapshotFiles.renderProgressBar(context, 100, 20, 100, null, accent, 0xFF0000FF, 0xFFFF0000);
        // tipX samples just inside the chevron region near the right end; at a 100 by 20 bitmap it
        // is 100 - 9 - 1 = 90, with y = 10 at mid height.
        int tipX = (int) (over.getWidth() - over.getHeight() * 0.45f) - 1;
        int y = over.getHeight() / 2;
        assertEquals(accent, full.getPixel(tipX, y));
        // Past 100 percent the tip is drawn differently from the accent fill, while the exact full
        // bar keeps the accent there.
        assertNotEquals(accent, over.getPixel(tipX, y));
        // The elapsed marker at 50 percent sits just left of x = 51 at 100 px wide, so that pixel
        // is not accent on the marked bar but is on the unmarked one.
        assertNotEquals(accent, over.getPixel(over.getWidth() / 2 + 1, y));
        assertEquals(accent, full.getPixel(over.getWidth() / 2 + 1, y));
    }

    @Test
    public void netWorthWidgetShowsDirectionSparkChangeAndAmount() {
        View view = place(NetWorthWidgetProvider.class, R.layout.widget_net_worth_small);
        TextView direction = view.findViewById(R.id.heroDirection);
        // A down direction gives a down arrow with a word, a spoken description and a color from
        // the given resource.
        assertEquals("▼ Down", direction.getText().toString());
        assertEquals("Net worth down", direction.getContentDescription());
        assertEquals(context.getColor(2131100480), direction.getCurrentTextColor());
        assertEquals(View.VISIBLE, view.findViewById(R.id.heroSpark).getVisibility());
        assertEquals("-2.1%", text(view, R.id.widgetBalChange));
        assertEquals("$50k", text(view, R.id.widgetBalTotal));

        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        RemoteViews small = views(R.layout.widget_net_worth_small);
        // Rendering the small layout directly with wide false still shows the snapshot's range
        // label.
        WidgetViewFactory.updateNetWorth(context, small, snapshot.netWorth, snapshot.netWorth.asOf, false, palette());
        assertEquals("30d", text(apply(small), R.id.widgetHeroPeriod));
    }

    /** Lays the views out at a provider's size in dp, as the launcher does. */
    View draw(RemoteViews views, SizeF size) {
        View view = apply(views);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp, so they are scaled by display density and forced with EXACTLY, as a
        // launcher gives a fixed cell.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) (size.getWidth() * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) (size.getHeight() * density), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    /** Draws the views at a size and checks that each figure shows whole inside every view that holds it, text on one line. */
    void assertShown(RemoteViews views, SizeF size, int... ids) {
        View widget = draw(views, size);
        for (int id : ids) {
            View figure = widget.findViewById(id);
            assertTrue(figure.getWidth() > 0 && figure.getHeight() > 0);
            // Walks from the figure up to the root; each step checks the current view is visible,
            // then that its parent's bounds contain the figure.
            for (View holder = figure; holder != widget; ) {
                assertEquals(View.VISIBLE, holder.getVisibility());
                holder = (View) holder.getParent();
                // bounds maps the figure into the parent's coordinates, so any clipping by an
                // ancestor fails here, including at the root on the last step.
                assertTrue(new Rect(0, 0, holder.getWidth(), holder.getHeight()).contains(bounds(holder, figure)));
            }
            if (figure instanceof TextView) {
                Layout text = ((TextView) figure).getLayout();
                // The text must lay out on one line whose height and width both fit inside the
                // view.
                assertTrue(text.getLineCount() == 1 && text.getHeight() <= figure.getHeight() && text.getLineWidth(0) <= figure.getWidth());
                // Only a bill's name may be cut short with "…".
                assertTrue(text.getEllipsisCount(0) == 0 || id == R.id.upcoming_row_0_name);
            }
        }
    }

    /**
     * Converts the child's drawing rect into root coordinates; root must be a ViewGroup holding
     * child somewhere below it.
     */
    static Rect bounds(View root, View child) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        ((ViewGroup) root).offsetDescendantRectToMyCoords(child, rect);
        return rect;
    }

    @Test
    public void layoutsShowWholeFiguresAtEachSizeAndSpacedCells() {
        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        // Runs every widget at both its small and wide size, with the row limits and wide flag
        // matching each layout.
        for (boolean wide : new boolean[] {false, true}) {
            RemoteViews netWorth = views(wide ? R.layout.widget_net_worth_wide : R.layout.widget_net_worth_small);
            WidgetViewFactory.updateNetWorth(context, netWorth, snapshot.netWorth, snapshot.netWorth.asOf, wide, palette());
            assertShown(netWorth, wide ? NetWorthWidgetProvider.wideSize : NetWorthWidgetProvider.smallSize, R.id.heroDirection, R.id.widgetBalChange, R.id.widgetBalTotal);
            RemoteViews accounts = views(wide ? R.layout.widget_account_balances_wide : R.layout.widget_account_balances_small);
            WidgetViewFactory.updateAccountBalances(context, accounts, snapshot.accounts, snapshot.accounts.asOf, wide ? 5 : 3, wide, palette());
            assertShown(accounts, wide ? AccountBalancesWidgetProvider.wideSize : AccountBalancesWidgetProvider.smallSize, R.id.widgetAccountTotal, R.id.widgetAccountBar);
            RemoteViews budget = views(wide ? R.layout.widget_budget_status_wide : R.layout.widget_budget_status_small);
            WidgetViewFactory.updateBudgetStatus(context, budget, snapshot.budget, snapshot.budget.asOf, wide, palette());
            assertShown(budget, wide ? BudgetStatusWidgetProvider.wideSize : BudgetStatusWidgetProvider.smallSize, wide
                    ? new int[] {R.id.widgetBudgetPercent, R.id.widgetBudgetRemaining, R.id.widgetBudgetDial, R.id.widgetBudgetSummary}
                    : new int[] {R.id.widgetBudgetPercent, R.id.widgetBudgetRemaining, R.id.widgetBudgetDial});
            RemoteViews bills = views(wide ? R.layout.widget_upcoming_bills_wide : R.layout.widget_upcoming_bills_small);
            // Small bills show one row and wide up to six; either way the first row's name, meta
            // and amount must fit.
            WidgetViewFactory.updateUpcomingBills(context, bills, snapshot.bills, snapshot.bills.asOf, wide ? 6 : 1, wide, palette());
            assertShown(bills, wide ? UpcomingBillsWidgetProvider.wideSize : UpcomingBillsWidgetProvider.smallSize, R.id.upcoming_row_0_name, R.id.upcoming_row_0_meta, R.id.upcoming_row_0_amount);
        }

        RemoteViews bills = views(R.layout.widget_upcoming_bills_wide);
        WidgetViewFactory.updateUpcomingBills(context, bills, snapshot.bills, snapshot.bills.asOf, 6, true, palette());
        View view = draw(bills, UpcomingBillsWidgetProvider.wideSize);
        ViewGroup row = view.findViewById(R.id.upcoming_row_0);
        // In the wide bill row each child must start at least 4 dp after the previous one ends, so
        // cells never touch.
        for (int i = 1; i < row.getChildCount(); i++) {
            assertTrue(bounds(view, row.getChildAt(i)).left - bounds(view, row.getChildAt(i - 1)).right >= 4 * context.getResources().getDisplayMetrics().density);
        }
    }

    @Test
    public void billsWidgetShowsWeekStripRowsAndCount() {
        View small = place(UpcomingBillsWidgetProvider.class, R.layout.widget_upcoming_bills_small);
        TextView today = small.findViewById(R.id.upcoming_item_0);
        // Item 0 of the week strip is today, shown as the narrow weekday name in the default
        // locale.
        assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.NARROW, Locale.getDefault()), today.getText().toString());
        // Style 1 is Typeface.BOLD, marking today in the strip.
        assertEquals(1, ((Spanned) today.getText()).getSpans(0, 1, StyleSpan.class)[0].getStyle());
        // The snapshot's accentArgb is a long in the JSON, so it is cast to the int color the
        // palette uses.
        int accent = (int) 4294198070L;
        int rest = context.getColor(R.color.widget_midnight);
        // Day 3 has the Tax bill, so its dot is tinted with the accent; day 2 has none and gets
        // the resting color.
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP), ((ImageView) small.findViewById(R.id.upcoming_item_3_day)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(rest, PorterDuff.Mode.SRC_ATOP), ((ImageView) small.findViewById(R.id.upcoming_item_2_day)).getColorFilter());
        assertEquals("Rent", text(small, R.id.upcoming_row_0_name));
        assertEquals("Today", text(small, R.id.upcoming_row_0_meta));
        assertEquals("$1,500", text(small, R.id.upcoming_row_0_amount));

        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        RemoteViews wide = views(R.layout.widget_upcoming_bills_wide);
        WidgetViewFactory.updateUpcomingBills(context, wide, snapshot.bills, snapshot.bills.asOf, 6, true, palette());
        View view = apply(wide);
        // Four items are listed out of a count of 9.
        assertEquals("4 of 9", text(view, R.id.widgetBillMore));
        assertEquals("Tomorrow", text(view, R.id.upcoming_row_1_meta));
        // Dates within the week show the short weekday; further out, as Car at nine days, they use
        // WidgetUpdater.dateFormat.
        assertEquals(LocalDate.now().plusDays(3).getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()), text(view, R.id.upcoming_row_2_meta));
        assertEquals(LocalDate.now().plusDays(9).format(WidgetUpdater.dateFormat), text(view, R.id.upcoming_row_3_meta));
        // Car has no amount in AMOUNTS, so its amount cell is empty.
        assertNull(text(view, R.id.upcoming_row_3_amount));
        assertNull(text(view, R.id.upcoming_row_4));
        assertTrue(view.findViewById(R.id.widgetWeekStrip).getContentDescription().toString().startsWith("Bills due on "));
    }

    @Test
    public void addTransactionButtonOpensTheNewTransactionScreen() {
        View view = place(AddTransactionWidgetProvider.class, R.layout.widget_add_transaction);
        view.findViewById(R.id.widget_add_transaction_button).performClick();
        // Robolectric records started activities, so the click's intent can be read back without
        // launching anything.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.app://shortcut/transactions/new", opened.getDataString());
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void sectionTapRegionOpensItsRoute() {
        place(AccountBalancesWidgetProvider.class, R.layout.widget_account_balances_small).findViewById(R.id.section_tap_region).performClick();
        assertEquals("com.example.app://shortcut/settings/accounts", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void paletteFollowsAppearanceAndNightMode() {
        // With no appearance, the accent is the widget_deep color.
        assertEquals(context.getColor(R.color.widget_deep), WidgetUpdater.resolveColors(context, null).accent);
        assertEquals(R.drawable.widget_surface, WidgetUpdater.resolveColors(context, new WidgetAppearance(1, 5, 6)).surfaceRes);
        // Theme 2 takes the accent from the appearance's second value, here 5, and the dawn
        // surface.
        WidgetPalette accent = WidgetUpdater.resolveColors(context, new WidgetAppearance(2, 5, 6));
        assertEquals(5, accent.accent);
        assertEquals(R.drawable.widget_surface_dawn, accent.surfaceRes);
        // Theme 3 ignores the given colors and uses fixed dawn and violet colors.
        WidgetPalette neutral = WidgetUpdater.resolveColors(context, new WidgetAppearance(3, 5, 6));
        assertEquals(context.getColor(R.color.widget_dawn), neutral.accent);
        assertEquals(context.getColor(R.color.widget_violet), neutral.ink);
        // In night mode theme 2 switches to the appearance's third value, 6.
        RuntimeEnvironment.setQualifiers("+night");
        assertEquals(6, WidgetUpdater.resolveColors(RuntimeEnvironment.getApplication(), new WidgetAppearance(2, 5, 6)).accent);
    }

    @Test
    public void freshnessTiersDimHideOrLabelTheData() {
        // One hour old data is shown at full alpha with an Updated label.
        Object[] fresh = bindAndRead(Instant.now().minusSeconds(3600), true);
        assertTrue(((String) fresh[3]).startsWith("Updated "));
        assertEquals(1f, (float) fresh[1], 0.001f);
        // Forty hours old is stale: still visible but dimmed to 0.55.
        Object[] stale = bindAndRead(Instant.now().minusSeconds(40 * 3600), true);
        assertEquals(0.55f, (float) stale[1], 0.001f);
        assertEquals(View.VISIBLE, stale[2]);
        // Eight days old hides the data region and shows the no recent data message instead.
        Object[] old = bindAndRead(Instant.now().minusSeconds(8 * 86400), true);
        assertEquals(context.getString(R.string.widget_no_recent_data), old[0]);
        assertEquals(View.GONE, old[2]);
        // No data at all uses a different message, whatever the time.
        assertEquals(context.getString(R.string.widget_no_data), bindAndRead(Instant.now(), false)[0]);
        assertEquals("Update time unknown", bindAndRead(null, true)[3]);
    }

    /** Empty text, data alpha, data visibility and stale label after bindSection. */
    Object[] bindAndRead(Instant asOf, boolean hasData) {
        RemoteViews views = views(R.layout.widget_net_worth_small);
        // The section is bound with the net worth name, a dashboard route and the default palette;
        // only asOf and hasData vary between calls.
        WidgetUpdater.bindSection(context, views, R.string.widget_name_net_worth, asOf, hasData, "/dashboard", 1, palette());
        View view = apply(views);
        View data = view.findViewById(R.id.section_data_region);
        // The order here is what the freshness test indexes into: 0 empty text, 1 alpha, 2
        // visibility, 3 stale label.
        return new Object[] {text(view, R.id.section_empty), data.getAlpha(), data.getVisibility(), text(view, R.id.section_stale_label)};
    }

    @Test
    public void snapshotLoadingPairsAmountsByNameAndClamps() {
        WidgetSnapshot snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        // The theme string accent loads as 2, the value resolveColors treats as using the given
        // accent.
        assertEquals(2, snapshot.appearance.theme);
        // The nameless group is dropped, so Fun moves to index 1 and still gets its $60 by name.
        assertEquals("Fun", snapshot.budget.groups.get(1).name);
        assertEquals("$60", snapshot.budget.groups.get(1).remaining);
        // percentElapsed 150 is clamped to 100.
        assertEquals(100, (int) snapshot.budget.percentElapsed);
        // The spark value 5000 is clamped to 1000, and share 2000 below likewise, while 100 and
        // 900 pass through.
        assertEquals(List.of(100, 1000, 900), snapshot.netWorth.spark);
        assertEquals(1000, (int) snapshot.accounts.items.get(1).share);

        // Makes percentSpent negative, puts a non-number in the spark, and renames Checking in the
        // amounts so it no longer matches the snapshot.
        write(SNAPSHOT.replace("'percentSpent':130", "'percentSpent':-5").replace("5000", "'x'"), AMOUNTS.replace("'Checking','balance'", "'Check','balance'"));
        snapshot = WidgetSnapshotFiles.loadSnapshot(context);
        // One unmatched account name drops the accounts amounts entirely, total included, while
        // budget amounts still load.
        assertNull(snapshot.accounts.totalCash);
        assertNull(snapshot.accounts.items.get(0).balance);
        assertEquals("$1,200", snapshot.budget.totalRemaining);
        // A negative percent is clamped to 0, and a spark with a non-number is dropped as a whole.
        assertEquals(0, (int) snapshot.budget.percentSpent);
        assertNull(snapshot.netWorth.spark);

        File dir = new File(context.getFilesDir(), "widgets");
        // An amounts file with version 2 is ignored, leaving amounts unset.
        WidgetSnapshotFiles.writeFileAtomically(new File(dir, "amounts.json"), "{\"v\":2}");
        assertNull(WidgetSnapshotFiles.loadSnapshot(context).budget.totalRemaining);
        // A snapshot with version 2 makes loading return null altogether.
        WidgetSnapshotFiles.writeFileAtomically(new File(dir, "snapshot.json"), json(SNAPSHOT.replace("'v':1", "'v':2")));
        assertNull(WidgetSnapshotFiles.loadSnapshot(context));
    }
}

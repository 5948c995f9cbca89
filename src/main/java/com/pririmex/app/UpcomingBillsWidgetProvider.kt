/*
 * Refreshes upcoming-bills widgets. Each update reads the saved snapshot once and passes it, with
 * all requested ids and WidgetViewFactory(3), to WidgetUpdater. The companion holds static sizes
 * plus two sets of view id bindings: one for bill rows and one for a strip of day items.
 */
package com.pririmex.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.SizeF
import app.widget.BillRow
import app.widget.StripDay
import app.widget.WidgetSnapshotFiles
import app.widget.WidgetUpdater
import app.widget.WidgetViewFactory

class UpcomingBillsWidgetProvider : AppWidgetProvider() {

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    val snapshot = WidgetSnapshotFiles.loadSnapshot(context)
    WidgetUpdater.updateWidgetIds(context, appWidgetManager, appWidgetIds, widgetKind, snapshot)
  }

  companion object {
    @JvmField
    val widgetKind = WidgetViewFactory(3)

    @JvmField
    val smallSize = SizeF(110f, 110f)
    @JvmField
    val wideSize = SizeF(250f, 110f)

    /**
     * Six bill rows, indexes 0 to 5. Each gives the row container, name, meta and amount view ids
     * in that order.
     */
    @JvmField
    val rowLayouts = listOf(
      BillRow(
        R.id.upcoming_row_0,
        R.id.upcoming_row_0_name,
        R.id.upcoming_row_0_meta,
        R.id.upcoming_row_0_amount,
      ),
      BillRow(
        R.id.upcoming_row_1,
        R.id.upcoming_row_1_name,
        R.id.upcoming_row_1_meta,
        R.id.upcoming_row_1_amount,
      ),
      BillRow(
        R.id.upcoming_row_2,
        R.id.upcoming_row_2_name,
        R.id.upcoming_row_2_meta,
        R.id.upcoming_row_2_amount,
      ),
      BillRow(
        R.id.upcoming_row_3,
        R.id.upcoming_row_3_name,
        R.id.upcoming_row_3_meta,
        R.id.upcoming_row_3_amount,
      ),
      BillRow(
        R.id.upcoming_row_4,
        R.id.upcoming_row_4_name,
        R.id.upcoming_row_4_meta,
        R.id.upcoming_row_4_amount,
      ),
      BillRow(
        R.id.upcoming_row_5,
        R.id.upcoming_row_5_name,
        R.id.upcoming_row_5_meta,
        R.id.upcoming_row_5_amount,
      ),
    )

    /**
     * Seven strip entries, indexes 0 to 6, each pairing an item view id with its day view id. This
     * list has one more entry than rowLayouts.
     */
    @JvmField
    val itemViewIds = listOf(
      StripDay(R.id.upcoming_item_0, R.id.upcoming_item_0_day),
      StripDay(R.id.upcoming_item_1, R.id.upcoming_item_1_day),
      StripDay(R.id.upcoming_item_2, R.id.upcoming_item_2_day),
      StripDay(R.id.upcoming_item_3, R.id.upcoming_item_3_day),
      StripDay(R.id.upcoming_item_4, R.id.upcoming_item_4_day),
      StripDay(R.id.upcoming_item_5, R.id.upcoming_item_5_day),
      StripDay(R.id.upcoming_item_6, R.id.upcoming_item_6_day),
    )
  }
}

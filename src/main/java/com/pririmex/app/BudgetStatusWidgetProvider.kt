/*
 * Refreshes budget-status widgets. Each update reads the saved snapshot once and passes it, with
 * all requested ids and WidgetViewFactory(1), to WidgetUpdater. The companion holds static size
 * and row settings.
 */
package com.pririmex.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.SizeF
import app.widget.GroupRow
import app.widget.WidgetSnapshotFiles
import app.widget.WidgetUpdater
import app.widget.WidgetViewFactory

class BudgetStatusWidgetProvider : AppWidgetProvider() {

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    val snapshot = WidgetSnapshotFiles.loadSnapshot(context)
    WidgetUpdater.updateWidgetIds(context, appWidgetManager, appWidgetIds, widgetKind, snapshot)
  }

  companion object {
    /**
     * Index 1 keeps this factory distinct from the 0, 2 and 3 used by the other widget providers.
     */
    @JvmField
    val widgetKind = WidgetViewFactory(1)

    @JvmField
    val smallSize = SizeF(110f, 110f)
    @JvmField
    val wideSize = SizeF(250f, 110f)

    /**
     * Three row bindings, indexes 0 to 2. Each gives the row container, name, meta and spent view
     * ids in that order.
     */
    @JvmField
    val rowLayouts = listOf(
      GroupRow(
        R.id.budget_row_0,
        R.id.budget_row_0_name,
        R.id.budget_row_0_meta,
        R.id.budget_row_0_spent,
      ),
      GroupRow(
        R.id.budget_row_1,
        R.id.budget_row_1_name,
        R.id.budget_row_1_meta,
        R.id.budget_row_1_spent,
      ),
      GroupRow(
        R.id.budget_row_2,
        R.id.budget_row_2_name,
        R.id.budget_row_2_meta,
        R.id.budget_row_2_spent,
      ),
    )

  }
}

/*
 * Refreshes account-balance home screen widgets and holds the fixed settings they are drawn with.
 * Each onUpdate reads the saved snapshot once and hands it, with every requested widget id and
 * this provider's WidgetViewFactory, to WidgetUpdater, so all instances in one call show the same
 * data. The companion values are exposed as static fields through @JvmField, so Java callers can
 * read them directly.
 */
package com.pririmex.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.SizeF
import app.widget.AccountRow
import app.widget.WidgetSnapshotFiles
import app.widget.WidgetUpdater
import app.widget.WidgetViewFactory

class AccountBalancesWidgetProvider : AppWidgetProvider() {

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
    val widgetKind = WidgetViewFactory(0)

    @JvmField
    val smallSize = SizeF(110f, 110f)
    @JvmField
    val wideSize = SizeF(250f, 110f)

    /**
     * Five row bindings, indexes 0 to 4. Each passes the row container, name, tag and value view
     * ids in that order. Adding a row needs matching R.id entries in the layout resources, or the
     * build fails.
     */
    @JvmField
    val rowLayouts = listOf(
      AccountRow(
        R.id.account_row_0,
        R.id.account_row_0_name,
        R.id.account_row_0_tag,
        R.id.account_row_0_value,
      ),
      AccountRow(
        R.id.account_row_1,
        R.id.account_row_1_name,
        R.id.account_row_1_tag,
        R.id.account_row_1_value,
      ),
      AccountRow(
        R.id.account_row_2,
        R.id.account_row_2_name,
        R.id.account_row_2_tag,
        R.id.account_row_2_value,
      ),
      AccountRow(
        R.id.account_row_3,
        R.id.account_row_3_name,
        R.id.account_row_3_tag,
        R.id.account_row_3_value,
      ),
      AccountRow(
        R.id.account_row_4,
        R.id.account_row_4_name,
        R.id.account_row_4_tag,
        R.id.account_row_4_value,
      ),
    )
  }
}

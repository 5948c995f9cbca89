/*
 * Refreshes net-worth widgets: each update reads the saved snapshot once and hands it, with all
 * requested ids and WidgetViewFactory(2), to WidgetUpdater.
 */
package com.pririmex.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.util.SizeF
import app.widget.WidgetSnapshotFiles
import app.widget.WidgetUpdater
import app.widget.WidgetViewFactory

class NetWorthWidgetProvider : AppWidgetProvider() {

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
    val widgetKind = WidgetViewFactory(2)

    @JvmField
    val smallSize = SizeF(110f, 110f)
    /**
     * The wide size here is only 40 high, against 110 in the other providers, and no row bindings
     * are defined.
     */
    @JvmField
    val wideSize = SizeF(250f, 40f)

  }
}

/*
 * Sets up add-transaction widgets: every instance gets one view built from widget_add_transaction,
 * and its button opens a shortcut pending intent for the path "/transactions/new".
 */
package com.pririmex.app

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import app.widget.WidgetSnapshotFiles

class AddTransactionWidgetProvider : AppWidgetProvider() {

  override fun onUpdate(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetIds: IntArray,
  ) {
    val views = RemoteViews(context.packageName, R.layout.widget_add_transaction)
    val launchIntent = WidgetSnapshotFiles.shortcutPendingIntent(
      44497,
      context,
      "/transactions/new",
    )
    views.setOnClickPendingIntent(R.id.widget_add_transaction_button, launchIntent)

    // One RemoteViews serves all ids because nothing in it varies per widget. An empty id array
    // pushes nothing.
    for (id in appWidgetIds) {
      appWidgetManager.updateAppWidget(id, views)
    }
  }
}

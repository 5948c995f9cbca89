/*
 * A tap runs TaskRunner with this service and kind 18; the tile keeps no state.
 */
package com.pririmex.app

import android.service.quicksettings.TileService
import app.dispatch.TaskRunner

// Quick-settings tile that opens the receipt capture screen when tapped.
class AddReceiptTileService : TileService() {

  override fun onClick() {
    TaskRunner(this, 18).run()
  }
}

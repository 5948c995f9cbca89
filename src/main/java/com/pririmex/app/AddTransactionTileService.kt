/*
 * A tap runs TaskRunner with this service and kind 19; the tile keeps no state.
 */
package com.pririmex.app

import android.service.quicksettings.TileService
import app.dispatch.TaskRunner

// Quick-settings tile that opens the new-transaction screen when tapped.
class AddTransactionTileService : TileService() {

  override fun onClick() {
    TaskRunner(this, 19).run()
  }
}

/*
 * Binds four named message channels when a receives the engine. After an optional step on the
 * engine, it pairs the screen capture, notification settings, widget data and app icon channels
 * with AppChannelHandler indexes 0 to 3, in that order. launcherAliases maps eight keys to alias
 * names, which componentFor turns into components.
 */
package com.pririmex.app

import B5.q_2
import W6.d_2
import android.content.ComponentName
import o5.m
import p5.c
import app.widget.AppChannelHandler
import messaging.BinaryMessenger

class MainActivity : m() {
    val screenCaptureChannel = "com.pririmex.app/screen_capture"
    val notificationChannel = "com.pririmex.app/notification_settings"
    val widgetDataChannel = "com.pririmex.app/widget_data"

    val appIconChannel = "com.pririmex.app/app_icon"

    /**
     * The map keeps its insertion order. "crimson" points to LauncherDefault rather than to a
     * color-named alias.
     */
    @JvmField
    val launcherAliases = linkedMapOf(
        "crimson" to "LauncherDefault",
        "ember" to "LauncherEmber",
        "gold" to "LauncherGold",
        "teal" to "LauncherTeal",
        "azure" to "LauncherAzure",
        "indigo" to "LauncherIndigo",
        "violet" to "LauncherViolet",
        "graphite" to "LauncherGraphite",
    )


    override fun a(flutterEngine: c) {
        val executor = flutterEngine.c
        // Uses f when set. Otherwise it uses the value returned for the tag "flutter_fragment",
        // cast to nullable o5.l, so a missing result stays null while a wrong type throws
        // ClassCastException.
        var fragment = f
        if (fragment == null) {
            fragment = supportFragmentManager.C("flutter_fragment") as o5.l?
        }
        if (fragment == null || !fragment.D.g) {
            d_2.B(flutterEngine)
        }

        // Each handler holds this activity and its own index. executor.f must be a
        // BinaryMessenger, or the cast throws.
        q_2(executor.f as BinaryMessenger, screenCaptureChannel)
            .b(AppChannelHandler(this, 0))

        q_2(executor.f as BinaryMessenger, notificationChannel)
            .b(AppChannelHandler(this, 1))

        q_2(executor.f as BinaryMessenger, widgetDataChannel)
            .b(AppChannelHandler(this, 2))

        q_2(executor.f as BinaryMessenger, appIconChannel)
            .b(AppChannelHandler(this, 3))
    }

    /**
     * Builds the component from the alias. For example, "LauncherGold" becomes
     * com.pririmex.app.LauncherGold in this package.
     */
    fun componentFor(alias: String): ComponentName {
        // The class part uses the fixed prefix rather than packageName, so only the package
        // argument follows the running package.
        return ComponentName(packageName, "com.pririmex.app.$alias")
    }

    companion object {
        /** The handler index of the first channel. */
        const val DEFAULT_INDEX = 0
    }

}

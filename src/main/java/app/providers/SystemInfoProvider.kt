/*
 * Computes one value on each call, chosen by kind, after casting state to the type that branch
 * expects: device identifiers, codec, sensor and input-device lists, battery capacity, GL ES
 * version, certificate lists, a scoped holder, an opened helper, a combined BigInteger or an empty
 * slot array. Nothing is cached, so every invoke reruns its branch. A state of the wrong type
 * throws ClassCastException, and only kinds 3 and 5 catch exceptions.
 */
package app.providers

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.media.MediaCodecList
import app.device.CodecInfo
import app.device.InputDeviceInfo
import app.device.SensorInfo
import app.device.SupportStatus
import app.passkey.PasskeyHelper
import app.power.BatteryInfoSource
import app.runtime.CheckContext
import app.schema.SchemaEntry
import app.serial.EntrySlot
import app.threat.SensorSource
import app.version.VersionHolder
import app.webview.bridge.ScanState
import app.webview.bridge.ServiceHolder
import app.webview.bridge.ViewModelFactoryProvider
import java.io.File
import java.math.BigInteger
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class SystemInfoProvider(val state: Any, val kind: Int)
        : () -> Any? {

    /**
     * Wraps a function as kind 5, so invoke calls it and expects a List back.
     */
    constructor(function: () -> Any?) : this(function, 5)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val store = state as VM
            val provider = ViewModelFactoryProvider(store, SavedStateHandlesFactory())
            // The lookup uses this fixed key string rather than the class name, with
            // SavedStateHandlesFactory as the factory.
            provider.getWithKey(SavedStateHandlesHolder::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM")
        }

        1 -> (state as N0.x_2).createNewStatement()

        // `Settings.Secure.getString(contentResolver, "android_id")`.
        2 -> android.provider.Settings.Secure.getString(
            (state as VersionHolder).value as android.content.ContentResolver,
            "android_id"
        )

        // Queries content://com.google.android.gsf.gservices for "android_id",
        // parses it as a decimal long and returns it in hex; null on any failure.
        3 -> {
            val tt = state as ServiceHolder
            val uri = android.net.Uri.parse("content://com.google.android.gsf.gservices")
            val proj = arrayOf("android_id")
            var result: String? = null
            try {
                val cursor = (tt.value as android.content.ContentResolver).query(uri, null, null, proj, null)
                if (cursor != null) {
                    // The value is read from column 1, so a row needs at least two columns; an
                    // empty cursor or a narrower row is closed and yields null.
                    if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                        try {
                            // For example, the decimal "255" becomes "ff". A non-numeric or null
                            // value closes the cursor and yields null.
                            val hex = java.lang.Long.toHexString(java.lang.Long.parseLong(cursor.getString(1)))
                            cursor.close()
                            result = hex
                        } catch (_: NumberFormatException) {
                            cursor.close()
                            result = null
                        }
                    } else {
                        cursor.close()
                    }
                }
            } catch (_: Exception) {
            }
            // Any exception from the query or cursor other than NumberFormatException is
            // swallowed, leaving result null.
            result
        }

        4 -> state as List<*>

        // Falls back to an empty list when the peer is unverified.
        5 -> try {
            // Any exception other than SSLPeerUnverifiedException, including a ClassCastException
            // when the function returns a non-List, propagates to the caller.
            @Suppress("UNCHECKED_CAST")
            (state as () -> Any?)() as List<*>
        } catch (_: SSLPeerUnverifiedException) {
            emptyList<Any?>()
        }

        6 -> {
            // PowerProfile is reached by reflection, so a missing class or method throws out of
            // invoke; a capacity of 4000.0 is returned as the string "4000.0".
            val constructorMethod = Class.forName("com.android.internal.os.PowerProfile").getConstructor(
                    Context::class.java)
            val powerProfile = constructorMethod.newInstance(
                (state as BatteryInfoSource).context
            )
            val capacity = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerProfile) as Double
            capacity.toString()
        }

        // For each codec builds CodecInfo(name, supportedTypes).
        7 -> {
            val tt = state as ScanState
            (tt.value as MediaCodecList).codecInfos.map { CodecInfo(it.name, it.supportedTypes.toList()) }
        }

        8 -> {
            val checkContext = state as CheckContext
            // The cast throws ClassCastException when the helper is not a PasskeyHelper; otherwise
            // the result is NOT_SUPPORTED.
            checkContext.passkeyHelper as PasskeyHelper
            SupportStatus.NOT_SUPPORTED
        }

        // `am.deviceConfigurationInfo.glEsVersion`
        9 -> {
            val context = state as VersionHolder
            (context.value as android.app.ActivityManager).deviceConfigurationInfo.glEsVersion
        }

        // Iterates InputManager.getInputDeviceIds(); for each id, fetches the
        // device and emits InputDeviceInfo(name, vendorIdStr).
        10 -> {
            val state = state as ServiceHolder
            val manager = state.value as InputManager
            manager.inputDeviceIds.map {
                // The vendor id becomes its decimal string, for example 1118 gives "1118"; an id
                // whose device lookup returns null throws NullPointerException.
                val device = manager.getInputDevice(it)!!
                InputDeviceInfo(device.name, device.vendorId.toString())
            }
        }

        // Iterates SensorManager.getSensorList(TYPE_ALL); for each sensor
        // emits SensorInfo(name, vendor).
        11 -> {
            val tt = state as SensorSource
            (tt.value as SensorManager).getSensorList(Sensor.TYPE_ALL).map {
                SensorInfo(it.name, it.vendor)
            }
        }

        12 -> {
            val state = state as S6.k_2
            // A null e throws NullPointerException, and each element of a() is cast to
            // X509Certificate, so any other element type throws ClassCastException.
            val handshake = state.e!!
            handshake.a().map { it as X509Certificate }
        }

        // Places the database in the no-backup directory when requested.
        13 -> {
            val factory = state as T0.h_2
            val context = factory.a
            val name = factory.b
            // For example, name "app.db" with d true becomes the absolute path of "app.db" under
            // noBackupFilesDir; a null name or d false passes name through unchanged.
            val path = if (name == null || !factory.d) name else {
                File(context.noBackupFilesDir,
                        name).absolutePath
            }
            val defaultErrorHandler = T0.d_2()
            val res = T0.g_2(context, path,
                    defaultErrorHandler, factory.c, factory.e)
            // Write-ahead logging is set from g before the object is returned.
            res.setWriteAheadLoggingEnabled(
                factory.g
            )
            res
        }

        // `BigInteger.valueOf(s1).shiftLeft(32).or(BigInteger.valueOf(s2))
        //      .shiftLeft(32).or(BigInteger.valueOf(s3))`.
        14 -> {
            val state = state as e1.h_2
            // Each value is shifted 32 bits per later value, so a=1, b=2, c=3 gives 1·2^64 +
            // 2·2^32 + 3; a negative b or c carries infinite sign bits in BigInteger, so or makes
            // the whole result negative.
            BigInteger.valueOf(state.a).shiftLeft(32).or(
                    BigInteger.valueOf(
                state.b)).shiftLeft(32).or(BigInteger.valueOf(state.c))
        }

        // Empty slot array sized to the given entries.
        else -> arrayOfNulls<EntrySlot>((state as Array<SchemaEntry>).size)
    }
}

/*
 * Checks SystemInfoProvider, whose int kind selects which device fact it reads from the state
 * object it wraps. It also checks LazyViewModelDelegate and ChannelResultSink. Robolectric shadows
 * let each test seed framework data first: secure settings, content provider cursors, the codec
 * list, the device configuration, input devices and sensors. The provider is then expected to
 * report exactly what was seeded. Some kinds turn their input into a new value instead, such as
 * packed numbers, slot arrays or a database helper.
 */
package app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.input.InputManager;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.Settings;

import app.device.CodecInfo;
import app.device.InputDeviceInfo;
import app.device.SensorInfo;
import app.device.SupportStatus;
import app.extras.EmptyCreationExtras;
import app.messaging.ChannelResultSink;
import app.passkey.PasskeyHelper;
import app.power.BatteryInfoSource;
import app.quickactions.LaunchResultHandler;
import app.quickactions.PigeonException;
import app.runtime.CheckContext;
import app.schema.SchemaEntry;
import app.serial.EntrySlot;
import app.threat.SensorSource;
import app.version.VersionHolder;
import app.webview.bridge.ScanState;
import app.webview.bridge.ServiceHolder;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowInputDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSensor;

/** Device information, the ViewModel lazy and the channel result sink. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a provider for one kind and returns what it produces, so each assertion reads as a
     * state and kind going in and a value coming out.
     */
    static Object info(Object state, int kind) {
        return new SystemInfoProvider(state, kind).invoke();
    }

    /** Throws a checked exception from a lambda that cannot declare it. */
    static <E extends Throwable> Object raise(Throwable error) throws E {
        // The unchecked cast to E is erased at runtime, so any Throwable, including a checked one,
        // leaves a Function0 whose signature declares no exceptions.
        throw (E) error;
    }

    @Test
    public void deviceInformationComesFromTheFramework() {
        ContentResolver resolver = context.getContentResolver();
        Settings.Secure.putString(resolver, "android_id", "a1b2");
        // Kind 2 reads android_id from Settings.Secure.
        assertEquals("a1b2", info(new VersionHolder(resolver), 2));
        // Kind 3 gives null while the services provider has no row; after seeding android_id as
        // "255" it reports "ff", the decimal value rewritten in hexadecimal.
        assertNull(info(new ServiceHolder(resolver), 3));
        RoboCursor gsf = new RoboCursor();
        gsf.setColumnNames(Arrays.asList("key", "value"));
        gsf.setResults(new Object[][] {{"android_id", "255"}});
        shadowOf(resolver).setCursor(Uri.parse("content://com.google.android.gsf.gservices"), gsf);
        assertEquals("ff", info(new ServiceHolder(resolver), 3));
        // No battery data is seeded here, and the test expects the text "1000.0".
        assertEquals("1000.0", info(new BatteryInfoSource(context), 6));
        // Registers one audio codec; kind 7 lists each codec's name together with the MIME types
        // from its capabilities.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.raw").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat("audio/raw", 8000, 1)).build()).build());
        CodecInfo codec = ((List<CodecInfo>) info(new ScanState(new MediaCodecList(MediaCodecList.ALL_CODECS)), 7)).get(0);
        assertEquals("c2.raw", codec.name);
        assertEquals(List.of("audio/raw"), codec.capabilities);
        CheckContext checks = new CheckContext(3);
        checks.passkeyHelper = PasskeyHelper.INSTANCE;
        // With passkeyHelper set to the shared instance, kind 8 reports NOT_SUPPORTED under
        // Robolectric.
        assertSame(SupportStatus.NOT_SUPPORTED, info(checks, 8));
        ActivityManager activities = context.getSystemService(ActivityManager.class);
        ConfigurationInfo config = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in its high 16 bits and the minor version in its
        // low 16, so 0x30002 is reported as "3.2".
        config.reqGlEsVersion = 0x30002;
        shadowOf(activities).setDeviceConfigurationInfo(config);
        assertEquals("3.2", info(new VersionHolder(activities), 9));
        InputManager inputs = context.getSystemService(InputManager.class);
        // Kind 10 lists input devices and kind 11 lists sensors, each reported by name.
        shadowOf(inputs).addInputDevice(ShadowInputDevice.makeInputDeviceNamed("pad"));
        assertEquals("pad", ((List<InputDeviceInfo>) info(new ServiceHolder(inputs), 10)).get(0).name);
        SensorManager sensors = context.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("accel");
        shadowOf(sensors).addSensor(sensor);
        assertEquals("accel", ((List<SensorInfo>) info(new SensorSource(sensors), 11)).get(0).sensorName);
    }

    @Test
    public void certificatesListsHelperNumberAndSlots() {
        S6.k_2 connection = new S6.k_2();
        // A handshake with an empty peer certificate list gives an empty list from kind 12.
        connection.e = new S6.k_2.Handshake(List.of());
        assertEquals(List.of(), info(connection, 12));
        List<String> list = List.of("a");
        // Kind 4 returns its state as the same object, and the Function0 constructor invokes the
        // function and returns its result unchanged.
        assertSame(list, info(list, 4));
        assertSame(list, new SystemInfoProvider((Function0<Object>) () -> list).invoke());
        SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException("no peer");
        // An SSLPeerUnverifiedException thrown by the function is caught and turned into an empty
        // list instead of propagating.
        assertEquals(List.of(), new SystemInfoProvider((Function0<Object>) () -> raise(unverified)).invoke());
        T0.h_2 helperConfig = new T0.h_2(context, "db", null, true, false);
        // With g set, the test expects kind 13 to place the database under the no-backup directory
        // and to open it with write-ahead logging enabled.
        helperConfig.g = true;
        SQLiteOpenHelper helper = (SQLiteOpenHelper) info(helperConfig, 13);
        assertEquals(new File(context.getNoBackupFilesDir(), "db").getAbsolutePath(), helper.getDatabaseName());
        assertTrue(helper.getWritableDatabase().isWriteAheadLoggingEnabled());
        // Kind 14 packs its three ints into one BigInteger: 1 shifted left 64, plus 2 shifted left
        // 32, plus 3.
        BigInteger packed = BigInteger.ONE.shiftLeft(64).add(BigInteger.valueOf((2L << 32) + 3));
        assertEquals(packed, info(new e1.h_2(1, 2, 3), 14));
        // Kind 15 makes one slot per schema entry, so a two-element array gives two slots.
        assertEquals(2, ((EntrySlot[]) info(new SchemaEntry[2], 15)).length);
    }

    /**
     * An empty subclass, so the delegate has a concrete model type to create.
     */
    static final class Model extends ScopedModel {
    }

    @Test
    public void viewModelLazyGetsTheModelOnceAndRetriesAfterAFailure() {
        // A one-element array lets the factory lambda see a factory that is installed after the
        // delegate has been built.
        ScopedModelFactory[] factory = {null};
        LazyViewModelDelegate lazy = new LazyViewModelDelegate(JvmClassMappingKt.getKotlinClass(Model.class),
                ScopedModelStore::new, () -> Objects.requireNonNull(factory[0]), () -> EmptyCreationExtras.INSTANCE);
        // A failing first getValue must leave the delegate uninitialized, so a later call can
        // retry once the factory exists.
        assertThrows(NullPointerException.class, lazy::getValue);
        assertFalse(lazy.isInitialized());
        factory[0] = (cls, extras) -> new Model();
        ScopedModel model = lazy.getValue();
        assertTrue(model instanceof Model);
        // Once created, the same model instance is returned on every read.
        assertSame(model, lazy.getValue());
    }

    @Test
    public void channelRepliesAreDecodedAndLoggedAsTheModeSays() {
        // In mode 0 an empty list reply is a success, a three-element list becomes a
        // PigeonException carrying code, message and details, and a non-list reply becomes code
        // "channel-error".
        ChannelResultSink sink = new ChannelResultSink("ch", 0);
        sink.send(List.of());
        PigeonException error = assertThrows(PigeonException.class, () -> sink.send(List.of("code", "msg", "det")));
        assertEquals("det", error.details);
        assertEquals("channel-error", assertThrows(PigeonException.class, () -> sink.send("no list")).code);
        // Each of the two failed replies is logged once under MethodCallHandlerSink.
        assertEquals(2, ShadowLog.getLogsForTag("MethodCallHandlerSink").size());
        // With a LaunchResultHandler, an error reply is passed on as a failure, and the failure is
        // logged with its message.
        new ChannelResultSink(new LaunchResultHandler(1), "ch").send(Arrays.asList("c", "boom", null));
        assertEquals("Failed to handle launch action: boom", ShadowLog.getLogsForTag("QuickActionsAndroid").get(0).msg);
        O4.D_2 topics = new O4.D_2();
        // Modes 1 and 2 queue the operations "S" and "U" on the topics object in call order and
        // mark its sync as started.
        new ChannelResultSink("news", 1).e(topics);
        new ChannelResultSink("news", 2).e(topics);
        assertEquals("S", topics.pending.get(0).operation);
        assertEquals("U", topics.pending.get(1).operation);
        assertTrue(topics.syncStarted);
        // d throws S4.t_2, whose message is the sink's channel name.
        assertEquals("ch", assertThrows(S4.t_2.class, sink::d).getMessage());
    }
}

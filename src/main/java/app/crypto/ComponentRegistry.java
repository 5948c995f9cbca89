/*
 * Builds one instance of each check and helper. All of them share the same AppConfig and
 * IntentBroadcaster, and many also take the same QuickActionsHandler. The instances are built once
 * in the constructor and exposed in a fixed order through toList. keyguardHelper is created only
 * when the platform returns a KeyguardManager. Pieces of DataHolder feed the components that need
 * them: its inner holder and its notifier.
 */
package app.crypto;

import android.app.KeyguardManager;
import android.content.Context;

import app.dispatch2.Notifier;
import app.dispatch2.QuickActionsHandler;
import app.runtime.AppConfig;
import app.runtime.IntentBroadcaster;
import app.version.ServiceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class ComponentRegistry {
    /**
     * config holds the first AppConfig argument; the second reaches only SignatureVerifier.
     */
    public final AppConfig config;
    public final AccessCheck accessCheck;
    public final KeyStoreCheck keyStoreCheck;
    public final IntentBroadcaster broadcaster;
    public final MemoryCheck memoryCheck;
    public final AppCheck appCheck;
    public final RootCheck rootCheck;
    public final NetworkCheck networkCheck;
    public final DebugCheck debugCheck;
    public final EmulatorCheck emulatorCheck;
    public final SignatureVerifier signatureVerifier;
    public final PathCheck pathCheck;
    public final HookCheck hookCheck;
    public final DisabledFeature disabledFeature;
    public final CaptureTracker captureTracker;
    public final ProtectionMonitor protectionMonitor;
    /**
     * resourceLoader is not assigned in this class, so it stays null.
     */
    public ResourceLoader resourceLoader = null;
    /**
     * keyguardHelper stays null when getSystemService returns no KeyguardManager.
     */
    public KeyguardHelper keyguardHelper = null;
    public StorageHelper storageHelper = null;

    public ComponentRegistry(Context context, QuickActionsHandler quickActionsHandler, AppConfig appConfig, DataHolder dataHolder, AppConfig appConfig2, IntentBroadcaster intentBroadcaster) {
        ServiceApi keyguardService = null;
        this.config = appConfig;
        this.broadcaster = intentBroadcaster;
        KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
        if (keyguardManager != null) {
            // The KeyguardManager is wrapped once and handed to KeyguardHelper below.
            keyguardService = new ServiceApi(keyguardManager, 6);
        }
        this.accessCheck = new AccessCheck(appConfig, quickActionsHandler, intentBroadcaster, new AccessHelper(context));
        this.memoryCheck = new MemoryCheck(appConfig, quickActionsHandler, intentBroadcaster);
        this.rootCheck = new RootCheck(appConfig, quickActionsHandler, intentBroadcaster);
        this.networkCheck = new NetworkCheck(appConfig, quickActionsHandler, intentBroadcaster);
        // dataHolder.inner is cast to DataHolder and shared by SignatureVerifier and AppCheck.
        this.signatureVerifier = new SignatureVerifier(appConfig, quickActionsHandler, intentBroadcaster, (DataHolder) dataHolder.inner, appConfig2);
        this.appCheck = new AppCheck(appConfig, quickActionsHandler, intentBroadcaster, (DataHolder) dataHolder.inner);
        DisabledFeature feature = new DisabledFeature(appConfig);
        new HashSet<>();
        new ArrayList<>();
        Object configState = ((AppConfig) appConfig.parent).state;
        this.disabledFeature = feature;
        // KeyStoreCheck is the only component given the Notifier held by dataHolder.
        this.keyStoreCheck = new KeyStoreCheck(appConfig, intentBroadcaster, context, (Notifier) dataHolder.notifier);
        this.storageHelper = new StorageHelper(context, quickActionsHandler, intentBroadcaster);
        this.debugCheck = new DebugCheck(appConfig, intentBroadcaster);
        if (keyguardService != null) {
            this.keyguardHelper = new KeyguardHelper(keyguardService, quickActionsHandler, intentBroadcaster);
        }
        this.pathCheck = new PathCheck(appConfig, intentBroadcaster);
        this.emulatorCheck = new EmulatorCheck(appConfig, intentBroadcaster);
        this.hookCheck = new HookCheck(appConfig, intentBroadcaster);
        // CaptureTracker and ProtectionMonitor each get their own PrefsHelper and PrefsHolder, so
        // they share no holder instance.
        this.captureTracker = new CaptureTracker(appConfig, intentBroadcaster, PrefsHolder.create(new PrefsHelper(context)));
        this.protectionMonitor = new ProtectionMonitor(appConfig, intentBroadcaster, PrefsHolder.create(new PrefsHelper(context)));
    }

    /**
     * Returns a new mutable list each call, in a fixed order starting with signatureVerifier. It
     * may contain null for keyguardHelper, and resourceLoader is never included.
     */
    public final ArrayList toList() {
        // The list has sixteen entries. keyguardHelper is the only one that can be null, because
        // every other entry is assigned unconditionally in the constructor.
        return new ArrayList(Arrays.asList(this.signatureVerifier, this.memoryCheck, this.appCheck, this.rootCheck, this.accessCheck, this.networkCheck, this.debugCheck, this.storageHelper, this.keyguardHelper, this.keyStoreCheck, this.disabledFeature, this.pathCheck, this.emulatorCheck, this.hookCheck, this.captureTracker, this.protectionMonitor));
    }
}

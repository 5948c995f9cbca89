/*
 * Holds the app's collaborators and builds its services on demand. The constructor stores the
 * passed-in objects in final fields, then wraps a factory for each service in a Kotlin Lazy. Each
 * factory receives this locator as owner and an int kind that picks what it builds, so it can read
 * the stored fields when it finally runs. Services are created on the first getValue of their
 * Lazy, and nothing is built during construction itself.
 */
package app.settings;

import appcontext.AppContext;

import app.runtime.CheckContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.dispatch2.Call;
import handlers.Dispatcher;
import app.dispatch2.QuickActionsHandler;

import app.passkey.PasskeyHelper;

import platform.PlatformChannel;
import platform.PlatformHost;
import app.webview.bridge.ScanState;

import session.SessionStore;

import threats.ThreatDispatcher;

import app.version.LibraryVersionRegistry;

public final class ServiceLocator {
    public final AppContext context;
    public final Call call;
    public final ThreatDispatcher threatDispatcher;
    public final PlatformHost host;
    public final SessionStore session;
    public final PasskeyHelper passkeyHelper;
    public final LibraryVersionRegistry libraryVersions;
    public final ScanState scanState;
    public final QuickActionsHandler quickActionsHandler;
    public final Dispatcher dispatcher;
    /**
     * Shares its type with scanState. SettingsSupplier reads keyed strings, flags and scales from
     * this field, so swapping the two ScanState constructor arguments would still compile but
     * would silently change where settings are read from.
     */
    public final ScanState settings;
    public final PlatformChannel channel;
    public final CheckContext checkContext;
    /**
     * Each $delegate field holds an unevaluated Lazy. The default synchronized mode of LazyKt.lazy
     * runs the factory once, even under concurrent first access, and returns the cached object on
     * every later getValue.
     */
    public final Lazy telephony$delegate;
    public final Lazy shortcutManager$delegate;
    public final Lazy timeoutOptions$delegate;
    public final Lazy createOptions$delegate;
    public final Lazy releaseCredential$delegate;
    public final Lazy intentRequestQueue$delegate;
    public final Lazy autofillSummary$delegate;
    public final Lazy httpClientBackend$delegate;
    public final Lazy captureURLCredentials$delegate;
    public final Lazy alwaysReturnPassword$delegate;
    public final Lazy developerSettings$delegate;
    public final Lazy autofillShield$delegate;
    public final Lazy checkHelper$delegate;
    public final Lazy autofillProvider$delegate;
    public final Lazy clearCredentials$delegate;
    public final Lazy idCache$delegate;
    public final Lazy assistant$delegate;
    public final Lazy vibrateFeedback$delegate;
    public final Lazy clickSounds$delegate;
    public final Lazy createCredentialFromAuth$delegate;
    public final Lazy autofillPreFill$delegate;
    public final Lazy biometricsSheet$delegate;
    public final Lazy transitionAnimationScale$delegate;
    public final Lazy windowAnimationScale$delegate;
    public final Lazy channelMatchPolicy$delegate;
    public final Lazy dialogRegistrar$delegate;
    public final Lazy touchExploration$delegate;
    public final Lazy automaticallyPreFill$delegate;
    public final Lazy passkeyActivityRegistry$delegate;
    public final Lazy marketChannel$delegate;
    public final Lazy piSessionCache$delegate;
    public final Lazy identityAuthenticationChannel$delegate;
    public final Lazy time1224$delegate;
    public final Lazy directPayment$delegate;
    public final Lazy searchTitle$delegate;
    public final Lazy navigationHandlers$delegate;
    public final Lazy notifications$delegate;
    public final Lazy clientCertificateRegistry$delegate;
    public final Lazy currentActivity$delegate;
    public final Lazy globalSearch$delegate;

    /**
     * Plain fields are assigned first, then the lazies. Since no factory runs here, an exception
     * thrown by a factory surfaces at the first getValue of that service, not when the locator is
     * created.
     */
    public ServiceLocator(AppContext context, Call call, ThreatDispatcher threatDispatcher, PlatformHost host, SessionStore session, PasskeyHelper passkeyHelper, LibraryVersionRegistry libraryVersions, PasskeyHelper passkeyHelper2, ScanState scanState, QuickActionsHandler quickActionsHandler, Dispatcher dispatcher, ScanState settings, PlatformChannel channel, CheckContext checkContext) {
        this.context = context;
        this.call = call;
        this.threatDispatcher = threatDispatcher;
        this.host = host;
        this.session = session;
        this.passkeyHelper = passkeyHelper;
        this.libraryVersions = libraryVersions;
        this.scanState = scanState;
        this.quickActionsHandler = quickActionsHandler;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.channel = channel;
        this.checkContext = checkContext;
        // Across this constructor, ServiceFactory gets kinds 0 to 10, DependencyFactory 0 to 29
        // and SettingsSupplier 0 to 7, each kind exactly once. Adding a service therefore means
        // adding a branch in the matching factory and using a kind not yet taken.
        this.telephony$delegate = LazyKt.lazy(new ServiceFactory(this, 6));
        this.shortcutManager$delegate = LazyKt.lazy(new ServiceFactory(this, 7));
        // Kind 4 asks the owner's call for a number through CallResultSupplier selector 1. If that
        // lookup throws, the cached TimeoutOptions holds 0 for as long as this Lazy is kept.
        this.timeoutOptions$delegate = LazyKt.lazy(new SettingsSupplier(this, 4));
        // Kind 3 works the same way with selector 0 and yields CreateOptions.
        this.createOptions$delegate = LazyKt.lazy(new SettingsSupplier(this, 3));
        this.releaseCredential$delegate = LazyKt.lazy(new DependencyFactory(this, 22));
        // some lazies are created without being kept
        LazyKt.lazy(new DependencyFactory(this, 23));
        this.intentRequestQueue$delegate = LazyKt.lazy(new DependencyFactory(this, 28));
        this.autofillSummary$delegate = LazyKt.lazy(new DependencyFactory(this, 19));
        LazyKt.lazy(new DependencyFactory(this, 20));
        this.httpClientBackend$delegate = LazyKt.lazy(new DependencyFactory(this, 6));
        this.captureURLCredentials$delegate = LazyKt.lazy(new DependencyFactory(this, 5));
        this.alwaysReturnPassword$delegate = LazyKt.lazy(new DependencyFactory(this, 7));
        this.developerSettings$delegate = LazyKt.lazy(new DependencyFactory(this, 17));
        this.autofillShield$delegate = LazyKt.lazy(new ServiceFactory(this, 0));
        this.checkHelper$delegate = LazyKt.lazy(new ServiceFactory(this, 2));
        LazyKt.lazy(new ServiceFactory(this, 4));
        this.autofillProvider$delegate = LazyKt.lazy(new ServiceFactory(this, 1));
        this.clearCredentials$delegate = LazyKt.lazy(new ServiceFactory(this, 8));
        this.idCache$delegate = LazyKt.lazy(new ServiceFactory(this, 5));
        this.assistant$delegate = LazyKt.lazy(new DependencyFactory(this, 13));
        this.vibrateFeedback$delegate = LazyKt.lazy(new DependencyFactory(this, 8));
        this.clickSounds$delegate = LazyKt.lazy(new ServiceFactory(this, 9));
        LazyKt.lazy(new DependencyFactory(this, 3));
        this.createCredentialFromAuth$delegate = LazyKt.lazy(new DependencyFactory(this, 29));
        this.autofillPreFill$delegate = LazyKt.lazy(new DependencyFactory(this, 1));
        this.biometricsSheet$delegate = LazyKt.lazy(new DependencyFactory(this, 12));
        LazyKt.lazy(new DependencyFactory(this, 18));
        // Kinds 6 and 7 read the scales stored under transition_animation_scale and
        // window_animation_scale from the settings field on first access.
        this.transitionAnimationScale$delegate = LazyKt.lazy(new SettingsSupplier(this, 6));
        this.windowAnimationScale$delegate = LazyKt.lazy(new SettingsSupplier(this, 7));
        LazyKt.lazy(new DependencyFactory(this, 9));
        this.channelMatchPolicy$delegate = LazyKt.lazy(new DependencyFactory(this, 0));
        this.dialogRegistrar$delegate = LazyKt.lazy(new DependencyFactory(this, 11));
        LazyKt.lazy(new DependencyFactory(this, 26));
        // Kind 5 wraps the touch_exploration_enabled flag.
        this.touchExploration$delegate = LazyKt.lazy(new SettingsSupplier(this, 5));
        this.automaticallyPreFill$delegate = LazyKt.lazy(new DependencyFactory(this, 2));
        this.passkeyActivityRegistry$delegate = LazyKt.lazy(new DependencyFactory(this, 10));
        this.marketChannel$delegate = LazyKt.lazy(new DependencyFactory(this, 14));
        this.piSessionCache$delegate = LazyKt.lazy(new DependencyFactory(this, 16));
        this.identityAuthenticationChannel$delegate = LazyKt.lazy(new DependencyFactory(this, 27));
        LazyKt.lazy(new SettingsSupplier(this, 1));
        LazyKt.lazy(new SettingsSupplier(this, 0));
        // Kind 2 builds TimeFormatSetting from the time_12_24 string in settings.
        this.time1224$delegate = LazyKt.lazy(new SettingsSupplier(this, 2));
        this.directPayment$delegate = LazyKt.lazy(new DependencyFactory(this, 21));
        this.searchTitle$delegate = LazyKt.lazy(new DependencyFactory(this, 15));
        this.navigationHandlers$delegate = LazyKt.lazy(new DependencyFactory(this, 25));
        this.notifications$delegate = LazyKt.lazy(new DependencyFactory(this, 4));
        this.clientCertificateRegistry$delegate = LazyKt.lazy(new DependencyFactory(this, 24));
        this.currentActivity$delegate = LazyKt.lazy(new ServiceFactory(this, 3));
        this.globalSearch$delegate = LazyKt.lazy(new ServiceFactory(this, 10));
    }
}

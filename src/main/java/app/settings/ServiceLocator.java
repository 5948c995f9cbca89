package app.settings;

import appcontext.AppContext;

import app.runtime.CheckContext;

import proto.v0_2;

import app.dispatch2.Call;
import handlers.Dispatcher;
import app.dispatch2.QuickActionsHandler;

import app.passkey.PasskeyHelper;

import platform.PlatformChannel;
import platform.PlatformHost;
import app.webview.bridge.ScanState;

import session.SessionStore;

import threats.ThreatDispatcher;

import versions.LibraryVersionRegistry;

/**
 * Holds the app's shared services, plus one factory-backed field per dependency. Each factory gets
 * this locator and a kind number, and that number selects what the factory builds.
 */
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
    public final ScanState settings;
    public final PlatformChannel channel;
    public final CheckContext checkContext;
    public final Y5.l telephony$delegate;
    public final Y5.l shortcutManager$delegate;
    public final Y5.l timeoutOptions$delegate;
    public final Y5.l createOptions$delegate;
    public final Y5.l releaseCredential$delegate;
    public final Y5.l intentRequestQueue$delegate;
    public final Y5.l autofillSummary$delegate;
    public final Y5.l httpClientBackend$delegate;
    public final Y5.l captureURLCredentials$delegate;
    public final Y5.l alwaysReturnPassword$delegate;
    public final Y5.l developerSettings$delegate;
    public final Y5.l autofillShield$delegate;
    public final Y5.l checkHelper$delegate;
    public final Y5.l autofillProvider$delegate;
    public final Y5.l clearCredentials$delegate;
    public final Y5.l idCache$delegate;
    public final Y5.l assistant$delegate;
    public final Y5.l vibrateFeedback$delegate;
    public final Y5.l clickSounds$delegate;
    public final Y5.l createCredentialFromAuth$delegate;
    public final Y5.l autofillPreFill$delegate;
    public final Y5.l biometricsSheet$delegate;
    public final Y5.l transitionAnimationScale$delegate;
    public final Y5.l windowAnimationScale$delegate;
    public final Y5.l channelMatchPolicy$delegate;
    public final Y5.l dialogRegistrar$delegate;
    public final Y5.l excludeCredential$delegate;
    public final Y5.l automaticallyPreFill$delegate;
    public final Y5.l passkeyActivityRegistry$delegate;
    public final Y5.l marketChannel$delegate;
    public final Y5.l piSessionCache$delegate;
    public final Y5.l identityAuthenticationChannel$delegate;
    public final Y5.l time1224$delegate;
    public final Y5.l directPayment$delegate;
    public final Y5.l searchTitle$delegate;
    public final Y5.l navigationHandlers$delegate;
    public final Y5.l notifications$delegate;
    public final Y5.l clientCertificateRegistry$delegate;
    public final Y5.l currentActivity$delegate;
    public final Y5.l globalSearch$delegate;

    /**
     * passkeyHelper2 is accepted but never stored. scanState and settings share a type but are
     * separate fields.
     */
    public ServiceLocator(AppContext context, Call call, ThreatDispatcher threatDispatcher, PlatformHost host, SessionStore session, PasskeyHelper passkeyHelper, LibraryVersionRegistry libraryVersions, PasskeyHelper passkeyHelper2, ScanState scanState, QuickActionsHandler quickActionsHandler, Dispatcher dispatcher, ScanState settings, PlatformChannel channel, CheckContext checkContext) {
        // All plain fields are assigned before any factory is built, because each factory receives
        // this locator and reads these fields through it.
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
        // Kind numbers are per factory class, so ServiceFactory 6 and DependencyFactory 6 are
        // unrelated. Reusing or changing a number changes what that field yields.
        this.telephony$delegate = v0_2.Q(new ServiceFactory(this, 6));
        this.shortcutManager$delegate = v0_2.Q(new ServiceFactory(this, 7));
        this.timeoutOptions$delegate = v0_2.Q(new SettingsSupplier(this, 4));
        this.createOptions$delegate = v0_2.Q(new SettingsSupplier(this, 3));
        this.releaseCredential$delegate = v0_2.Q(new DependencyFactory(this, 22));
        // some lazies are created without being kept
        v0_2.Q(new DependencyFactory(this, 23));
        this.intentRequestQueue$delegate = v0_2.Q(new DependencyFactory(this, 28));
        this.autofillSummary$delegate = v0_2.Q(new DependencyFactory(this, 19));
        v0_2.Q(new DependencyFactory(this, 20));
        this.httpClientBackend$delegate = v0_2.Q(new DependencyFactory(this, 6));
        this.captureURLCredentials$delegate = v0_2.Q(new DependencyFactory(this, 5));
        this.alwaysReturnPassword$delegate = v0_2.Q(new DependencyFactory(this, 7));
        this.developerSettings$delegate = v0_2.Q(new DependencyFactory(this, 17));
        this.autofillShield$delegate = v0_2.Q(new ServiceFactory(this, 0));
        this.checkHelper$delegate = v0_2.Q(new ServiceFactory(this, 2));
        v0_2.Q(new ServiceFactory(this, 4));
        this.autofillProvider$delegate = v0_2.Q(new ServiceFactory(this, 1));
        this.clearCredentials$delegate = v0_2.Q(new ServiceFactory(this, 8));
        this.idCache$delegate = v0_2.Q(new ServiceFactory(this, 5));
        this.assistant$delegate = v0_2.Q(new DependencyFactory(this, 13));
        this.vibrateFeedback$delegate = v0_2.Q(new DependencyFactory(this, 8));
        this.clickSounds$delegate = v0_2.Q(new ServiceFactory(this, 9));
        v0_2.Q(new DependencyFactory(this, 3));
        this.createCredentialFromAuth$delegate = v0_2.Q(new DependencyFactory(this, 29));
        this.autofillPreFill$delegate = v0_2.Q(new DependencyFactory(this, 1));
        this.biometricsSheet$delegate = v0_2.Q(new DependencyFactory(this, 12));
        v0_2.Q(new DependencyFactory(this, 18));
        // Kinds 6 and 7 must stay paired with the transition and window animation fields.
        this.transitionAnimationScale$delegate = v0_2.Q(new SettingsSupplier(this, 6));
        this.windowAnimationScale$delegate = v0_2.Q(new SettingsSupplier(this, 7));
        v0_2.Q(new DependencyFactory(this, 9));
        this.channelMatchPolicy$delegate = v0_2.Q(new DependencyFactory(this, 0));
        this.dialogRegistrar$delegate = v0_2.Q(new DependencyFactory(this, 11));
        v0_2.Q(new DependencyFactory(this, 26));
        this.excludeCredential$delegate = v0_2.Q(new SettingsSupplier(this, 5));
        this.automaticallyPreFill$delegate = v0_2.Q(new DependencyFactory(this, 2));
        this.passkeyActivityRegistry$delegate = v0_2.Q(new DependencyFactory(this, 10));
        this.marketChannel$delegate = v0_2.Q(new DependencyFactory(this, 14));
        this.piSessionCache$delegate = v0_2.Q(new DependencyFactory(this, 16));
        this.identityAuthenticationChannel$delegate = v0_2.Q(new DependencyFactory(this, 27));
        // The toggle settings, kinds 1 and 0, are built here but not kept in any field.
        v0_2.Q(new SettingsSupplier(this, 1));
        v0_2.Q(new SettingsSupplier(this, 0));
        this.time1224$delegate = v0_2.Q(new SettingsSupplier(this, 2));
        this.directPayment$delegate = v0_2.Q(new DependencyFactory(this, 21));
        this.searchTitle$delegate = v0_2.Q(new DependencyFactory(this, 15));
        this.navigationHandlers$delegate = v0_2.Q(new DependencyFactory(this, 25));
        this.notifications$delegate = v0_2.Q(new DependencyFactory(this, 4));
        this.clientCertificateRegistry$delegate = v0_2.Q(new DependencyFactory(this, 24));
        this.currentActivity$delegate = v0_2.Q(new ServiceFactory(this, 3));
        this.globalSearch$delegate = v0_2.Q(new ServiceFactory(this, 10));
    }
}

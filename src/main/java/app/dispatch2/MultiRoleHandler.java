/*
 * Packs many unrelated roles into one object: the two untyped slots, first and second, hold
 * whatever state a role needs, and each constructor fills them for one role. Each interface method
 * or helper casts the slots to the types its own role expects, so calling a method on an instance
 * built for another role fails with a ClassCastException. The roles include binding handlers to
 * named message channels, applying window insets to a view, logging billing events through a
 * transport kept in a StateHolder, and storing installation records as JSON files. Others read and
 * write a preference table, manage a growable int slot array with span entries, and forward key
 * events. Static helpers that convert passkey data to and from JSON, build editing-state maps and
 * delete emoji spans use no instance state.
 */
package app.dispatch2;

import app.providers.StateLiveData;

import app.crypto.ProxyFunction;

import billing.MessageSink;

import layout.SpanEntry;

import app.passkey.PasskeyHelper;

import app.runtime.CheckContext;

import app.webview.bridge.BridgeHandler;
import app.webview.bridge.PigeonDispatcher;

import passkey.AuthGenerateOptionResponseData;
import passkey.PasskeyCreateOptions;
import passkey.CreateOptionsJsonBuilder;
import passkey.CreatePasskeyExtension;
import passkey.CreatePasskeyExtensionPrf;
import passkey.CreatePasskeyExtensionProps;
import passkey.CreatePasskeyResponse;
import passkey.CreatePasskeyResponseData;
import passkey.GetPasskeyAuthenticationResponse;
import passkey.GetPasskeyAuthenticationResponseData;
import passkey.PasskeyConfig;

import net.RawResponse;

import viewsupport.FlatTable;
import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.ViewAnimator;
import U.U_2;
import viewsupport.WindowInsetsWrapper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Editable;
import android.text.Selection;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import proto.AccountEvent;
import proto.AccountEventBuilder;
import proto.BillingEvent;
import proto.BillingEventBuilder;
import proto.CustomEvent;
import proto.EventFlags;
import proto.EventFlagsBuilder;
import proto.LogContext;
import proto.LogContextBuilder;
import proto.LogEntry;
import proto.LogEntryBuilder;
import proto.LogUtil;
import proto.ProtoMessageC;
import proto.ProvisionedEvent;

import http.Callback;
import http.HttpCall;
import http.HttpUtils;
import http.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.FadeListener;

import operation.FailedState;
import operation.SucceededState;
import operation.TrackedOperation;

import keys.CharCombiner;
import keys.KeyResponder;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import jsonutil.JsonElements;
import jsonutil.ObjectBuilder;

import kotlin.collections.CollectionsKt;

import util.Globals;
import util.WorkUtils;

import plugins.PluginBinding;
import plugins.PluginCallback;

import threats.ThreatDispatcher;

import components.ComponentFactory;
import components.Dependency;
import components.DependencyFactory;
import components.TaskRegistry;

import startup.EmojiInitTask;

import services.ContextService;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskListener;

import exec.CallbackExecutor;
import exec.FailureRunnable;
import exec.PairConsumer;

import messaging.BinaryMessenger;
import ui.Mode;
import ui.ModeCallback;

import common.StateHolder;

import transport.TransportHost;

import destinations.Destinations;

import encoding.PayloadEncoding;

import core.CoreHelper;

import options.ClientOptions;
import options.RequestSpec;
import options.RequestWrapper;

import y1.j_2;

import state.OperationState;

import spans.SpanPolicy;

import messaging.MessageCodec;
import channels.Channel;
import channels.ChannelListener;
import channels.JsonCodec;
import channels.StandardCodec;

import messaging.MessageSender;

import config.ChannelConfig;

import emoji.EmojiEntry;
import emoji.EmojiReplacementSpan;
import emoji.GlyphCheck;
import emoji.PaintGlyphCheck;

import client.ClientContext;

import insets.InitialPadding;
import insets.ViewLayout;

import geometry.EdgeInsets;

import installations.InstallationEntry;

import enums.EnumUtils;

import apps.AppInstance;

import db.BoundQuery;
import db.Database;

import replies.ReplySink;

import handlers.ReplyAdapter;

import requests.BillingResponse;

import app.dispatch.DispatchTask;

import gmsclient.BaseProxy;
import gmsclient.CallbackStub;
import gmsclient.ParcelHelper;
import gmsclient.RequestListener;
import gmsclient.ServiceClient;
import gmsclient.ServiceProxy;

import requests.ServiceRequest;

public final class MultiRoleHandler implements ChannelListener, InsetsListener, TaskListener, MessageSink, ComponentFactory, PairConsumer, ModeCallback, TrackedOperation, KeyResponder {
    /**
     * Primary slot, cast per role: a Channel for the messenger constructor, a LogContext for
     * billing logging, a lazily created File for installation storage, an int array for slot
     * bookkeeping, or a wrapped callback or listener.
     */
    public Object first;
    // Selects which role this instance plays.
    public final int kind;
    /**
     * Secondary slot, cast per role: for example a PreferenceDao, a StateHolder holding the log
     * transport, an AppInstance, a CharCombiner, or the list of SpanEntry objects that insertSlots
     * and removeSlots shift.
     */
    public Object second;
    public static PluginCallback sharedCallback;

    /**
     * Needs first to be an EmojiInitTask and second a DependencyFactory; get() is called on the
     * factory on every call, and its result is paired with the task's context.
     */
    @Override
    public Object createProvider() {
        Context context = ((EmojiInitTask) this.first).context;
        Dependency dependency = (Dependency) ((DependencyFactory) this.second).get();
        return new ContextService(context, dependency);
    }

    /**
     * Binds exactly one channel, chosen by kind, and keeps it in first while second stays null.
     * Kind 2 uses "flutter/platform_views" with the standard codec and a ChannelCallHandler. Kind
     * 3 uses "flutter/textinput" with the JSON codec and a BridgeHandler. Any other kind uses
     * "flutter/localization" with a ThreatDispatcher. Each handler is given this instance and a
     * number.
     */
    public MultiRoleHandler(BinaryMessenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                ChannelCallHandler callHandler = new ChannelCallHandler(this, 2);
                Channel platformViewsChannel = new Channel(messenger, "flutter/platform_views", StandardCodec.INSTANCE, null);
                this.first = platformViewsChannel;
                platformViewsChannel.setHandler(callHandler);
                return;
            case 3:
                BridgeHandler bridgeHandler = new BridgeHandler(this, 3);
                Channel textInputChannel = new Channel(messenger, "flutter/textinput", JsonCodec.INSTANCE, null);
                this.first = textInputChannel;
                textInputChannel.setHandler(bridgeHandler);
                return;
            default:
                ThreatDispatcher threatDispatcher = new ThreatDispatcher(this, 1);
                Channel localizationChannel = new Channel(messenger, "flutter/localization", JsonCodec.INSTANCE, null);
                this.first = localizationChannel;
                localizationChannel.setHandler(threatDispatcher);
                return;
        }
    }

    /**
     * Kind 26: first holds the sender and second the glyph check, which hasGlyphInRange later
     * casts back to PaintGlyphCheck.
     */
    public MultiRoleHandler(MessageSender messageSender, ChannelConfig channelConfig, PaintGlyphCheck glyphCheck) {
        this.kind = 26;
        this.first = messageSender;
        this.second = glyphCheck;
    }

    /**
     * Kind 28 for an Animator: the animator is wrapped in a new AnimatorSet kept in second, and
     * first is left null.
     */
    public MultiRoleHandler(Animator animator) {
        this.kind = 28;
        this.first = null;
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Also kind 28, but holding a view Animation in first with second null, so the two kind-28
     * forms differ only in which slot is filled.
     */
    public MultiRoleHandler(Animation animation) {
        this.kind = 28;
        this.first = animation;
        this.second = null;
    }

    /**
     * Kind 25, key forwarding: first is the BridgeHandler whose target sender carries key
     * messages, and second is a CharCombiner owned by this instance that sendKeyEventToFlutter
     * uses.
     */
    public MultiRoleHandler(BridgeHandler dispatcher) {
        this.kind = 25;
        this.second = new CharCombiner();
        this.first = dispatcher;
    }

    /**
     * Argument order here is (kind, second, first), the reverse of the four-argument constructor
     * below; swapping them puts each value in the wrong slot.
     */
    public MultiRoleHandler(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Takes first before second, unlike the three-argument constructor above.
     */
    public MultiRoleHandler(Object first, Object second, int kind, boolean z) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Leaves both slots null, so only methods that fill a slot themselves, such as ensureCapacity,
     * can run before something assigns them.
     */
    public MultiRoleHandler(int kind, boolean z) {
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(Mode mode, Menu menu) {
        // Pure delegation to the ModeCallback held in first.
        return ((ModeCallback) this.first).onCreateActionMode(mode, menu);
    }

    /**
     * Kind 12, billing logging: first holds the LogContext stamped on each entry, and second holds
     * a StateHolder whose value is the transport that entries are sent through.
     */
    public MultiRoleHandler(Context context, LogContext logContext) {
        this.kind = 12;
        StateHolder holder = new StateHolder();
        try {
            // The host must be initialized before getInstance is called on the next line.
            TransportHost.initialize(context);
            holder.value = TransportHost.getInstance().newFactory(Destinations.PRIMARY).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new PasskeyHelper(5));
        } catch (Throwable t) {
            // Any failure during transport setup is recorded in the holder's flag instead of being
            // thrown, so construction still succeeds and the holder's value stays unset.
            holder.flag = true;
        }
        this.second = holder;
        this.first = logContext;
    }

    /**
     * Kind 6: the string goes to second and the helper to first; the options argument is not kept.
     */
    public MultiRoleHandler(String str, CoreHelper coreHelper, ClientOptions clientOptions) {
        this.kind = 6;
        this.second = str;
        this.first = coreHelper;
    }

    /**
     * Kind 24 builds an operation tracker; every other kind builds a SparseIntArray in first with
     * the default span policy in second.
     */
    public MultiRoleHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                this.first = new StateLiveData();
                this.second = new j_2();
                // Must come after both slots are assigned, because publishState casts first and
                // second; it posts PENDING so observers see a state before any work reports.
                publishState(TrackedOperation.PENDING);
                return;
            default:
                SpanPolicy spanPolicy = SpanPolicy.DEFAULT;
                this.first = new SparseIntArray();
                this.second = spanPolicy;
                return;
        }
    }

    public MultiRoleHandler(PluginBinding pluginBinding, CheckContext checkContext) {
        this.kind = 8;
        this.first = pluginBinding;
        this.second = checkContext;
        // The dispatcher installed on the check context holds a reference back to this instance,
        // which ties the context's handler to this object.
        checkContext.handler = new ThreatDispatcher(this, 5);
    }

    /**
     * Kind 0: the DAO in second wraps the same database held in first, so getLongPreference and
     * insertInTransaction use one connection.
     */
    public MultiRoleHandler(WorkDatabase workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new PreferenceDao(workDatabase);
    }

    /**
     * Kind 13: first stays null until getInstallationFile creates the file path on first use.
     */
    public MultiRoleHandler(AppInstance appInstance) {
        this.kind = 13;
        this.second = appInstance;
    }

    public MultiRoleHandler(ClientContext clientContext) {
        this.kind = 15;
        this.first = clientContext;
        // Applies the default passkey configuration through CoreHelper before the helper for this
        // instance is created.
        CoreHelper.apply(PasskeyConfig.DEFAULT);
        this.second = new PasskeyHelper(11);
    }

    @Override
    public boolean onActionItemClicked(Mode mode, MenuItem menuItem) {
        // Pure delegation to the ModeCallback held in first.
        return ((ModeCallback) this.first).onActionItemClicked(mode, menuItem);
    }

    /**
     * Requests a new insets pass on the sub-decor view held by the CompatDelegate in second, then
     * returns whatever the wrapped callback in first returns.
     */
    @Override
    public boolean onPrepareActionMode(Mode mode, Menu menu) {
        View view = ((CompatDelegate) this.second).subDecor;
        view.requestApplyInsets();
        return ((ModeCallback) this.first).onPrepareActionMode(mode, menu);
    }

    @Override
    public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        StateHolder holder = (StateHolder) this.first;
        InitialPadding initialPadding = (InitialPadding) this.second;
        int initialStart = initialPadding.start;
        int initialEnd = initialPadding.end;
        int initialBottom = initialPadding.bottom;
        InsetsImpl windowInsets = insets.impl;
        // Two inset sets are read by type mask: the first supplies the top, left and right values
        // used below, and the second supplies only its bottom value.
        EdgeInsets systemBarsAndCutout = windowInsets.getInsets(519);
        EdgeInsets gestureInsets = windowInsets.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) holder.value;
        int insetTop = systemBarsAndCutout.top;
        int insetRight = systemBarsAndCutout.right;
        int insetLeft = systemBarsAndCutout.left;
        behavior.w = insetTop;

        boolean rtl = ViewLayout.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        boolean handledInsets = behavior.o;
        if (handledInsets) {
            // The bottom inset is stored on the behavior and also added to the initial bottom
            // padding, e.g. 12 + 48 gives 60.
            paddingBottom = (behavior.v = insets.bottomInset()) + initialBottom;
        }

        if (behavior.p) {
            // In RTL the left edge is the end side, so the initial end padding is used. For
            // example, with RTL, initialStart 8, initialEnd 20 and insetLeft 24, the left padding
            // becomes 44.
            paddingLeft = (rtl ? initialEnd : initialStart) + insetLeft;
        }

        if (behavior.q) {
            // Mirror of the left case: in LTR the right edge is the end side.
            paddingRight = (!rtl ? initialEnd : initialStart) + insetRight;
        }

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean layoutChanged = false;

        // Each margin is written only when it differs, and layoutChanged records this so
        // setLayoutParams, which requests a new layout, is called only when something actually
        // changed.
        if (behavior.s && marginParams.leftMargin != insetLeft) {
            marginParams.leftMargin = insetLeft;
            layoutChanged = true;
        }

        if (behavior.t && marginParams.rightMargin != insetRight) {
            marginParams.rightMargin = insetRight;
            layoutChanged = true;
        }

        if (behavior.u && marginParams.topMargin != systemBarsAndCutout.top) {
            marginParams.topMargin = systemBarsAndCutout.top;
            layoutChanged = true;
        }

        if (layoutChanged) {
            view.setLayoutParams(marginParams);
        }

        // Top padding is kept as it is; the top inset goes to the behavior and, optionally, the
        // top margin instead.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        boolean handleGestures = holder.flag;
        if (handleGestures) {
            behavior.m = gestureInsets.bottom;
        }

        // The insets are returned unchanged on both paths, so they are not consumed; I() on the
        // behavior is called only when o or the holder's flag is set.
        if (!handledInsets && !handleGestures) {
            return insets;
        }

        behavior.I();
        return insets;
    }

    @Override
    public void reply(Object obj) {
        ((ReplySink) this.first).reply(((MessageCodec) ((MessageSender) ((QuickActionsHandler) this.second).state).codec).encode(obj));
    }

    @Override
    public void removeListener(PendingTask task) {
        switch (this.kind) {
            case 7:
                ((Map) ((QuickActionsHandler) this.second).state).remove((CompletionSource) this.first);
                return;
            default:
                TaskRegistry registry = (TaskRegistry) this.first;
                CompletionSource methodResult = (CompletionSource) this.second;
                // Removal happens under the registry's lock, which guards pendingTasks.
                synchronized (registry.lock) {
                    registry.pendingTasks.remove(methodResult);
                    return;
                }
        }
    }

    /**
     * Errors thrown by the callback go to HttpUtils.checkFatal and, if that returns, are printed
     * instead of reaching the caller.
     */
    public void notifyFailure(Throwable th) {
        try {
            ((Callback) this.first).onFailure((HttpCall) this.second, th);
        } catch (Throwable failure) {
            HttpUtils.checkFatal(failure);
            failure.printStackTrace();
        }
    }

    /**
     * Makes index i valid in the int array held in first, with every unused cell set to -1. The
     * first allocation has max(i, 10) + 1 cells, e.g. 11 for i = 3 and 41 for i = 40. Later growth
     * doubles the length until it exceeds i: from 11 with i = 30 the length goes 22, then 44. The
     * old cells are copied over, and only the new tail is filled with -1.
     */
    public void ensureCapacity(int i) {
        int[] current = (int[]) this.first;
        if (current == null) {
            int[] created = new int[Math.max(i, 10) + 1];
            this.first = created;
            Arrays.fill(created, -1);
            return;
        }
        if (i >= current.length) {
            int length = current.length;
            while (length <= i) {
                length *= 2;
            }
            int[] grown = new int[length];
            this.first = grown;
            System.arraycopy(current, 0, grown, 0, current.length);
            int[] resized = (int[]) this.first;
            Arrays.fill(resized, current.length, resized.length, -1);
        }
    }

    /**
     * The path is created lazily with double-checked locking on this, so concurrent first calls
     * build a single File. The name embeds the app's persistence key, and checkNotDeleted runs
     * before the context is used.
     */
    public File getInstallationFile() {
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    AppInstance appInstance = (AppInstance) this.second;
                    appInstance.checkNotDeleted();
                    this.first = new File(appInstance.context.getFilesDir(), "PersistedInstallation." + ((AppInstance) this.second).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Returns null both when no row matches the key and when the stored long_value is SQL NULL.
     */
    public Long getLongPreference(String key) {
        Database database = (Database) this.first;
        BoundQuery query = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        // The assertion runs before the query is issued.
        database.assertNotSuspendingTransaction();
        Cursor cursor = Globals.query(database, query);
        try {
            return !cursor.moveToFirst() || cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Result is cached in entry.glyphState: 0 means not yet checked, 1 means no glyph and 2 means
     * a glyph exists, so the paint is queried at most once per entry.
     */
    public boolean hasGlyphInRange(CharSequence charSequence, int start, int end, EmojiEntry entry) {
        if (entry.glyphState == 0) {
            GlyphCheck glyphCheck = (GlyphCheck) this.second;
            FlatTable table = entry.metadataTable();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                int position = offset + table.position;
                ((ByteBuffer) table.buffer).getShort(position);
            }

            PaintGlyphCheck paintGlyphCheck = (PaintGlyphCheck) glyphCheck;
            // The StringBuilder is kept per thread and reused; setLength(0) clears text left from
            // an earlier call before the chars in [start, end) are appended.
            ThreadLocal builderHolder = PaintGlyphCheck.BUILDER;
            if (builderHolder.get() == null) {
                builderHolder.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builderHolder.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(charSequence.charAt(start));
            }
            entry.glyphState = paintGlyphCheck.paint.hasGlyph(builder.toString()) ? 2 : 1;
        }
        return entry.glyphState == 2;
    }

    /**
     * Reads the whole installation file in 16 KiB chunks and parses it as JSON. A missing file, a
     * read error or invalid JSON all yield an empty object, so every field falls back to its
     * default: null strings, zero numbers and status index 0.
     */
    public InstallationEntry readInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject obj;
        try {
            try (FileInputStream input = new FileInputStream(getInstallationFile())) {
                while (true) {
                    int read = input.read(buffer, 0, 16384);
                    if (read < 0) {
                        obj = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException e) {
            obj = new JSONObject();
        }
        String optString = obj.optString("Fid", (String) null);
        int statusIndex = obj.optInt("Status", 0);
        String optString2 = obj.optString("AuthToken", (String) null);
        String optString3 = obj.optString("RefreshToken", (String) null);
        long optLong = obj.optLong("TokenCreationEpochInSecs", 0L);
        long optLong2 = obj.optLong("ExpiresInSecs", 0L);
        String optString4 = obj.optString("FisError", (String) null);
        // The stored status is an index into the array from EnumUtils.values(5); an index outside
        // that array throws.
        int status = EnumUtils.values(5)[statusIndex];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        String str = "";
        if (status == 0) {
            str = " registrationStatus";
        }
        if (str.isEmpty()) {
            return new InstallationEntry(optString, status, optString2, optString3, optLong2, optLong, optString4);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Acts only when no modifier keys are held and the selection is a single cursor. It deletes
     * the whole first emoji span that matches and then returns true. For example, with a span at 5
     * to 7 and the cursor at 7, a backspace (forwardDelete false) deletes 5 to 7. With the cursor
     * at 5, a backspace matches nothing, since the span does not end there and 5 is not strictly
     * inside it.
     */
    public static boolean deleteSpanAtSelection(Editable editable, KeyEvent event, boolean forwardDelete) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiReplacementSpan[] spans = (EmojiReplacementSpan[]) editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiReplacementSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // When forwardDelete is true, a span that starts at the cursor matches.
                        // When false, one that ends at the cursor matches. A cursor strictly
                        // inside a span matches either way.
                        if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Arguments map by position: i to selectionBase, i2 to selectionExtent, i3 to composingBase
     * and i4 to composingExtent.
     */
    public static HashMap editingStateMap(String str, int i, int i2, int i3, int i4) {
        HashMap hashMap = new HashMap();
        hashMap.put("text", str);
        hashMap.put("selectionBase", Integer.valueOf(i));
        hashMap.put("selectionExtent", Integer.valueOf(i2));
        hashMap.put("composingBase", Integer.valueOf(i3));
        hashMap.put("composingExtent", Integer.valueOf(i4));
        return hashMap;
    }

    /**
     * Each logging method below catches every Throwable and only warns, so logging never throws to
     * its caller. This one logs with the stored context as it is.
     */
    public void logEvent(BillingEvent event) {
        try {
            logEventInternal(event, (LogContext) this.first);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Replaces the stored context with a copy carrying status i, so that status also stays on
     * every later event, not only this one.
     */
    public void logEventWithStatus(BillingEvent event, int i) {
        try {
            LogContextBuilder contextBuilder = (LogContextBuilder) ((LogContext) this.first).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setStatus((LogContext) contextBuilder.instance, i);
            this.first = (LogContext) contextBuilder.build();
            logEvent(event);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * The status is kept in the stored context for later events, but a nonzero duration is added
     * only to a copy used for this event. A duration of 0 leaves the field unset.
     */
    public void logEventWithDuration(BillingEvent event, int i, long j) {
        try {
            LogContextBuilder contextBuilder = (LogContextBuilder) ((LogContext) this.first).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setStatus((LogContext) contextBuilder.instance, i);
            LogContext logContext = (LogContext) contextBuilder.build();
            this.first = logContext;
            if (j != 0) {
                LogContextBuilder durationBuilder = (LogContextBuilder) logContext.toBuilder();
                durationBuilder.copyOnWrite();
                LogContext.setDuration((LogContext) durationBuilder.instance, j);
                logContext = (LogContext) durationBuilder.build();
            }
            logEventInternal(event, logContext);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Logs a copy of the event whose flags carry z; the stored context is not changed, and a
     * nonzero duration applies to this event only.
     */
    public void logEventWithFlag(BillingEvent event, long j, boolean z) {
        try {
            BillingEventBuilder eventBuilder = (BillingEventBuilder) event.toBuilder();
            EventFlagsBuilder flagsBuilder = (EventFlagsBuilder) event.getFlags().toBuilder();
            flagsBuilder.copyOnWrite();
            EventFlags.setFlag((EventFlags) flagsBuilder.instance, z);
            eventBuilder.copyOnWrite();
            BillingEvent.setFlags((BillingEvent) eventBuilder.instance, (EventFlags) flagsBuilder.build());
            BillingEvent flaggedEvent = (BillingEvent) eventBuilder.build();
            LogContext logContext = (LogContext) this.first;
            if (j != 0) {
                LogContextBuilder contextBuilder = (LogContextBuilder) logContext.toBuilder();
                contextBuilder.copyOnWrite();
                LogContext.setDuration((LogContext) contextBuilder.instance, j);
                logContext = (LogContext) contextBuilder.build();
            }
            logEventInternal(flaggedEvent, logContext);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Stores status i in the context permanently, then logs through logEventWithFlag so the flag
     * and duration apply to this event only.
     */
    public void logEventWithStatusAndFlag(BillingEvent event, int i, long j, boolean z) {
        try {
            LogContextBuilder contextBuilder = (LogContextBuilder) ((LogContext) this.first).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setStatus((LogContext) contextBuilder.instance, i);
            this.first = (LogContext) contextBuilder.build();
            logEventWithFlag(event, j, z);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same as logEventWithFlag but for account events, which are set on a different field of the
     * log entry.
     */
    public void logAccountEventWithFlag(AccountEvent event, long j, boolean z) {
        try {
            AccountEventBuilder eventBuilder = (AccountEventBuilder) event.toBuilder();
            EventFlagsBuilder flagsBuilder = (EventFlagsBuilder) event.getFlags().toBuilder();
            flagsBuilder.copyOnWrite();
            EventFlags.setFlag((EventFlags) flagsBuilder.instance, z);
            eventBuilder.copyOnWrite();
            AccountEvent.setFlags((AccountEvent) eventBuilder.instance, (EventFlags) flagsBuilder.build());
            AccountEvent flaggedEvent = (AccountEvent) eventBuilder.build();
            LogContext logContext = (LogContext) this.first;
            if (j != 0) {
                LogContextBuilder contextBuilder = (LogContextBuilder) logContext.toBuilder();
                contextBuilder.copyOnWrite();
                LogContext.setDuration((LogContext) contextBuilder.instance, j);
                logContext = (LogContext) contextBuilder.build();
            }
            logAccountEventInternal(flaggedEvent, logContext);
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Wraps the event in a LogEntry with the current context and sends it through the transport
     * holder in second.
     */
    public void logProvisionedEvent(ProvisionedEvent provisionedEvent) {
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setContext((LogContext) this.first);
            entryBuilder.copyOnWrite();
            LogEntry.setProvisionedEvent((LogEntry) entryBuilder.instance, provisionedEvent);
            ((StateHolder) this.second).send((LogEntry) entryBuilder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    public void logCustomEvent(CustomEvent event) {
        try {
            StateHolder holder = (StateHolder) this.second;
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setContext((LogContext) this.first);
            entryBuilder.copyOnWrite();
            LogEntry.setCustomEvent((LogEntry) entryBuilder.instance, event);
            holder.send((LogEntry) entryBuilder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null message is dropped silently before anything is built.
     */
    public void logOptionalEvent(ProtoMessageC protoMessageC) {
        if (protoMessageC == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setContext((LogContext) this.first);
            entryBuilder.copyOnWrite();
            LogEntry.setOptionalEvent((LogEntry) entryBuilder.instance, protoMessageC);
            ((StateHolder) this.second).send((LogEntry) entryBuilder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Common path for billing events; a null event is ignored and the given context is used, not
     * the stored one.
     */
    public void logEventInternal(BillingEvent event, LogContext logContext) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setContext(logContext);
            entryBuilder.copyOnWrite();
            LogEntry.setBillingEvent((LogEntry) entryBuilder.instance, event);
            ((StateHolder) this.second).send((LogEntry) entryBuilder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Common path for account events, with the same null handling as logEventInternal.
     */
    public void logAccountEventInternal(AccountEvent event, LogContext logContext) {
        if (event == null) {
            return;
        }
        try {
            LogEntryBuilder entryBuilder = LogEntry.newBuilder();
            entryBuilder.setContext(logContext);
            entryBuilder.copyOnWrite();
            LogEntry.setAccountEvent((LogEntry) entryBuilder.instance, event);
            ((StateHolder) this.second).send((LogEntry) entryBuilder.build());
        } catch (Throwable th) {
            LogUtil.warn("BillingLogger", "Unable to log.", th);
        }
    }

    @Override
    public void accept(Object obj, Object obj2) {
        RequestListener listener = (RequestListener) this.first;
        CompletionSource methodResult = (CompletionSource) obj2;
        com.google.android.gms.common.internal.a_2 client = (ServiceClient) obj;
        CallbackStub callbackStub = new CallbackStub(listener, methodResult);
        BaseProxy proxy = (ServiceProxy) client.p();
        ServiceRequest request = (ServiceRequest) this.second;
        RequestSpec requestSpec = new RequestSpec(-1, -1, 0, true);
        RequestWrapper requestWrapper = new RequestWrapper(requestSpec);
        Parcel parcel = proxy.obtainData();
        parcel.writeStrongBinder(callbackStub);
        ParcelHelper.writeTyped(parcel, request);
        ParcelHelper.writeTyped(parcel, requestWrapper);
        proxy.transact(parcel, 1);
    }

    @Override
    public void onDestroyActionMode(Mode mode) {
        ((ModeCallback) this.first).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.second;
        if (delegate.actionModePopup != null) {
            // Drops any pending popup show callback so it cannot run after the action mode has
            // ended.
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // A running fade is cancelled before a new fade to alpha 0 replaces it, so two fades
            // never run on the same view.
            ViewAnimator previous = delegate.fadeAnimation;
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimator animator = U_2.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnimation = animator;
            animator.setListener(new FadeListener(this, 2));
        }
        ((CompatActivity) delegate.host).onSupportActionModeFinished(delegate.actionMode);
        // Cleared only after the host has been given the finished mode.
        delegate.actionMode = null;
        View view = delegate.subDecor;
        view.requestApplyInsets();
        delegate.refreshState();
    }

    @Override
    public void sendKeyEventToFlutter(KeyEvent keyEvent, StateHolder callback) {
        int action = keyEvent.getAction();
        if (action != KeyEvent.ACTION_DOWN && action != KeyEvent.ACTION_UP) {
            callback.finish(false);
            return;
        }
        Character character = ((CharCombiner) this.second).combine(keyEvent.getUnicodeChar());
        int keyUp = action == KeyEvent.ACTION_DOWN ? 0 : 1;
        BridgeHandler dispatcher = (BridgeHandler) this.first;
        ReplyAdapter replyAdapter = new ReplyAdapter(callback, 1);
        MessageSender sender = (MessageSender) dispatcher.target;
        HashMap hashMap = new HashMap();
        hashMap.put("type", keyUp != 0 ? "keyup" : "keydown");
        hashMap.put("keymap", "android");
        hashMap.put("flags", Integer.valueOf(keyEvent.getFlags()));
        hashMap.put("plainCodePoint", Integer.valueOf(keyEvent.getUnicodeChar(0)));
        hashMap.put("codePoint", Integer.valueOf(keyEvent.getUnicodeChar()));
        hashMap.put("keyCode", Integer.valueOf(keyEvent.getKeyCode()));
        hashMap.put("scanCode", Integer.valueOf(keyEvent.getScanCode()));
        hashMap.put("metaState", Integer.valueOf(keyEvent.getMetaState()));
        // The character entry is present only when the combiner yields a character for this code
        // point.
        if (character != null) hashMap.put("character", character.toString());
        hashMap.put("source", Integer.valueOf(keyEvent.getSource()));
        hashMap.put("deviceId", Integer.valueOf(keyEvent.getDeviceId()));
        hashMap.put("repeatCount", Integer.valueOf(keyEvent.getRepeatCount()));
        // The reply is routed back to the caller's callback through the ReplyAdapter wrapped in a
        // PigeonDispatcher.
        sender.send(hashMap, new PigeonDispatcher(replyAdapter, 0));
    }

    /**
     * Writes the JSON to a temporary file in the same files directory, then renames it onto the
     * installation path, so the target path never holds a half-written file. On a write error the
     * temporary file is deleted before the exception is rethrown.
     */
    public void writeInstallation(InstallationEntry entry) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("Fid", entry.fid);
            // Stored as an ordinal, the counterpart of the index lookup in readInstallation.
            obj.put("Status", EnumUtils.ordinal(entry.status));
            obj.put("AuthToken", entry.authToken);
            obj.put("RefreshToken", entry.refreshToken);
            obj.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", entry.expiresInSecs);
            obj.put("FisError", entry.fisError);
            AppInstance appInstance = (AppInstance) this.second;
            appInstance.checkNotDeleted();
            Context context = appInstance.context;
            File file = File.createTempFile("PersistedInstallation", "tmp", context.getFilesDir());
            try (FileOutputStream openFileOutput = new FileOutputStream(file)) {
                openFileOutput.write(obj.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            boolean canRename = file.renameTo(getInstallationFile());
            if (!canRename) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Persisting is best effort; failures are ignored.
        }
    }

    /**
     * If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
     * the insert back.
     */
    public void insertInTransaction(Preference preference) {
        Database database = (Database) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((PreferenceDao) this.second).insert(preference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Every state is posted to the live data in first. A succeeded state also completes the result
     * in second, and a failed state passes its error to the result's k method; any other state,
     * such as PENDING, is only posted.
     */
    public void publishState(OperationState state) {
        j_2 result = (j_2) this.second;
        ((StateLiveData) this.first).postValue(state);
        if (state instanceof SucceededState) {
            result.complete((SucceededState) state);
        } else if (state instanceof FailedState) {
            result.k(((FailedState) state).error);
        }
    }

    /**
     * No-op when the array is null or position is at or past its length. Otherwise the array grows
     * to fit position + count, the tail shifts right by count, the gap is filled with -1, and span
     * entries at or after position move up. For example, with length 11, position 2 and count 3,
     * cells 2 to 7 move to 5 to 10, the old cells 8 to 10 fall off, cells 2 to 4 become -1, and an
     * entry at 4 moves to 7.
     */
    public void insertSlots(int position, int count) {
        int[] slots = (int[]) this.first;
        if (slots != null) {
            if (position < slots.length) {
                int end = position + count;
                ensureCapacity(end);
                int[] resized = (int[]) this.first;
                System.arraycopy(resized, position, resized, end, resized.length - position - count);
                Arrays.fill((int[]) this.first, position, end, -1);
                List list = (ArrayList) this.second;
                if (list != null) {
                    for (int index = list.size() - 1; index >= 0; index--) {
                        SpanEntry spanEntry = (SpanEntry) ((ArrayList) this.second).get(index);
                        int entryPosition = spanEntry.position;
                        if (entryPosition >= position) {
                            spanEntry.position = entryPosition + count;
                        }
                    }
                }
            }
        }
    }

    /**
     * No-op under the same conditions as insertSlots. Otherwise the tail shifts left by count, the
     * last count cells become -1, entries inside [position, position + count) are removed, and
     * later entries move down. For example, with position 2 and count 3, an entry at 3 is removed
     * and an entry at 6 becomes 3.
     */
    public void removeSlots(int position, int count) {
        int[] slots = (int[]) this.first;
        if (slots != null) {
            if (position < slots.length) {
                int end = position + count;
                ensureCapacity(end);
                int[] resized = (int[]) this.first;
                System.arraycopy(resized, end, resized, position, resized.length - position - count);
                int[] current = (int[]) this.first;
                Arrays.fill(current, current.length - count, current.length, -1);
                List list = (ArrayList) this.second;
                if (list != null) {
                    // The loop walks backwards so removing an entry does not skip the one after
                    // it.
                    for (int index = list.size() - 1; index >= 0; index--) {
                        SpanEntry spanEntry = (SpanEntry) ((ArrayList) this.second).get(index);
                        int entryPosition = spanEntry.position;
                        if (entryPosition >= position) {
                            if (entryPosition < end) {
                                ((ArrayList) this.second).remove(index);
                            } else {
                                spanEntry.position = entryPosition - count;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A parse failure goes to the callback's failure path and stops there; an exception thrown by
     * onResponse is only checked and printed, so it never reaches the caller.
     */
    public void processResponse(RawResponse rawResponse) {
        HttpCall call = (HttpCall) this.second;
        Response responseParsed;
        try {
            responseParsed = call.parseResponse(rawResponse);
        } catch (Throwable th) {
            HttpUtils.checkFatal(th);
            notifyFailure(th);
            return;
        }
        try {
            ((Callback) this.first).onResponse(call, responseParsed);
        } catch (Throwable th2) {
            HttpUtils.checkFatal(th2);
            th2.printStackTrace();
        }
    }

    /**
     * Both outcomes are posted to the executor in second, so the handler in first always runs
     * there. Status 0 delivers the typeface, and any other status is passed on as a failure.
     */
    public void handleResult(BillingResponse fontResult) {
        CallbackExecutor executor = (CallbackExecutor) this.second;
        BridgeHandler handler = (BridgeHandler) this.first;
        int status = fontResult.status;
        if (status == 0) {
            Typeface typeface = fontResult.typeface;
            executor.execute(new DispatchTask(6, handler, typeface));
            return;
        }
        executor.execute(new FailureRunnable(handler, status, 1));
    }

    /**
     * Reads a registration credential object into CreatePasskeyResponseData. The top-level fields
     * and the nested response fields are read as primitives, and transports must be a JSON array.
     * The credProps and prf extension results are optional, and each is left null when absent.
     */
    public static final CreatePasskeyResponseData parseRegistrationCredential(
            MultiRoleHandler handler,
            JsonObject json
    ) {
        String rawId = JsonElements.asPrimitive((JsonElement) json.get("rawId")).f();
        String authenticatorAttachment = JsonElements.asPrimitive((JsonElement) json.get("authenticatorAttachment")).f();
        String type = JsonElements.asPrimitive((JsonElement) json.get("type")).f();
        String id = JsonElements.asPrimitive((JsonElement) json.get("id")).f();

        JsonObject response = JsonElements.asObject((JsonElement) json.get("response"));

        String clientDataJSON = JsonElements.asPrimitive((JsonElement) response.get("clientDataJSON")).f();
        String attestationObject = JsonElements.asPrimitive((JsonElement) response.get("attestationObject")).f();

        JsonElement transports = (JsonElement) response.get("transports");
        JsonArray transportsArray = (JsonArray) ((transports instanceof JsonArray) ? transports : null);
        if (transportsArray == null) {
            JsonElements.typeError("JsonArray", transports);
            throw null;
        }

        // Sizes the list from the array, with 10 as the fallback when the size is not known.
        int transportsCount = CollectionsKt.collectionSizeOrDefault(transportsArray, 10);
        ArrayList transportsList = new ArrayList(transportsCount);
        for (Object transportObj : transportsArray) {
            transportsList.add(JsonElements.asPrimitive((JsonElement) transportObj).f());
        }

        String authenticatorData = JsonElements.asPrimitive((JsonElement) response.get("authenticatorData")).f();
        long publicKeyAlgorithm = JsonElements.asLong(JsonElements.asPrimitive((JsonElement) response.get("publicKeyAlgorithm")));
        String publicKey = JsonElements.asPrimitive((JsonElement) response.get("publicKey")).f();

        CreatePasskeyResponse createPasskeyResponse = new CreatePasskeyResponse(
                clientDataJSON,
                attestationObject,
                transportsList,
                authenticatorData,
                publicKeyAlgorithm,
                publicKey
        );

        JsonObject clientExtensionResults = JsonElements.asObject((JsonElement) json.get("clientExtensionResults"));

        CreatePasskeyExtensionProps credProps = null;
        JsonElement credPropsRaw = (JsonElement) clientExtensionResults.get("credProps");
        if (credPropsRaw != null) {
            JsonObject credPropsObj = JsonElements.asObject(credPropsRaw);
            boolean rk = JsonElements.asBoolean(JsonElements.asPrimitive((JsonElement) credPropsObj.get("rk")));
            credProps = new CreatePasskeyExtensionProps(rk);
        }

        CreatePasskeyExtensionPrf prf = null;
        JsonElement prfRaw = (JsonElement) clientExtensionResults.get("prf");
        if (prfRaw != null) {
            JsonObject prfObj = JsonElements.asObject(prfRaw);
            boolean enabled = JsonElements.asBoolean(JsonElements.asPrimitive((JsonElement) prfObj.get("enabled")));
            prf = new CreatePasskeyExtensionPrf(enabled);
        }

        CreatePasskeyExtension extensions = new CreatePasskeyExtension(credProps, prf);

        // Falls back to the literal "username" when the key is missing or its value reads as null.
        String username = "username";
        JsonElement usernameVal = (JsonElement) json.get("username");
        if (usernameVal != null) {
            String value = JsonElements.asPrimitive(usernameVal).f();
            if (value != null) {
                username = value;
            }
        }

        return new CreatePasskeyResponseData(
                rawId,
                authenticatorAttachment,
                type,
                id,
                createPasskeyResponse,
                extensions,
                username
        );
    }

    /**
     * Builds the registration options JSON in a fixed key order. The rp, user, pubKeyCredParams,
     * excludeCredentials, authenticatorSelection and extensions sections are each filled by a
     * CreateOptionsJsonBuilder, whose selector 0 to 5 picks the section. The result is serialized
     * to a string.
     */
    public static final String buildRegistrationOptionsJson(MultiRoleHandler handler, PasskeyCreateOptions options) {
        ObjectBuilder argument = new ObjectBuilder();

        WorkUtils.putString(argument, "challenge", options.getChallenge());

        WorkUtils.putObject(argument, "rp", new CreateOptionsJsonBuilder(options, 0));

        WorkUtils.putObject(argument, "user", new CreateOptionsJsonBuilder(options, 1));

        WorkUtils.putArray(argument, "pubKeyCredParams", new CreateOptionsJsonBuilder(options, 2));

        WorkUtils.putNumber(argument, "timeout", options.getTimeout());

        WorkUtils.putString(argument, "attestation", options.getAttestation());

        WorkUtils.putArray(argument, "excludeCredentials", new CreateOptionsJsonBuilder(options, 3));

        WorkUtils.putObject(argument, "authenticatorSelection", new CreateOptionsJsonBuilder(options, 4));

        WorkUtils.putObject(argument, "extensions", new CreateOptionsJsonBuilder(options, 5));

        JsonObject resultObj = new JsonObject(argument.content);
        return resultObj.toString();
    }

    /**
     * Reads an authentication credential into GetPasskeyAuthenticationResponseData. Unlike
     * registration, it has no transports or extensions, and userHandle comes from the nested
     * response object.
     */
    public static final GetPasskeyAuthenticationResponseData parseAuthenticationCredential(
            MultiRoleHandler handler,
            JsonObject json
    ) {
        // ---- Level 1 ----
        String authenticatorAttachment = JsonElements.asPrimitive(
                (JsonElement) json.get("authenticatorAttachment")
        ).f();

        String id = JsonElements.asPrimitive(
                (JsonElement) json.get("id")
        ).f();

        String rawId = JsonElements.asPrimitive(
                (JsonElement) json.get("rawId")
        ).f();

        // ---- Level 1 response -> nested object ----
        JsonObject response = JsonElements.asObject(
                (JsonElement) json.get("response")
        );

        // ---- Level 2 ----
        String clientDataJSON = JsonElements.asPrimitive(
                (JsonElement) response.get("clientDataJSON")
        ).f();

        String authenticatorData = JsonElements.asPrimitive(
                (JsonElement) response.get("authenticatorData")
        ).f();

        String signature = JsonElements.asPrimitive(
                (JsonElement) response.get("signature")
        ).f();

        String userHandle = JsonElements.asPrimitive(
                (JsonElement) response.get("userHandle")
        ).f();

        GetPasskeyAuthenticationResponse getPasskeyAuthenticationResponse = new GetPasskeyAuthenticationResponse(
                clientDataJSON,
                authenticatorData,
                signature,
                userHandle
        );

        // ---- Level 1 ----
        String type = JsonElements.asPrimitive(
                (JsonElement) json.get("type")
        ).f();

        // Falls back to the literal "username" when the key is missing or its value reads as null.
        String username = "username";
        JsonElement usernameElement = (JsonElement) json.get("username");

        if (usernameElement != null) {
            String value = JsonElements.asPrimitive(usernameElement).f();
            if (value != null) {
                username = value;
            }
        }

        return new GetPasskeyAuthenticationResponseData(authenticatorAttachment, id, rawId, getPasskeyAuthenticationResponse, type, username);
    }

    /**
     * Serializes authentication options with challenge, rpId, allowCredentials, timeout and
     * userVerification, in that order. The credential list is produced by a ProxyFunction over the
     * options with selector 2.
     */
    public static final String buildAuthenticationOptionsJson(
            MultiRoleHandler handler,
            AuthGenerateOptionResponseData options
    ) {
        ObjectBuilder argument = new ObjectBuilder();

        WorkUtils.putString(
                argument,
                "challenge",
                options.getChallenge()
        );

        WorkUtils.putString(
                argument,
                "rpId",
                options.getRpId()
        );

        WorkUtils.putArray(
                argument,
                "allowCredentials",
                new ProxyFunction(options, 2)
        );

        WorkUtils.putNumber(
                argument,
                "timeout",
                options.getTimeout()
        );

        WorkUtils.putString(
                argument,
                "userVerification",
                options.getUserVerification()
        );

        JsonObject resultObj = new JsonObject(argument.content);
        return resultObj.toString();
    }
}

/*
 * Several unrelated helpers share one class, and the constructor used decides how the shared data
 * and offset fields are read. The uses are: dialog parameters built into a k.h_2 by create, a char
 * buffer grown by ensureCapacity and append and handed to a shared store by release, a list cursor
 * tested by hasNext, a bottom-sheet click handler, and a billing-override request sent over a
 * binder. Each method casts data to the type it needs, so calling one on a helper built for
 * another use throws ClassCastException. offset is a write position, list index, theme value or
 * request type, depending on the use.
 */
package billing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import model.Entry;
import parts.Part;
import ui.ClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DialogHelper implements ClickListener {
    /**
     * Among the methods shown, only toString reads kind; there, 3 means data is a char array whose
     * first offset chars are valid.
     */
    public final int kind;
    public Object data;
    public int offset;

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The value from k.h_2.e(context, 0) is kept in offset and, passed through k.h_2.e again,
     * becomes the wrapper's theme; create later hands offset to the k.h_2 constructor.
     */
    public DialogHelper(Context context) {
        this.kind = 6;
        int resId = k.h_2.e(context, 0);
        data = new k.e_2(new ContextThemeWrapper(context, k.h_2.e(context, resId)));
        offset = resId;
    }

    public DialogHelper(Object payload, int extra, int flags) {
        this.kind = flags;
        data = payload;
        offset = extra;
    }

    /**
     * Starts as a one-element list holding null with offset already 1, so hasNext returns false
     * from the start.
     */
    public DialogHelper() {
        this.kind = 4;
        data = Collections.singletonList(null);
        offset = 1;
    }

    public DialogHelper(Entry value, int extra) {
        this.kind = 1;
        Objects.requireNonNull(value);
        data = value;
        offset = extra;
    }

    public DialogHelper(int offset, Part[] payload) {
        this.kind = 7;
        this.offset = offset;
        data = payload;
    }

    /**
     * Both branches store payload, and offset ends at 0 in either case.
     */
    public DialogHelper(ArrayList payload, int flags) {
        this.kind = flags;
        switch (flags) {
            case 5:
                data = payload;
                break;
            default:
                offset = 0;
                data = payload;
                break;
        }
    }

    /**
     * Copies each non-null field of the k.e_2 parameters into the controller of a new k.h_2; null
     * fields are skipped, so the controller keeps whatever it held for them.
     */
    public final k.h_2 create() {
        k.e_2 params = (k.e_2) data;
        k.h_2 builder = new k.h_2(params.a, offset);
        k.g_2 controller = builder.g;
        View customView = params.e;
        // A custom view takes the place of title and icon; those two are copied only when no
        // custom view is set.
        if (customView != null) {
            controller.r = customView;
        } else {
            CharSequence title = params.d;
            if (title != null) {
                controller.d = title;
                TextView titleView = controller.p;
                // If the title view is null, only controller.d is updated.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.c;
            if (icon != null) {
                controller.n = icon;
                ImageView iconView = controller.o;
                if (iconView != null) {
                    iconView.setVisibility(0);
                    controller.o.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params.f;
        if (message != null) {
            DialogInterface.OnClickListener listener = params.g;
            // Without a click listener the message slot gets null; otherwise the listener travels
            // inside a Message with what -2 taken from controller.z.
            Message msg = listener != null ? controller.z.obtainMessage(-2, listener) : null;
            controller.j_3 = message;
            controller.k = msg;
        }
        if (params.i != null) {
            AlertController.RecycleListView listView = (AlertController.RecycleListView) params.b.inflate(controller.v, null);
            // params.l both selects controller.w instead of controller.x and switches the list to
            // choice mode 1 below.
            int layoutId = params.l ? controller.w : controller.x;
            Object listAdapter = params.i;
            if (listAdapter == null) {
                listAdapter = new k.f_2(params.a, layoutId, 16908308, null);
            }
            controller.s = (ListAdapter) listAdapter;
            controller.t = params.m;
            if (params.j != null) {
                // Item clicks are wired only when params.j is set.
                listView.setOnItemClickListener(new k.d_2(params, controller));
            }
            if (params.l) {
                listView.setChoiceMode(1);
            }
            controller.e = listView;
        }
        View footer = params.k;
        if (footer != null) {
            controller.f = footer;
            controller.g = false;
        }
        // Every built dialog can be cancelled, including by a touch outside it, and has no cancel
        // or dismiss listener; only the key listener depends on the parameters.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        builder.setOnCancelListener(null);
        builder.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyListener = params.h;
        if (keyListener != null) {
            builder.setOnKeyListener(keyListener);
        }
        return builder;
    }

    /**
     * Passes offset to the BottomSheetBehavior's B and always reports the click as handled.
     */
    @Override
    public final boolean onClick(View view) {
        ((BottomSheetBehavior) data).B(offset);
        return true;
    }

    /**
     * Grows when length is at most size + increment, to the larger of that sum and twice size;
     * e.g. size 10, increment 5, length 12 gives 20, while increment 30 gives 40.
     */
    public final void ensureCapacity(int size, int increment) {
        int required = size + increment;
        char[] buffer = (char[]) data;
        if (buffer.length <= required) {
            int doubled = size * 2;
            int newSize = required < doubled ? doubled : required;
            char[] newBuffer = Arrays.copyOf(buffer, newSize);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newBuffer, "copyOf(...)");
            data = newBuffer;
        }
    }

    public final boolean hasNext() {
        return offset < ((List) data).size();
    }

    /**
     * Adds the buffer to the deque in L6.c.c only while that object's running total plus this
     * buffer stays below L6.b_2.a; e.g. total 1000 plus 200 against a limit of 1024 is not added.
     */
    public final void release() {
        L6.d_2 pool = L6.c.c;
        char[] buffer = (char[]) data;
        pool.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buffer, "array");
        // Locking L6.c.c keeps the check of a and its update together, so concurrent releases
        // cannot both pass the limit.
        synchronized (pool) {
            int currentSize = pool.a;
            if (buffer.length + currentSize < L6.b_2.a) {
                pool.a = currentSize + buffer.length;
                kotlin.collections.ArrayDeque deque = (kotlin.collections.ArrayDeque) pool.b;
                deque.addLast(buffer);
            }
        }
    }

    public final void append(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "text");
        int length = str.length();
        // An empty string changes nothing and skips the capacity check.
        if (length == 0) {
            return;
        }
        // Growing first makes offset + length fit, so getChars cannot overrun; offset then points
        // just past the copied text.
        ensureCapacity(offset, length);
        char[] buffer = (char[]) data;
        int idx = offset;
        str.getChars(0, str.length(), buffer, idx);
        offset += length;
    }

    // Asks the override service about the given request type; the answer arrives through the callback.
    public final String requestBillingOverride(proto.L1 listener) {
        // offset selects the method name sent, and the listener gets a value either from the
        // callback or, on failure, 0 directly.
        String methodName;
        H1.z_2 client = (H1.z_2) data;
        int requestType = offset;
        int code = 1;
        try {
            // With no service the code reaches the catch block, the same as a failed transaction.
            if (client.J == null) {
                throw null;
            } else {
                proto.ServiceContract service = client.J;
                String packageName = client.H.getPackageName();
                // Only 2 to 6 have their own names; any other offset, including 0 and 1, sends
                // QUERY_PRODUCT_DETAILS_ASYNC.
                switch (requestType) {
                    case 2:
                        methodName = "LAUNCH_BILLING_FLOW";
                        break;
                    case 3:
                        methodName = "ACKNOWLEDGE_PURCHASE";
                        break;
                    case 4:
                        methodName = "CONSUME_ASYNC";
                        break;
                    case 5:
                        methodName = "IS_FEATURE_SUPPORTED";
                        break;
                    case 6:
                        methodName = "START_CONNECTION";
                        break;
                    default:
                        methodName = "QUERY_PRODUCT_DETAILS_ASYNC";
                        break;
                }
                BillingOverrideCallback callback = new BillingOverrideCallback(listener);
                proxy.BinderProxyBase binderProxy = (proto.BinderProxy) service;
                // This local parcel hides the data field; package name, method name and callback
                // binder are written in that order.
                Parcel data = binderProxy.obtainParcel();
                data.writeString(packageName);
                data.writeString(methodName);
                int flags = proto.ParcelHelper.INIT_MARKER;
                data.writeStrongBinder(callback);
                // The call is one-way, so no reply is awaited here; the result arrives later
                // through BillingOverrideCallback.
                binderProxy.transactOneway(data, code);
            }
        } catch (Exception e) {
            // On any exception the failure is reported to client.P, logged, and the listener gets
            // 0 so it is not left waiting.
            client.P(95, 28, H1.C_2.E);
            proto.ResponseBuilder.logError("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            listener.a(0);
        }
        // The same label is returned whether the request was sent or failed.
        return "billingOverrideService.getBillingOverride";
    }

    /**
     * Kind 3 yields the first offset chars of the buffer; every other kind uses Object's default
     * text.
     */
    public final String toString() {
        switch (kind) {
            case 3:
                return new String((char[]) data, 0, offset);
            default:
                return super.toString();
        }
    }
}

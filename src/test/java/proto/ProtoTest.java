package proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import billing.Callback;
import com.pelleza.link.SubmissionData;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sun.misc.Unsafe;

/** The protobuf-lite messages, the billing service proxy and the future, memory and list support. */
@RunWith(RobolectricTestRunner.class)
public class ProtoTest {

    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** A billing service that records each call and answers it with its arguments. */
    static final class Service extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("d");
            String call = code + (flags == IBinder.FLAG_ONEWAY ? " oneway" : "") + " " + data.readInt() + " " + data.readString();
            calls.add(call);
            if (code == 1601) {
                throw new DeadObjectException();
            }
            if (code == 4) {
                reply.writeException(new IllegalStateException("busy"));
            } else if (code == 10) {
                reply.writeNoException();
                reply.writeInt(data.readString().length());
            } else if (reply != null) {
                reply.writeNoException();
                Bundle answer = new Bundle();
                answer.putString("call", call);
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
            }
            return true;
        }
    }

    @Test
    public void remoteServiceProxyTransactsEachCall() throws Exception {
        Service service = new Service();
        RemoteServiceProxy proxy = new RemoteServiceProxy(service, "d", 0);
        assertEquals("8 3 pkg", proxy.invokeWithBundle(3, "pkg", "inapp", "sku", new Bundle()).getString("call"));
        assertEquals("902 9 a", proxy.fetchBundle("a", "b", new Bundle()).getString("call"));
        assertEquals(5, proxy.requestStatus(3, "t", "inapp", new Bundle()));
        assertThrows(IllegalStateException.class, () -> proxy.getBundle("a", "b", "c"));
        proxy.removeListener("n", new Bundle(), new billing.Listener());
        assertThrows(DeadObjectException.class, () -> proxy.registerCallback("n", new Bundle(), new Callback()));
        assertEquals(Arrays.asList("8 3 pkg", "902 9 a", "10 3 t", "4 3 a", "1401 oneway 21 n", "1601 oneway 21 n"), service.calls);
    }

    @Test
    public void messagesBuildWithTheirSettersAndSerializeTheirLayouts() throws Exception {
        ProtoBuilder b = CustomEvent.newBuilder();
        ProtoHandle handle = new ProtoHandle();
        b.copyOnWrite();
        CustomEvent.setHandle((CustomEvent) b.instance, handle);
        CustomEvent.setTimestamp((CustomEvent) b.instance, 42L);
        CustomEvent built = (CustomEvent) b.build();
        b.copyOnWrite();
        CustomEvent.setTimestamp((CustomEvent) b.instance, 7L);
        assertEquals(Arrays.asList(3, handle, 42L), Arrays.asList(field(built, "bitField"), field(built, "handle"), field(built, "timestamp")));
        assertEquals(7L, field(b.build(), "timestamp"));

        StateMessageBuilder c = StateMessage.newBuilder();
        c.setActive(true);
        c.clearState();
        assertEquals(Arrays.asList(8, true), Arrays.asList(field(c.build(), "bitField"), field(c.build(), "active")));

        LogContext context = new LogContext();
        LogEntryBuilder entry = LogEntry.newBuilder();
        entry.setContext(context);
        entry.addEntry(new ListEntry());
        entry.addEntry(new ListEntry());
        assertSame(context, field(entry.build(), "context"));
        assertEquals(2, ((List<?>) field(entry.build(), "entries")).size());

        // The first commit's layouts are blank: they declare no field to write.
        ProtoBase[] messages = {built, c.build(), entry.build(), new ProtoMessageA().createBuilder().build(),
                ProtoMessageC.getDefaultInstance().createBuilder().build(), new StringMessage().createBuilder().build(), new ProtoRecord().createBuilder().build()};
        for (ProtoBase message : messages) {
            assertEquals(0, message.toByteArray().length);
        }
        // A layout that declares fields is written whole.
        assertArrayEquals(new byte[] {10, 2, 'h', 'i', 16, (byte) 0xAC, 2}, new Declared().toByteArray());
    }

    static final class Declared extends ProtoBase {
        static final Declared DEFAULT_INSTANCE = new Declared();
        String text = "hi";
        long count = 300;

        static {
            registerDefaultInstance(Declared.class, DEFAULT_INSTANCE);
        }

        @Override
        protected Object dynamicMethod(int method) {
            return new ProtoRawInfo(DEFAULT_INSTANCE, "\u0001\u0002", new Object[] {"text", "count"});
        }
    }

    @Test
    public void listMessageAddsAllItemsOrNone() throws Exception {
        ListMessage message = (ListMessage) ListMessage.newBuilder().build();
        ListMessage.addAllItems(message, new ArrayList<>(Arrays.asList("a", "b")));
        assertSame(ObjectArrayList.EMPTY, field(new ListMessage(), "items"));
        assertEquals(Arrays.asList("a", "b"), field(message, "items"));
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ListMessage.addAllItems(message, new ArrayList<>(Arrays.asList("c", null))));
        assertEquals("Element at index 1 is null.", e.getMessage());
        assertEquals(Arrays.asList("a", "b"), field(message, "items"));
    }

    @Test
    public void futureIsCompletedFromAnother() {
        AtomicHelperCas helper = new AtomicHelperCas();
        AbstractFuture source = new AbstractFuture();
        AbstractFuture owner = new AbstractFuture();
        assertTrue(helper.casValue(source, null, "done"));
        assertFalse(helper.casValue(source, null, "again"));
        CompletionRunnable setFuture = new CompletionRunnable(owner, source);
        helper.casValue(owner, null, setFuture);
        // Listeners are pushed on a stack and run in the order they came.
        List<String> ran = new ArrayList<>();
        ListenerNode first = new ListenerNode(() -> ran.add("first"), Runnable::run);
        ListenerNode second = new ListenerNode(() -> ran.add("second"), Runnable::run);
        assertTrue(helper.casListeners(owner, null, first));
        second.next = first;
        assertFalse(helper.casListeners(owner, null, second));
        assertTrue(helper.casListeners(owner, first, second));
        Waiter waiter = new Waiter();
        Waiter next = new Waiter();
        helper.setThread(waiter, new Thread());
        helper.setThread(next, new Thread());
        helper.setNext(waiter, next);
        assertTrue(helper.casWaiters(owner, null, waiter));

        setFuture.run();
        assertEquals("done", owner.value);
        assertEquals(Arrays.asList("first", "second"), ran);
        assertSame(ListenerNode.EMPTY, owner.listeners);
        assertNull(owner.waiters);
        assertNull(waiter.thread);
        assertNull(next.thread);
        new CompletionRunnable(owner, source).run();
        assertEquals(2, ran.size()); // no longer the owner's pending value

        assertTrue(Failure.FALLBACK_CANCELLED.wasCancelled && !Failure.FALLBACK_FAILURE.wasCancelled);
        assertEquals("Failure occurred while trying to finish a future.", FailureHolder.FAILURE_FUTURE.exception.getMessage());
        assertEquals(0, FailureHolder.NULL_FAILURE_FUTURE.exception.getStackTrace().length);
    }

    @Test
    public void accessorsListsExceptionsAndValues() throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        for (MemoryAccessor accessor : new MemoryAccessor[] {new UnsafeMemoryAccessor(unsafe), new UnsafeMemoryAccessorAlt(unsafe)}) {
            double[] doubles = new double[2];
            long base = unsafe.arrayBaseOffset(double[].class);
            accessor.putDouble(doubles, base + 8, 2.5);
            assertEquals(2.5, doubles[1], 0);
            assertEquals(2.5, accessor.getDouble(doubles, base + 8), 0);
            for (boolean nativeAccess : new boolean[] {false, true}) {
                MemoryAccessorHelper.USE_NATIVE = nativeAccess;
                boolean[] flags = new boolean[4];
                base = unsafe.arrayBaseOffset(boolean[].class);
                accessor.putBoolean(flags, base + 2, true);
                accessor.putByte(flags, base + 1, (byte) 1);
                assertEquals("[false, true, true, false]", Arrays.toString(flags));
                assertTrue(accessor.getBoolean(flags, base + 2));
                assertFalse(accessor.getBoolean(flags, base + 3));
            }
        }

        RegularImmutableArrayList values = new RegularImmutableArrayList(new Object[] {"k1", "v1", "k2", "v2"}, 1, 2);
        assertEquals(Arrays.asList("v1", "v2"), values);
        assertThrows(IndexOutOfBoundsException.class, () -> values.get(2));
        assertThrows(UnsupportedOperationException.class, () -> values.add("v3"));

        assertEquals("Unpaired surrogate at index 3 of 5", new UnpairedSurrogateException(3, 5).getMessage());
        assertEquals("Protocol message tag had invalid wire type.", new InvalidWireTypeException().getMessage());
        assertEquals("SubmissionData(phoneNumber=555, dateOfBirth=null)", new SubmissionData("555", null).toString());
    }
}

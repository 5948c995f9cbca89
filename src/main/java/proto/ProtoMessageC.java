/*
 * Message with one int value, registered with a shared default instance at class load. Its
 * operations are dispatched through dynamicMethod.
 */
package proto;

public final class ProtoMessageC extends ProtoBase {

	private static final ProtoMessageC DEFAULT_INSTANCE = new ProtoMessageC();

	private int bitField;

	private int value;

	static {
		registerDefaultInstance(ProtoMessageC.class, DEFAULT_INSTANCE);
	}

	public static ProtoMessageC getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Uses the same numbering as the other messages, and method 2 also throws
		// NullPointerException. The raw info's object array includes IntCheckers.DEFAULT.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new ProtoRawInfo(
						DEFAULT_INSTANCE,
						"",
						new Object[] {"", "", IntCheckers.DEFAULT});
			case 3:
				return new ProtoMessageC();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}

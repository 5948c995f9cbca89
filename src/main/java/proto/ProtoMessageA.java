/*
 * Message class that registers a shared default instance when the class loads. The framework
 * reaches its operations through dynamicMethod.
 */
package proto;

public final class ProtoMessageA extends ProtoBase {

	private static final ProtoMessageA DEFAULT_INSTANCE = new ProtoMessageA();

	private int bitField;

	private String label_ = "";
	private int count_;
	private RepeatedFieldList items_ = ObjectArrayList.EMPTY;

	static {
		// The field initializer above runs first in textual order, so the instance registered here
		// is not null.
		registerDefaultInstance(ProtoMessageA.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int method) {
		// Cases are shifted by one: method 1 returns 1, 3 a ProtoRawInfo, 4 a new instance, 5 a
		// builder on the default instance and 6 the default instance. Method 2 and any other value
		// reach throw null, which throws NullPointerException.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new ProtoRawInfo(
						DEFAULT_INSTANCE,
						"",
						new Object[] {"", "", "", ""});
			case 3:
				return new ProtoMessageA();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}

}

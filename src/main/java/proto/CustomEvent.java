/*
 * Defines a custom event message with a handle and a timestamp, records in a bit field which of
 * them were set, and gives builders through createBuilder.
 */
package proto;

public final class CustomEvent extends ProtoBase {

	private static final CustomEvent DEFAULT_INSTANCE = new CustomEvent();

	private int bitField;

	private ProtoHandle handle;
	/**
	 * The timestamp defaults to 0, and only bit 2 tells a set 0 from an unset one.
	 */
	private long timestamp;

	static {
		registerDefaultInstance(CustomEvent.class, DEFAULT_INSTANCE);
	}

	public static void setHandle(CustomEvent builder, ProtoHandle handle) {
		builder.handle = handle;
		// Bit 1 marks the handle as set and bit 2 the timestamp, so setting both leaves bitField
		// at 3.
		builder.bitField |= 1;
	}

	public static void setTimestamp(CustomEvent builder, long timestamp) {
		builder.bitField |= 2;
		builder.timestamp = timestamp;
	}

	public static ProtoBuilder newBuilder() {
		return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	@Override
	public final Object dynamicMethod(int method) {
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new ProtoRawInfo(
						DEFAULT_INSTANCE,
						"",
						new Object[] {"", "", ""});
			case 3:
				return new CustomEvent();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}

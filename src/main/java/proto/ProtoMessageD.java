package proto;

public final class ProtoMessageD extends ProtoBase {

	private static final ProtoMessageD DEFAULT_INSTANCE = new ProtoMessageD();

	private int bitField;

	private int state;
	private boolean active;
	private boolean enabled;
	private int kind;
	private long timestamp;

	static {
		registerDefaultInstance(ProtoMessageD.class, DEFAULT_INSTANCE);
	}

	public static void setActive(ProtoMessageD builder, boolean value) {
		builder.bitField |= 8;
		builder.active = value;
	}

	public static void clearState(ProtoMessageD builder) {
		builder.bitField &= ~0x10;
		builder.state = 0;
	}

	public static void setTimestamp(ProtoMessageD builder, long value) {
		builder.bitField |= 4;
		builder.timestamp = value;
	}

	public static void setEnabled(ProtoMessageD builder) {
		builder.bitField |= 2;
		builder.enabled = true;
	}

	public static ProtoBuilderC newBuilder() {
		return (ProtoBuilderC) DEFAULT_INSTANCE.createBuilder();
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
						new Object[] {"", "", "", "", "", ""});
			case 3:
				return new ProtoMessageD();
			case 4:
				return new ProtoBuilderC(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}

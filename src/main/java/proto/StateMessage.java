/*
 * Defines a state message with five fields whose presence is recorded in bitField. Static setters
 * change an instance directly, and builders come from createBuilder.
 */
package proto;

public final class StateMessage extends ProtoBase {

	private static final StateMessage DEFAULT_INSTANCE = new StateMessage();

	private int bitField;

	private int state;
	private boolean active;
	private boolean enabled;
	private int kind;
	private long timestamp;

	static {
		registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
	}

	public static void setActive(StateMessage builder, boolean value) {
		builder.bitField |= 8;
		builder.active = value;
	}

	public static void clearState(StateMessage builder) {
		// Clears bit 0x10 and resets state to 0; with bits 8 and 0x10 set, bitField goes from 24
		// to 8.
		builder.bitField &= ~0x10;
		builder.state = 0;
	}

	public static void setTimestamp(StateMessage builder, long value) {
		builder.bitField |= 4;
		builder.timestamp = value;
	}

	/**
	 * Takes no value: this setter can only set enabled to true, with presence bit 2.
	 */
	public static void setEnabled(StateMessage builder) {
		builder.bitField |= 2;
		builder.enabled = true;
	}

	public static StateMessageBuilder newBuilder() {
		return (StateMessageBuilder) DEFAULT_INSTANCE.createBuilder();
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
				return new StateMessage();
			case 4:
				return new StateMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}

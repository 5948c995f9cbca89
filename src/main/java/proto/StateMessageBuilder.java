/*
 * Builds a StateMessage by calling copyOnWrite before each static setter on the instance. Only
 * setActive and clearState are offered.
 */
package proto;

public final class StateMessageBuilder extends ProtoBuilderBase {

	public StateMessageBuilder(ProtoBase instance) {
		super(instance);
	}

	public final void setActive(boolean value) {
		copyOnWrite();
		StateMessage.setActive((StateMessage) instance, value);
	}

	public final void clearState() {
		copyOnWrite();
		StateMessage.clearState((StateMessage) instance);
	}
}

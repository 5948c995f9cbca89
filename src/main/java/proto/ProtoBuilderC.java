package proto;

public final class ProtoBuilderC extends ProtoBuilderBase {

	public ProtoBuilderC(ProtoBase instance) {
		super(instance);
	}

	public final void setActive(boolean value) {
		copyOnWrite();
		ProtoMessageD.setActive((ProtoMessageD) instance, value);
	}

	public final void clearState() {
		copyOnWrite();
		ProtoMessageD.clearState((ProtoMessageD) instance);
	}
}

package proto;

public final class ProtoBuilderB extends ProtoBuilderBase {

	public ProtoBuilderB(ProtoBase instance) {
		super(instance);
	}

}

package proto;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilderBase {}

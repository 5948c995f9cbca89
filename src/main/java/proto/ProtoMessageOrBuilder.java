/*
 * Declares no members; it only inherits the protobuf MessageLiteOrBuilder contract.
 */
package proto;

public interface ProtoMessageOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {}

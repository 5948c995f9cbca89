// Stand-in for the Flutter embedding's BinaryMessenger.BinaryReply: takes the encoded reply.
package replies;

public interface ReplySink {
    void reply(Object encoded);
}

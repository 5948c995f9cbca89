// Stand-in for Play services' RemoteCall: runs a call on the client, completing the task source.
package exec;

public interface PairConsumer {
    void accept(Object client, Object taskSource);
}

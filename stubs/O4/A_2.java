// Stand-in for Firebase Messaging's TopicOperation: an operation ("S" subscribe, "U" unsubscribe)
// on a topic.
package O4;

public final class A_2 {
    public final String operation;
    public final String topic;

    public A_2(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}

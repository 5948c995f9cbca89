// Stand-in for the Flutter embedding's EventChannel.StreamHandler, in the form the code overrides:
// onListen gets the sink events go to, onCancel ends the stream.
package messaging;

public interface StreamHandler {
    /**
     * Flutter's versions also receive the listen arguments.
     */
    void onListen(EventSink eventSink);

    void onCancel();
}

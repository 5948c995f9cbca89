// Stand-in for the app-icon plugin's icon callback: gets the Base64 PNG icon, or null when it
// could not be made.
package bridge;

public interface TextReceiver {
    void receive(String text);
}

// Stand-in for Google datatransport's EventInternal: one event to send (its fields are not read).
package transport;

public class TransportEvent {
}

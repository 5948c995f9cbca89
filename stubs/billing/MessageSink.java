// Stand-in for Play billing's logger interface, which the billing client keeps; the billing logger
// (MultiRoleHandler kind 12) is one. The client calls none of its members here.
package billing;

public interface MessageSink {
}

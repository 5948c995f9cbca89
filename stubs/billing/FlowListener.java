// Stand-in for the Play billing listener a flow's result goes to (type only: it is only passed on).
package billing;

public interface FlowListener {
}

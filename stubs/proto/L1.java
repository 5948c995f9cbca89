// Stand-in for Play billing's billing-override listener: it gets the billing mode, 0 on failure.
package proto;

public interface L1 {
    void a(int billingMode);
}

// Stand-in for a second AIDL interface of Play billing, which BinderProxy and AbstractStub implement.
package proto;

public interface ServiceContract {
}

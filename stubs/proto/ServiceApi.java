// Stand-in for Play billing's in-app billing service interface (AIDL), which RemoteServiceProxy and
// BaseStub implement.
package proto;

public interface ServiceApi {
}

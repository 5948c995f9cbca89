// Stand-in for the Play billing request options a service call takes (type only: it is dropped).
package requests;

public final class RequestOptions {
}

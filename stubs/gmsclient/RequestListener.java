// Stand-in for the listener a Play services remote call reports to (type only).
package gmsclient;

public interface RequestListener {
}

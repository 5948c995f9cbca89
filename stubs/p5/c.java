// Stand-in for the Flutter engine. No Dart code runs: field c is the Dart executor, whose
// messenger carries the method calls that the Dart side would send.
package p5;

public final class c {
    public final DartExecutor c = new DartExecutor();
}

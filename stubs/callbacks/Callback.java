// Stand-in for a link SDK callback (renamed com.pelleza) that P5_2 is handed.
package callbacks;

public final class Callback {
}

// Stand-in for AndroidX Window's Version: major a, minor b and patch c.
package e1;

public final class h_2 {
    public final long a;
    public final long b;
    public final long c;

    public h_2(long a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

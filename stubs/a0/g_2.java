// Stand-in for AndroidX Credentials' HierarchyRequestError (a DomError kind).
package a0;

public final class g_2 extends e_2 {
}

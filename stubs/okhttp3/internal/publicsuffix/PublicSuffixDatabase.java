// Stand-in for OkHttp's PublicSuffixDatabase: e is its wildcard label "*", read by the code only
// for the class initialisation it triggers.
package okhttp3.internal.publicsuffix;

public final class PublicSuffixDatabase {
    public static final byte[] e = {'*'};
}

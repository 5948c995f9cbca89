// Stand-in for AndroidX Credentials' QuotaExceededError (a DomError kind).
package a0;

public final class v extends e_2 {
}

// Stand-in for a link SDK value class (renamed com.pelleza).
package com.pelleza.internal;

public final class s6_2 {
}

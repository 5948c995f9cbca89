// Stand-in for a link SDK class (renamed com.pelleza): records the callbacks handed to it.
package com.pelleza.internal;

import java.util.ArrayList;
import java.util.List;

import callbacks.Callback;

public final class P5_2 {
    public static final List<Callback> received = new ArrayList<>();

    public static void a(Callback callback) {
        received.add(callback);
    }
}

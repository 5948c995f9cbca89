package com.zallador.talsec_security.security.api

import android.content.Context
import n1.y_2

internal object Natives {
    init {
        // Runs once, when Natives is first used, so the library is loaded before start can run.
        System.loadLibrary(y_2.H(y_2.K("CF19F6FBB9")))
    }

    external fun start(context: Context, mode: Boolean)

}

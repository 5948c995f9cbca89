/*
 * Declares two native functions and loads their library, named by a hex-decoded string, the first
 * time the object is accessed.
 */
package com.zallador.talsec_security.security.api

import android.content.Context
import codec.Decoder

internal object Natives {
    init {
        System.loadLibrary(Decoder.decode(Decoder.fromHex("CF19F6FBB9")))
    }

    external fun start(context: Context, mode: Boolean)

    external fun e(payload: String, url: String, sdkId: String, header: String)

}

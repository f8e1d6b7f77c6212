/*
 * Android Handler on the given looper that runs the Runnable registered under a message's what
 * code, passing unregistered codes to the base Handler.
 */
package ru.pellalor.platform.clickstream.clickstreamlite.internal.utils.timer

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

@SuppressLint("HandlerLeak")
internal class RunnableMessageHandler(
    looper: Looper
) : Handler(looper), MessageTimer {
    val callbacks = mutableMapOf<Int, Runnable>()
    override fun handleMessage(msg: Message) {
        val key = msg.what
        if (key in callbacks.keys) {
            callbacks[key]?.run()
            // Returning here keeps a registered code from also reaching super.handleMessage.
            return
        }
        super.handleMessage(msg)
    }
}

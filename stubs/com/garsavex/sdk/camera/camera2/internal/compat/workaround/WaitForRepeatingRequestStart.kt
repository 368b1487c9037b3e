package com.garsavex.sdk.camera.camera2.internal.compat.workaround

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Stand-in for the ID-verification SDK's camera workaround that holds a capture session back until its
 * repeating request has started (its copy of CameraX's class), which no registry serves. The stand-in
 * runs no camera: the completer is only kept, for the session that would complete it.
 */
class WaitForRepeatingRequestStart {
    var startStreamingCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
        private set

    companion object {
        /** The body of the start-streaming future: keeps its completer and names the future. */
        @JvmStatic
        fun b(target: WaitForRepeatingRequestStart, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            target.startStreamingCompleter = completer
            return "WaitForRepeatingRequestStart[$target]"
        }
    }
}

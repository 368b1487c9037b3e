package com.garsavex.sdk.camera.core.internal

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Stand-in for the ID-verification SDK's camera frame processor (YUV frames to JPEG), which no registry
 * serves. The stand-in's verification screen runs no camera, so no frame is ever in flight: closing it
 * completes at once.
 */
class YuvToJpegProcessor {
    var closed = false
        private set

    companion object {
        /** The body of the processor's close future: marks it closed and completes the completer. */
        @JvmStatic
        fun a(processor: YuvToJpegProcessor, completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
            processor.closed = true
            completer.set(null)
            return "YuvToJpegProcessor-close"
        }
    }
}

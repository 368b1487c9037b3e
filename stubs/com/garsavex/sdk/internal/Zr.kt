// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the selfie capture screen's
// camera frame analyzer. The stand-in's verification screen runs no camera, so a frame that reaches it is released
// unread.
package com.garsavex.sdk.internal

import com.garsavex.sdk.camera.core.ImageProxy

class Zr {
    companion object {
        /** Analyses one frame of [analyzer]'s capture (the stand-in releases it). */
        @JvmStatic
        fun c(analyzer: Zr, image: ImageProxy) = image.close()
    }
}

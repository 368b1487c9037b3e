package com.garsavex.sdk.camera.core

/**
 * Stand-in for the ID-verification SDK's frame-analysis use case (its copy of CameraX's ImageAnalysis),
 * which no registry serves: only the analyzer type and the step that hands a frame to it. With no camera
 * no frame arrives.
 */
class ImageAnalysis {
    /** Takes each camera frame in turn. */
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    companion object {
        /** Hands [image] to [analyzer] (the body of the use case's frame callback). */
        @JvmStatic
        fun a(analyzer: Analyzer, image: ImageProxy) {
            analyzer.analyze(image)
        }
    }
}

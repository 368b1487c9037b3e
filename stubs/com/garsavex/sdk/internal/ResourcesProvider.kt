// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): hands its views the
// branding's colours and fonts. The stand-in's branding holds no custom font, so applyFont leaves the view's own.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.Typeface

class ResourcesProvider(val context: Context, val branding: Branding) {
    val colors: Branding get() = branding

    /** Hands [apply] the branding's font of [style] (0 regular), when the branding has one. */
    fun applyFont(style: Int, apply: (Typeface) -> Unit) {
    }
}

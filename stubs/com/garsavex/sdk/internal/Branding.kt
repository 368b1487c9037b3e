// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the colours and logo its views
// draw with, taken from the session's branding configuration (its theme colour as the accent, its logo), else the
// SDK's defaults.
package com.garsavex.sdk.internal

import android.graphics.Color
import config.BrandingConfig
import config.ImageShape

class Branding(config: BrandingConfig) {
    val accentColor: Int = config.themeColor ?: Color.parseColor("#1E88E5")
    val textColor: Int = Color.parseColor("#212121")
    val secondaryTextColor: Int = Color.parseColor("#757575")
    val hintTextColor: Int = Color.parseColor("#9E9E9E")
    val errorColor: Int = Color.parseColor("#D32F2F")
    val successColor: Int = Color.parseColor("#388E3C")
    val logo: Int? = config.logo

    /** The logo's shape. */
    var shape: ImageShape = ImageShape.DEFAULT
        private set

    fun resetShape() {
        shape = ImageShape.DEFAULT
    }

    companion object {
        /** The SDK's own branding, for a session that gives none. */
        @JvmStatic
        val default = Branding(BrandingConfig(null, null, null))
    }
}

// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the colours its views draw
// with, taken from the session's branding configuration (its theme colour as the accent), else the SDK's defaults.
package com.garsavex.sdk.internal

import android.graphics.Color
import config.BrandingConfig

class Branding(config: BrandingConfig) {
    val accentColor: Int = config.themeColor ?: Color.parseColor("#1E88E5")
    val textColor: Int = Color.parseColor("#212121")
    val secondaryTextColor: Int = Color.parseColor("#757575")
    val hintTextColor: Int = Color.parseColor("#9E9E9E")
    val errorColor: Int = Color.parseColor("#D32F2F")
    val successColor: Int = Color.parseColor("#388E3C")
}

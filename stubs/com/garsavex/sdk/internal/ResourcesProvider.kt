// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): hands its views the
// branding's colours, field backgrounds, loading ring, drawables and fonts. The stand-in's branding holds no custom
// font, so applyFont leaves the view's own.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources

class ResourcesProvider(val context: Context, val branding: Branding) {
    val colors: Branding get() = branding

    /** Hands [apply] the branding's font of [style] (0 regular), when the branding has one. */
    fun applyFont(style: Int, apply: (Typeface) -> Unit) {
    }

    /** The drawable [id] of the app's resources. */
    fun drawable(id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    /** A text field's outline in the secondary text colour. */
    fun defaultBackground(): Drawable = outline(branding.secondaryTextColor)

    /** A text field's outline in the error colour. */
    fun errorBackground(): Drawable = outline(branding.errorColor)

    /** The ring a guide image shows while it loads, in the accent colour. */
    fun loadingDrawable(): Drawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke((3 * density).toInt(), branding.accentColor)
        }
    }

    private fun outline(color: Int): Drawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            cornerRadius = 4 * density
            setStroke((1 * density).toInt().coerceAtLeast(1), color)
        }
    }
}

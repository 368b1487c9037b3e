/*
 * Applies branded text and hint colors, a 16sp text size and a typeface supplied through a
 * callback to an AppCompatEditText once, at construction, with the editText style attribute as its
 * default style.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.garsavex.sdk.internal.Branding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import config.BrandingConfig
import androidx.appcompat.widget.AppCompatEditText

class GarsavexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    init {
        // In the layout editor, a Branding built from an all-null config is used instead of
        // ViewDependencies.branding, so previews never read it.
        val branding = if (isInEditMode) Branding(BrandingConfig(null, null, null)) else ViewDependencies.branding
        ResourcesProvider(context, branding).apply {
            setTextColor(colors.textColor)
            setHintTextColor(colors.hintTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            applyFont(0) {
                this@GarsavexEditText.typeface = it
            }
        }
    }
}

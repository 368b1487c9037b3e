/*
 * Styles an AppCompatRadioButton at construction. RadioButtonStyler applies the shared styling
 * from the attributes. The button is then tinted with the accent color when checked and with a
 * state-dependent text color when unchecked, and its background is removed.
 */
package com.garsavex.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.garsavex.sdk.internal.RadioButtonStyler
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import androidx.appcompat.widget.AppCompatRadioButton

@SuppressLint("CustomViewStyleable")
class GarsavexRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    init {
        val branding = ViewDependencies.branding

        RadioButtonStyler.applyStyle(
            this,
            ResourcesProvider(context, branding),
            attrs
        )

        //BUTTON COLOR
        val isError =
            RadioButtonStyler.readState(this, attrs) == 1

        // When readState returns 1 (isError), the unchecked button uses textColor instead of
        // secondaryTextColor.
        val textColor =
            if (isError) branding.textColor else branding.secondaryTextColor

        // Colors match states by index, so the checked entry must stay first, paired with
        // accentColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            branding.accentColor,
            textColor
        )
        buttonTintList = ColorStateList(states, colors)

        //BACKGROUND
        background = null
    }
}

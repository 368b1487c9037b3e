/*
 * Material button that sets its background tint blend mode to PorterDuff CLEAR when constructed.
 */
package com.pritatec.core.ui.button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Button whose background tint is cleared.
 * */
class AppButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : MaterialButton(context, attrs, 0) {

    /**
     * Runs after the MaterialButton constructor has read the XML attributes, so this mode replaces
     * any tint mode given in layout XML.
     */
    init {
        backgroundTintMode = PorterDuff.Mode.CLEAR
    }

}

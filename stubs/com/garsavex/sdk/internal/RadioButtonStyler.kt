// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): styles its radio buttons
// with the branding's text colour and font. The SDK's state attribute is declared by none of the app's resources,
// so every button reads the plain state (0), as one whose layout sets none.
package com.garsavex.sdk.internal

import android.util.AttributeSet
import android.widget.RadioButton

object RadioButtonStyler {
    @JvmStatic
    fun applyStyle(button: RadioButton, resources: ResourcesProvider, attrs: AttributeSet?) {
        button.setTextColor(resources.colors.textColor)
        resources.applyFont(0) { button.typeface = it }
    }

    /** The state [attrs] give [button] (1 marks an error). */
    @JvmStatic
    fun readState(button: RadioButton, attrs: AttributeSet?): Int = 0
}

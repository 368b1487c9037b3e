/*
 * Sets a view's top and bottom padding from the system bar insets and keeps its left and right
 * padding. The insets are returned unconsumed.
 */
package com.pritatec.core.utils.ext

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

class WindowInsetsPaddingListener(
    val applyImeInset: Boolean,
    val applyTopInset: Boolean,
    val applyBottomInset: Boolean,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = if (applyImeInset) insets.getInsets(WindowInsetsCompat.Type.ime()) else null

        val left = v.paddingLeft
        // The inset replaces the existing top padding rather than adding to it.
        val top = if (applyTopInset) bars.top else v.paddingTop
        val right = v.paddingRight
        val bottom =
            if (applyBottomInset) {
                // A shown keyboard overrides the bar inset. For example, an ime bottom of 800 with
                // a bars bottom of 48 pads 800, while an ime bottom of 0 falls back to 48.
                ime
                    ?.bottom
                    ?.takeIf { it > 0 }
                    ?: bars.bottom
            } else {
                v.paddingBottom
            }

        v.setPadding(left, top, right, bottom)
        return insets
    }
}

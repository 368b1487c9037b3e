package com.pritatec.core.utils.ext

import android.content.res.Configuration
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/** Lets the dialog window draw edge to edge and picks the system bar appearance from the night mode. */
fun DialogFragment.applySystemBarAppearance() {
    // If there is no dialog or window yet, nothing is changed.
    val window = dialog?.window ?: return
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // Only the night-mode bits are compared, so light status and navigation bars are set in light
    // mode and cleared in dark mode.
    val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = !isDarkTheme
        isAppearanceLightNavigationBars = !isDarkTheme
    }
}

/** Bit 0x1 pads the top, bit 0x2 the bottom; bit 0x10 leaves the IME inset out. */
fun applyEdgeToEdgeInsets(
    view: View,
    flags: Int = 0x3,
) {
    val applyTop = (flags and 0x1) != 0
    val applyBottom = (flags and 0x2) != 0
    // The IME bit is inverted. Flags 0x3 pad the top and bottom including the IME, while 0x12 pads
    // only the bottom and leaves the IME out.
    val applyImeInset = (flags and 0x10) == 0

    ViewCompat.setOnApplyWindowInsetsListener(
        view,
        WindowInsetsPaddingListener(
            applyImeInset = applyImeInset,
            applyTopInset = applyTop,
            applyBottomInset = applyBottom,
        ),
    )
}

/** The form the callers use, on the view itself; applyTop = false leaves the top out of the flags. */
fun View.applyEdgeToEdgeInsets(flags: Int = 0x3, applyTop: Boolean = true) =
    applyEdgeToEdgeInsets(this, if (applyTop) flags else flags and 0x1.inv())

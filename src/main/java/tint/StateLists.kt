package tint

import android.content.Context
import android.content.res.ColorStateList
import androidx.appcompat.widget.ThemeUtils

/**
 * AppCompat's theme colour helpers (ThemeUtils) under the names the tint code calls: colours read from a theme
 * attribute, and the view state sets that its colour state lists are built from.
 */
object StateLists {
    @JvmField val DISABLED_STATE_SET = intArrayOf(-android.R.attr.state_enabled)
    @JvmField val FOCUSED_STATE_SET = intArrayOf(android.R.attr.state_focused)
    @JvmField val PRESSED_STATE_SET = intArrayOf(android.R.attr.state_pressed)
    @JvmField val SELECTED_STATE_SET = intArrayOf(android.R.attr.state_selected)
    @JvmField val EMPTY_STATE_SET = IntArray(0)

    @JvmStatic fun getThemeAttrColor(context: Context, attr: Int): Int = ThemeUtils.getThemeAttrColor(context, attr)

    @JvmStatic fun getThemeAttrColorStateList(context: Context, attr: Int): ColorStateList? =
        ThemeUtils.getThemeAttrColorStateList(context, attr)

    @JvmStatic fun getDisabledThemeAttrColor(context: Context, attr: Int): Int =
        ThemeUtils.getDisabledThemeAttrColor(context, attr)
}

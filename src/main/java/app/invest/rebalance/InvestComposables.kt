package app.invest.rebalance

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

/** Helpers of the strategy screens under the holder name their callers use. */
object InvestComposables {
    /**
     * A menu title with the drawable [iconRes] in front of [text], drawn at the text's line height (the strategy
     * overview's menu entries: edit, change target, cash out, ...).
     */
    @JvmStatic
    fun appendLeadingIcon(iconRes: Int, context: Context, text: String): CharSequence {
        val icon = ContextCompat.getDrawable(context, iconRes) ?: return text
        val size = (context.resources.displayMetrics.scaledDensity * 16).toInt()
        icon.setBounds(0, 0, size, size)
        val title = SpannableString("   $text")
        title.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return title
    }
}

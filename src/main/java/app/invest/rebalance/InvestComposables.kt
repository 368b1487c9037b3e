package app.invest.rebalance

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView as ProgressView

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

    /** The strategy's progress bar (total, unavailable, available, pending and target amounts of [model]). */
    @JvmStatic
    @Composable
    fun StrategyProgressView(modifier: Modifier, model: StrategyProgressModel) =
        AndroidView(factory = { ProgressView(it) }, modifier = modifier, update = { it.setModel(model) })
}

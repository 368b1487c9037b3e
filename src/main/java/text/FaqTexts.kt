package text

import android.content.Context
import com.pritatec.faq.ui.AbstractParcelable
import com.pritatec.faq.ui.PlainText
import com.pritatec.faq.ui.ResourceText

/** The title that a FAQ list row shows for its item. */
object FaqTexts {
    /** A resource item's title is read through [context]; any other kind of item throws, as the detail screen does. */
    @JvmStatic
    fun getFaqText(context: Context, item: AbstractParcelable?): String = when (item) {
        is ResourceText -> context.getString(item.titleRes)
        is PlainText -> item.title
        else -> throw NoWhenBranchMatchedException()
    }
}

/*
 * Binds one FAQ row by hand and reads back the title text, for an item from FaqArgs and for a
 * PlainText item.
 */
package faq.databinding

import android.widget.FrameLayout
import android.widget.TextView
import com.pritatec.faq.ui.FaqArgs
import com.pritatec.faq.ui.PlainText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FaqFragmentBindingImplTest {

    private fun rowTitle(item: com.pritatec.faq.ui.AbstractParcelable): CharSequence {
        val context = RuntimeEnvironment.getApplication()
        val title = TextView(context)
        val root = FrameLayout(context).apply { addView(title) }
        val row = FaqFragmentBindingImpl(null, root, title)
        row.viewModel = item
        // invalidateAll marks every binding dirty and executePendingBindings applies them at once,
        // so the TextView already holds the title when this returns rather than after the next
        // frame.
        row.invalidateAll()
        row.executePendingBindings()
        return title.text
    }

    @Test
    fun faqRowShowsTheQuestionTitleOfResourceAndPlainItems() {
        assertEquals("FAQ", rowTitle(FaqArgs.CASH_OUT.faqModel).toString())
        assertEquals("How do I sell?", rowTitle(PlainText("How do I sell?", "Open the order screen.")).toString())
    }
}

package pendingpayments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import bindings.SeparatorItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A lending company row of the pending payments list, bound the way the list adapter binds it: a company past
 * the first five stays gone, and only a visible company with its underline flag shows the divider.
 */
@RunWith(RobolectricTestRunner::class)
class LendingCompanyRowTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun companyRowShowsNameAndAmountAndHidesCompaniesPastTheFirstFive() {
        val name = TextView(context)
        val amount = TextView(context)
        val divider = View(context)
        val root = FrameLayout(context).apply { addView(name); addView(amount); addView(divider) }
        val holder = SeparatorViewHolder(SeparatorItemBinding(null, root, root, name, amount, divider))

        holder.separator.item = LendingCompanyItem("Lender A", "https://a", "€12.50", emptyList(), true, false)
        holder.separator.invalidateAll()
        holder.getBinding().executePendingBindings()
        assertEquals("Lender A", name.text.toString())
        assertEquals("€12.50", amount.text.toString())
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(View.GONE, divider.visibility)

        holder.separator.item = LendingCompanyItem("Lender F", "https://f", "€1.00", emptyList(), false, true)
        holder.separator.invalidateAll()
        holder.getBinding().executePendingBindings()
        assertEquals(View.GONE, root.visibility)
        assertEquals(View.GONE, divider.visibility)
    }
}

/*
 * Builds LoanItemBinding over a ConstraintLayout holding divider, icon, name and amount, passes
 * the container again as the last view, and binds two LendingCompanyItem states in turn. The
 * first, visible with no underline, must show the name and amount and hide the divider. The
 * second, hidden with underline on, must hide name, amount and divider alike, so visible wins over
 * underlineVisible.
 */
package app.ui.binding3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NoAdapters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pendingpayments.LendingCompanyItem

/** A lending company row of the pending payments list shows its name and amount; a hidden row hides all its views. */
@RunWith(RobolectricTestRunner::class)
class LoanItemBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowShowsTheCompanyAndItsDividerOnlyWhenVisibleAndUnderlined() {
        val divider = View(context)
        val icon = ImageView(context)
        val name = TextView(context)
        val amount = TextView(context)
        val container = ConstraintLayout(context).apply { addView(divider); addView(icon); addView(name); addView(amount) }
        val binding = LoanItemBinding(NoAdapters, container, divider, icon, name, amount, container)

        binding.state = LendingCompanyItem("Lender A", "https://a", "€12.00", emptyList(), visible = true, underlineVisible = false)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("Lender A", name.text.toString())
        assertEquals("€12.00", amount.text.toString())
        assertEquals(View.VISIBLE, name.visibility)
        // With underlineVisible false, the divider is GONE rather than INVISIBLE.
        assertEquals(View.GONE, divider.visibility)

        // A new state object is assigned, and the invalidateAll after it forces a full rebind of
        // every view.
        binding.state = LendingCompanyItem("Lender A", "https://a", "€12.00", emptyList(), visible = false, underlineVisible = true)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.GONE, name.visibility)
        assertEquals(View.GONE, amount.visibility)
        assertEquals(View.GONE, divider.visibility)
    }
}

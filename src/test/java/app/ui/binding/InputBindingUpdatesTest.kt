/*
 * Builds two generated bindings by hand with NoAdapters and checks that they react to changes made
 * after the first executePendingBindings. The PIN test binds a NonNullObservableField to
 * FormInputBindingImpl and then edits it. The amount test inflates input_currency_view, hands the
 * root's children to NumberInputBinding2, and only after a first pass sets a tint and then a view
 * model.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.amount.AmountFieldState
import app.databinding.fields.NonNullObservableField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The amount and PIN inputs follow what their callers change after the first binding pass. */
@RunWith(RobolectricTestRunner::class)
class InputBindingUpdatesTest {
    /**
     * Every view created or inflated in this file gets this AppCompat-themed context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)

    @Test
    fun pinInputFollowsLaterChangesOfItsCode() {
        val input = EditText(context)
        fun text() = TextView(context)
        fun icon() = ImageView(context)
        // The constructor takes its views by position; only input is checked, and the extra text
        // and icon views just fill its slots.
        val binding = FormInputBindingImpl(NoAdapters, FrameLayout(context), input, ConstraintLayout(context),
            text(), icon(), text(), icon(), text(), icon(), text(), icon(), text(), icon(), text(), icon())
        val code = NonNullObservableField("1234")
        binding.viewModel = code
        // invalidateAll marks every binding dirty, so the first executePendingBindings writes
        // "1234" into the EditText.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("1234", input.text.toString())

        // Only executePendingBindings follows, with no invalidateAll, so the empty text must
        // arrive through the field's own change notification.
        code.set("")
        binding.executePendingBindings()
        assertEquals("", input.text.toString())
    }

    @Test
    fun amountInputTakesATintOrStateSetAfterItsFirstPass() {
        val parent = FrameLayout(context)
        LayoutInflater.from(context).inflate(R.layout.input_currency_view, parent, true)
        // The inflated children are passed in layout order as the binding's view array, sized by
        // however many children input_currency_view put under parent.
        val binding = NumberInputBinding2(NoAdapters, Array(parent.childCount, parent::getChildAt))
        binding.executePendingBindings()

        binding.tintColor = R.color.amount_input_error_color
        binding.executePendingBindings()
        assertEquals(context.getColor(R.color.amount_input_error_color), binding.topTintView.backgroundTintList?.defaultColor)

        binding.viewModel = AmountFieldState(amount = NonNullObservableField("250"), digitsPattern = NonNullObservableField("0123456789"))
        binding.executePendingBindings()
        assertEquals("250", binding.inputField.text.toString())
    }
}

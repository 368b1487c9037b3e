/*
 * Builds the row binding by hand from plain views instead of inflating a layout, and checks both
 * directions of the binding. The bound item's title reaches the text view, and its false flag
 * leaves the box unticked. Ticking the box then writes true back into the item's observable flag.
 */
package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import app.melvito.filter.FilterOptionItem
import app.ui.binding.NoAdapters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An advanced filter option row shows its item and ticking its box selects the option (two-way binding). */
@RunWith(RobolectricTestRunner::class)
class AdvancedOptionsItemBindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tickingTheBoxSelectsTheOption() {
        val checkBox = CheckBox(context)
        val title = TextView(context)
        val underline = View(context)
        val layout = ConstraintLayout(context)
        val root = FrameLayout(context).apply { addView(layout) }
        // The views go straight into the binding's constructor, so no layout resource is involved.
        // The constraint layout sits inside a frame that serves as the root.
        val binding = AdvancedOptionsItemBinding(NoAdapters, root, checkBox, layout, title, underline)
        val item = FilterOptionItem("Business loans", ObservableBoolean(false), underline = false)
        binding.localItem = item
        // invalidateAll marks every binding expression dirty, so executePendingBindings applies
        // them now instead of on a later frame.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals("Business loans", title.text.toString())
        assertFalse(checkBox.isChecked)

        // This direction needs no executePendingBindings. The check relies on the change listener
        // writing item.checked synchronously.
        checkBox.isChecked = true
        assertTrue(item.checked.get())
    }
}

/*
 * Checks three generated data-binding row classes without inflating layouts. Each is built
 * directly with a null binding component and a hand-made root that holds its target TextView. Its
 * model is handed over through setVariable with id 13. Only executePendingBindings then copies the
 * model's name into the view.
 */
package app.forms.ui

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.form.CheckMark
import app.form.StringLabel
import app.form.Subtitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The form list sets each row's model through setVariable (as the adapter's generic binding does) and shows its name. */
@RunWith(RobolectricTestRunner::class)
class FormRowBindingsTest {
    /**
     * Robolectric's application context backs every view below.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rowsShowTheNameOfTheModelSetThroughTheItemVariable() {
        val label = TextView(context)
        // The arguments are the binding component (none), the root and the label view the binding
        // writes to.
        val labelRow = TextValueBinding(null, FrameLayout(context).apply { addView(label) }, label)
        val title = TextView(context)
        val titleRow = TitleItemBindingImpl(null, FrameLayout(context).apply { addView(title) }, title)
        val checkTitle = TextView(context)
        // This row also takes an inner LinearLayout between the root and its title view; only the
        // title is checked.
        val checkRow = ItemRowBindingImpl(null, LinearLayout(context).apply { addView(checkTitle) }, LinearLayout(context), checkTitle)

        // All three rows take their model under the same variable id, 13.
        labelRow.setVariable(13, StringLabel("1", "Net income"))
        titleRow.setVariable(13, Subtitle("2", "About you"))
        checkRow.setVariable(13, CheckMark("3", "Employed"))
        // setVariable only schedules the update, so the texts stay unset until this runs.
        listOf(labelRow, titleRow, checkRow).forEach { it.executePendingBindings() }

        assertEquals("Net income", label.text.toString())
        assertEquals("About you", title.text.toString())
        assertEquals("Employed", checkTitle.text.toString())
        // Other variables are not theirs.
        assertFalse(labelRow.setVariable(1, StringLabel("4", "x")))
    }
}

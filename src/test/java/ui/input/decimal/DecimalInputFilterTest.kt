/*
 * Drives DecimalInputFilter directly through filter(), as if text were typed into the field, and
 * checks what it lets in: commas turned to dots, a second dot refused, and a field already holding
 * two dots emptied.
 */
package ui.input.decimal

import android.text.SpannedString
import androidx.appcompat.view.ContextThemeWrapper
import com.pritatec.core.ui.input.number.decimal.NumberDecimalEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DecimalInputFilterTest {
    private val field = NumberDecimalEditText(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat),
    )
    private val filter = DecimalInputFilter(field)

    /**
     * Selection start and end are both current.length, so the source is inserted at the end and
     * replaces nothing.
     */
    private fun typed(source: String, current: String): CharSequence? =
        filter.filter(source, 0, source.length, SpannedString(current), current.length, current.length)

    @Test
    fun commasBecomeDotsAndASecondDotIsRefused() {
        assertEquals("3.4", typed("3,4", "12").toString())
        // Against 1.2 the comma would become a second dot, so the filter returns an empty string
        // and nothing is inserted.
        assertEquals("", typed(",", "1.2").toString())
        assertEquals("5", typed("5", "1.2").toString())
        // A selected dot doesn't count against a pasted one that replaces it.
        assertEquals("2.5", filter.filter("2,5", 0, 3, SpannedString("1.5"), 0, 3).toString())
    }

    @Test
    fun textThatAlreadyHoldsTwoDotsIsCleared() {
        // The field holds 1.2 while the dest passed in holds two dots, so the last assertion shows
        // the filter clears the field itself.
        field.setText("1.2")
        assertEquals("", typed("3", "1.2.3").toString())
        assertEquals("", field.text.toString())
    }
}

package app.ui.common

import android.text.SpannableString
import android.widget.EditText
import androidx.databinding.InverseBindingListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextViewsTest {
    private val view = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun sameTextIsNotSetAgainSoTheCursorStays() {
        view.setText("abc")
        view.setSelection(1)
        setTextIfChanged(view, "abc")
        assertEquals(1, view.selectionStart)
        view.setTextIfChanged("abcd")
        assertEquals("abcd", view.text.toString())
    }

    @Test
    fun nullCountsAsEmptyAndSpannedTextReplacesPlain() {
        val before = view.text
        WalletComposables.setText(view, null)
        assertSame(before, view.text)
        val spanned = SpannableString("abc")
        view.setText("abc")
        WalletComposables.setTextIfChanged(view, spanned)
        assertEquals("abc", WalletComposables.getTextString(view))
    }

    @Test
    fun aNewTextWatcherReplacesTheOldOne() {
        var first = 0
        var second = 0
        WalletComposables.setTextWatcher(view, InverseBindingListener { first++ })
        WalletComposables.setTextWatcher(view, InverseBindingListener { second++ })
        view.setText("x")
        assertEquals(0, first)
        assertEquals(1, second)
        WalletComposables.setTextWatcher(view, null)
        view.setText("y")
        assertEquals(1, second)
    }

    @Test
    fun maxLengthReplacesTheEarlierLimit() {
        WalletComposables.setMaxLength(view, 3)
        WalletComposables.setMaxLength(view, 5)
        view.setText("abcdefg")
        assertEquals("abcde", view.text.toString())
    }
}

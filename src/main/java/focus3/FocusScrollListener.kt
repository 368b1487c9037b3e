/*
 * Scrolls a NestedScrollView to a PreloaderButton's top edge after an EditText it listens to gains
 * focus. The scroll is posted on the main handler with a 300 ms delay; losing focus, or a view
 * that isn't an EditText, does nothing.
 */
package focus3

import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.utils.ext.mainHandler
import com.pritatec.core.utils.ext.postDelayedSafely

class FocusScrollListener(
  private val button: PreloaderButton,
  private val scrollView: NestedScrollView
) : View.OnFocusChangeListener {

  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    val editText = view as? EditText
    if (editText != null && hasFocus) {
      val scrollFunction = { editText.scrollIfObstructed(button) }
      postDelayedSafely(mainHandler, 300L) { scrollFunction() }
    }
  }

  private fun EditText.scrollIfObstructed(
    button: PreloaderButton,
  ) {
    scrollView.scrollTo(0, (button.top))
  }
}

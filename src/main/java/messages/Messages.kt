package messages

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] briefly over the screen. */
fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Shows the string [messageRes] briefly over the fragment's screen. */
fun Fragment.showMessage(messageRes: Int) {
    requireContext().showMessage(getString(messageRes))
}

/** Shows the string [messageRes] briefly over [fragment]'s screen. */
@JvmName("showFragmentMessage")
fun showMessage(fragment: Fragment, messageRes: Int) = fragment.showMessage(messageRes)

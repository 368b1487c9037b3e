// Moved aside from ClickListener.kt (app.view), and not in the build: the constructor and branches of
// kinds 2 (app.callback.ToolbarClickListener), 3 (appcompat's alert dialog buttons),
// 5 (appcompat's action mode close) and 6 (appcompat's toolbar collapse). Nothing in the tree builds these kinds:
// appcompat's own listeners do that work; and the country picker branch (CountryItemBinding's countryInput is a
// plain text field with its own click listener). Kinds 0, 1 and 4 stay.

package app.view

import android.os.Message
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.callback.ToolbarClickListener
import app.ui.databinding3.CountryItemBinding

private class ClickListenerOutlines(private val target: Any, private val type: Int) : View.OnClickListener {

    /**
     * Type 2 casts target back to ToolbarClickListener and forwards the click with argument 1.
     */
    constructor(listener: ToolbarClickListener) : this(listener as ViewDataBinding, 2)

    override fun onClick(view: View?) {
        when (type) {
            2 -> (target as ToolbarClickListener).onClick(view, 1)
            3 -> {
                val controller = target as h.f_2
                val positiveMessage = controller.k
                val negativeMessage = controller.n
                val neutralMessage = controller.q
                // Only the clicked button with a non-null message sends one; Message.obtain sends
                // a copy, so the stored message stays usable for later clicks.
                val message: Message? = if (view === controller.i && positiveMessage != null) {
                    Message.obtain(positiveMessage)
                } else if (view === controller.l && negativeMessage != null) {
                    Message.obtain(negativeMessage)
                } else if (view === controller.o && neutralMessage != null) {
                    Message.obtain(neutralMessage)
                } else {
                    null
                }
                message?.sendToTarget()
                // Dismiss the dialog after the button's own message
                controller.E.obtainMessage(1, controller.b).sendToTarget()
            }
            5 -> (target as ActionMode).c()
            6 -> (target as Toolbar).O_3?.d?.collapseActionView()
            else -> (target as CountryItemBinding).countryInput?.showCountryPicker()
        }
    }
}

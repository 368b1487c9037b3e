package ui.state

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * The toolbar navigation-icon click of the data-binding layouts. Kinds 0 and 1 run the bound click
 * handler ([target], a function); the other kinds are kept by a layout and retargeted to its fragment,
 * which the click takes one step back.
 */
class NavigationClickListener(private val kind: Int, @JvmField var target: Any? = null) :
    View.OnClickListener, Function0<Unit> {

    /** The name that layouts keeping this as their fragment holder give [target]. */
    var fragment: Any?
        get() = target
        set(value) { target = value }

    override fun onClick(view: View?) = invoke()

    override fun invoke() {
        when (kind) {
            0, 1 -> (target as Function0<*>).invoke()
            else -> NavHostFragment.findNavController(target as Fragment).navigateUp()
        }
    }
}

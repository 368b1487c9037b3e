package common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows dialog fragments on a given fragment manager. */
object DialogHelpers {
    /** Adds [dialog] to [fragmentManager] and shows it; it carries no tag. */
    @JvmStatic
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) {
        dialog.show(fragmentManager, null)
    }

    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) = show(dialog, fragmentManager)
}

/** Shows this dialog on [fragmentManager], with no tag. */
fun DialogFragment.show(fragmentManager: FragmentManager) = DialogHelpers.show(this, fragmentManager)

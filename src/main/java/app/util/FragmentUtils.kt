package app.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /** Shows [dialog] on [fragmentManager] without a tag. */
    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) {
        dialog.show(fragmentManager, null)
    }
}

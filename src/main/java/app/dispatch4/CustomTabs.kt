/*
 * Shows a web-view dialog for a custom tab: args go into a new Bundle under KEY_ARGS, and the
 * dialog is shown on this fragment's child fragment manager, so it belongs to this fragment.
 */
package app.dispatch4

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.webview2.WebViewDialogFragment
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import common.DialogHelpers

fun Fragment.showCustomTab(args: CustomTabArgs) {
    val dialog = WebViewDialogFragment()
    val bundle = Bundle()
    bundle.putParcelable("KEY_ARGS", args)
    dialog.arguments = bundle
    val fragmentManager: FragmentManager = childFragmentManager
    DialogHelpers.show(dialog, fragmentManager)
}

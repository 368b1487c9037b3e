@file:JvmName("Links")

package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Opens [url] in the app that handles it (the browser for web addresses). */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun View.openUrl(url: String) = openUrl(context, url)

/** Opens the address held in the string resource [resId]. */
fun Fragment.openUrlFromResource(@StringRes resId: Int) = openUrl(requireContext(), getString(resId))

/** A link tapped in a text or a composable view. */
fun openLink(view: View, url: String) = openUrl(view.context, url)

fun Fragment.openLink(uri: Uri) {
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

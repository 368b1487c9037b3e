package navigation

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import links.openUrlFromResource

/** Opens the web address held in the string resource [resId]. */
fun Fragment.openLink(@StringRes resId: Int) = openUrlFromResource(resId)

package fragments

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * The fragment manager of the activity this context belongs to (views open their picker sheets on
 * it); throws when the context is not within a FragmentActivity.
 */
fun Context.findFragmentManager(): FragmentManager {
    var context: Context = this
    while (context !is FragmentActivity) {
        context = (context as? ContextWrapper)?.baseContext ?: throw IllegalStateException("No FragmentActivity for $this")
    }
    return context.supportFragmentManager
}

/** The value a picker put in its result [bundle] (its one entry), or null when there is none of type [T]. */
inline fun <reified T> dataOrNull(bundle: Bundle): T? =
    bundle.keySet().firstNotNullOfOrNull { @Suppress("DEPRECATION") (bundle.get(it) as? T) }

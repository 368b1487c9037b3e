package E2

import android.view.ViewGroup

/** ViewGroup's layout suppression under the shrinker's name (public from API 29). */
object I_2 {
    @JvmStatic
    fun b(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}

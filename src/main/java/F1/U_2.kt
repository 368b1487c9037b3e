package F1

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The children of a view group, in order (R8's name for core-ktx's ViewGroup.children sequence). */
class U_2(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = viewGroup.children.iterator()
}

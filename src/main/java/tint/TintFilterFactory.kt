package tint

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.ResourceManagerInternal

/** The colour filter that tints a drawable, shared from AppCompat's cache; SRC_IN when no mode is given. */
object TintFilterFactory {
    @JvmField
    val defaultMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN

    @JvmStatic
    fun create(color: Int, mode: PorterDuff.Mode): PorterDuffColorFilter =
        ResourceManagerInternal.getPorterDuffColorFilter(color, mode)
}

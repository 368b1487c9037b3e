package p8

import android.os.Bundle
import android.widget.TextView
import androidx.core.os.bundleOf

/**
 * Code sequences that the app's shrinker moved out of their callers into one holder: only the members the
 * callers use, each doing what the inlined sequence did.
 */
object a_2 {
    /** Clears the view's text. */
    @JvmStatic
    fun R(view: TextView) {
        view.setText("")
    }

    /** androidx.core's bundleOf. */
    @JvmStatic
    fun P(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}

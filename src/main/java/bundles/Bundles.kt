package bundles

import android.os.Bundle

/** Bundles built from key-value pairs (core-ktx's bundleOf, under the name its callers use). */
object Bundles {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** A bundle with nothing in it. */
    @JvmStatic
    fun empty(): Bundle = Bundle()
}

package util

import android.os.Bundle

/** A Bundle of the given key-value pairs (analytics event parameters). */
fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

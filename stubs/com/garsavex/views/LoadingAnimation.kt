// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the padding around the
// loading animation that a guide image shows while it loads (24dp).
package com.garsavex.views

import android.content.Context

fun Context.getLoadingAnimationPadding(): Int = (24 * resources.displayMetrics.density).toInt()

// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the placeholder shown while a
// guide image loads: the loading drawable inset by the given padding on every side.
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable

class LoadingDrawable(drawable: Drawable, padding: Int) : InsetDrawable(drawable, padding)

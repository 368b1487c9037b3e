// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the inflater its views build
// their children with.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View

object LayoutInflaterProvider {
    @JvmStatic
    fun inflater(view: View): LayoutInflater = LayoutInflater.from(view.context)
}

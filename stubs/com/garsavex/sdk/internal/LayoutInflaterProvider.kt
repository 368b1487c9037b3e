// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the inflater its views build
// their children with, and the side of its parent a child sits on.
package com.garsavex.sdk.internal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

object LayoutInflaterProvider {
    @JvmStatic
    fun inflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Moves [view] to the [direction] side of its frame, vertically centred. */
    @JvmStatic
    fun setDirection(view: View, direction: ViewDirection) {
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_VERTICAL or if (direction == ViewDirection.END) Gravity.END else Gravity.START
        view.layoutParams = params
    }
}

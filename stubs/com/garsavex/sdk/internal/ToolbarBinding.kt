// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the children of its toolbar
// (the brand icon in the middle, the close button at the start, hidden until a listener is set), built in code and
// added to the parent, as its layout's merge root is; and the texts the toolbar reads.
package com.garsavex.sdk.internal

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

class ToolbarBinding(val toolbarBrandIcon: ImageView, val toolbarBtnClose: ImageButton) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: FrameLayout): ToolbarBinding {
            val context = inflater.context
            val binding = ToolbarBinding(ImageView(context), ImageButton(context).apply { visibility = View.GONE })
            parent.addView(binding.toolbarBrandIcon, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
            val closeParams = FrameLayout.LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL)
            parent.addView(binding.toolbarBtnClose, closeParams)
            return binding
        }
    }
}

interface ToolbarStrings {
    val closeButtonDescription: String
}

class DefaultToolbarStrings : ToolbarStrings {
    override val closeButtonDescription = "Close"
}

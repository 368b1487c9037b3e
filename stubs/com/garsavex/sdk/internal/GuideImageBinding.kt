// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): the children of its guide
// image (the image, a tinted copy over it and the status icon in the corner), built in code and added to the parent,
// as its layout's merge root is.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

class GuideImageBinding(val reasonImage: ImageView, val tintedImage: ImageView, val statusIcon: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GuideImageBinding {
            val context = inflater.context
            val binding = GuideImageBinding(ImageView(context), ImageView(context), ImageView(context))
            parent.addView(binding.reasonImage)
            parent.addView(binding.tintedImage)
            parent.addView(binding.statusIcon)
            return binding
        }
    }
}

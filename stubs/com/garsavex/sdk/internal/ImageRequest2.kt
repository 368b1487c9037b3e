// Stand-in for the ID-verification SDK (renamed package com.garsavex; not served here): its image request, handed on
// to Coil's (served), and the loader its views are given, which enqueues the request on a Coil image loader.
package com.garsavex.sdk.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.ImageLoader
import coil.request.ImageRequest

class ImageRequest2(val request: ImageRequest) {
    class ImageRequestBuilder(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun url(url: String) = apply { builder.data(url) }

        fun data(data: Any?) = apply { builder.data(data) }

        fun placeholder(drawable: Drawable) = apply { builder.placeholder(drawable) }

        fun target(view: ImageView) = apply { builder.target(view) }

        fun build() = ImageRequest2(builder.build())
    }
}

class ImageLoadCallback(private val loader: ImageLoader) {
    fun load(request: ImageRequest2) {
        loader.enqueue(request.request)
    }
}

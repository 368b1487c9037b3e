package app.image

import androidx.annotation.DrawableRes

/**
 * Drawable shown when an image fails to load.
 */
data class ImageError(@DrawableRes val drawable: Int)

typealias ImageFallback = ImageError

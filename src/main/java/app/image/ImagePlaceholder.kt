package app.image

import androidx.annotation.DrawableRes

/**
 * Drawable shown while an image loads.
 */
data class ImagePlaceholder(@DrawableRes val drawable: Int)

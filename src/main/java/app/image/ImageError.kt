package app.image

import androidx.annotation.DrawableRes

/**
 * Drawable shown when an image fails to load; by default the framework drawable (android.R.drawable id
 * 17301624) that ImageUiState.DEFAULT uses.
 */
data class ImageError(@DrawableRes val drawable: Int = 17301624)

typealias ImageFallback = ImageError

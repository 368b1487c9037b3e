/*
 * Describes one image as its address, transformation, placeholder, error image and loader, and
 * turns them into a painter through that loader when composed.
 */
package ui.image

import androidx.compose.runtime.Composable
import app.image.ImageError
import app.image.ImageLoader2
import app.image.ImagePlaceholder
import app.image.ImageTransformation
import app.image.StarImageProvider

data class ImageUiState(
    val url: String,
    val transformation: ImageTransformation,
    val placeholder: ImagePlaceholder,
    val error: ImageError,
    val imageLoader: ImageLoader2,
) {
    /**
     * Can only be called from a composable; all four fields go unchanged to the loader's
     * createPainter.
     */
    @Composable
    fun loadImage() = imageLoader.createPainter(url, transformation, placeholder, error)

    companion object {
        // Placeholder and error use framework (android.R.drawable) resource ids
        val DEFAULT =
            ImageUiState(
                "url",
                ImageTransformation.NONE,
                ImagePlaceholder(17301626),
                ImageError(17301624),
                StarImageProvider(),
            )
    }
}

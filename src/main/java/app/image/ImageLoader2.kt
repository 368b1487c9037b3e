package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Loads a remote image for Compose: gives a painter that shows [ImagePlaceholder] while loading and
 * [ImageError] on failure, cropped to the [ImageShape].
 */
interface ImageLoader2 {
    @Composable
    fun createPainter(url: String, shape: ImageShape, placeholder: ImagePlaceholder, error: ImageError): Painter
}

typealias ImageProvider = ImageLoader2

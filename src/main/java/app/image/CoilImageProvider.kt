/*
 * Builds a Compose Painter that loads a URL through the supplied Coil ImageLoader. It shows the
 * placeholder drawable while loading and the error drawable on failure, and crops to a circle when
 * the shape asks for it.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

class CoilImageProvider(
    private val coilImageLoader: ImageLoader
) : ImageProvider {

    @Composable
    override fun createPainter(
        url: String,
        shape: ImageShape,
        placeholder: ImagePlaceholder,
        error: ImageError
    ): Painter {
        return rememberAsyncImagePainter(
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .placeholder(placeholder.drawable)
                .error(error.drawable)
                .apply {
                    // NONE yields null, so transformations is never called and the image is shown
                    // uncropped.
                    val transformation = when (shape) {
                        ImageShape.CIRCLE -> CircleCropTransformation()
                        ImageShape.NONE -> null
                    }
                    transformation?.let { transformations(it) }
                }
                .build(),
            imageLoader = coilImageLoader
        )
    }
}

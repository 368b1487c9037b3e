/*
 * Returns the same painter of the platform's star_on drawable for every call, ignoring the URL,
 * shape, placeholder and error arguments.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.ui.common.loadVectorPainter

class StarImageProvider : ImageProvider {

    @Composable
    override fun createPainter(
        url: String,
        shape: ImageShape,
        placeholder: ImagePlaceholder,
        error: ImageError
    ): Painter {
        return loadVectorPainter(android.R.drawable.star_on)
    }
}

package app.ui.common

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/** The bitmap, canvas and draw scope that drawToCachedBitmap keeps between handles. */
object HandleImageCache {
    @JvmField
    var imageBitmap: ImageBitmap? = null

    @JvmField
    var canvas: Canvas? = null

    @JvmField
    var canvasDrawScope: CanvasDrawScope? = null
}

package app.scroll

import androidx.compose.ui.graphics.GraphicsLayerScope
/**
 * Layer block setting the layer alpha: mode 0 uses `1 - alpha`, any other mode uses [alpha].
 */
class FadeLayerPlacer(
    val alpha: Float,
    val mode: Int
) : (GraphicsLayerScope) -> Unit {
    /**
     * At alpha 0.25, mode 0 gives 0.75 and other modes give 0.25.
     */
    override fun invoke(receiver: GraphicsLayerScope) {
        when (mode) {
            0 -> receiver.alpha = 1 - alpha
            else -> receiver.alpha = alpha
        }
    }
}

package p0

/** The receiver of a graphicsLayer block (alpha, scale, translation, shape, ...). */
typealias I_2 = androidx.compose.ui.graphics.GraphicsLayerScope

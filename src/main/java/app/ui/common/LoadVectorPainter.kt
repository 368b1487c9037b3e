package app.ui.common

import androidx.compose.runtime.Composer
import app.ui.graphics.Bounds

/** The drawable resource loader (UiHelpersKt.loadPainter) under the holder name the toolbar variants call. */
object LoadVectorPainter {
    @JvmStatic
    fun loadVectorPainter(id: Int, changed: Int, composer: Composer): Bounds = Bounds(UiHelpersKt.loadPainter(id, changed, composer))
}

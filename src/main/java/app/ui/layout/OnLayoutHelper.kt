package app.ui.layout

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** Runs an action once, just before the view is next drawn (when it has been measured and laid out). */
object OnLayoutHelper {
    @JvmStatic
    fun add(view: View, action: Runnable): OneShotPreDrawListener = OneShotPreDrawListener.add(view, action)
}

package app.dispatch

import android.view.View
import androidx.core.content.ContextCompat
import com.pritatec.core.ui.toolbar.ToolbarLayout

/** Binding helpers shared by the toolbar layouts' bindings. */
object HashCombiner {
    /** Tints the toolbar's button with the colour resource; name is the bound view's name. */
    @JvmStatic
    fun setIconTintResource(view: View, colorRes: Int, toolbarLayout: ToolbarLayout, name: String) {
        toolbarLayout.setButtonColor(ContextCompat.getColor(view.context, colorRes))
    }
}

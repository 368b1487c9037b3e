package app.toolbar

import com.pritatec.core.ui.toolbar.ToolbarLayout

/** Toolbar binding adapters under the names the document bindings call them by. */
object ToolbarBindings {
    /** The toolbar's navigation icon colour from a colour resource (io.realm.internal.p_2.w's work). */
    @JvmStatic
    fun applyColor(view: android.view.View, colorRes: Int, toolbar: ToolbarLayout, name: String) =
        io.realm.internal.p_2.w(view, colorRes, toolbar, name)

    /** The toolbar button's colour from a colour resource (the strategy overview's menu button). */
    @JvmStatic
    fun bindColor(view: android.view.View, colorRes: Int, toolbar: ToolbarLayout, name: String) =
        toolbar.setButtonColor(androidx.databinding.ViewDataBindings.getColorFromResource(view, colorRes))
}

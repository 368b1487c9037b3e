package style

import android.view.View
import androidx.databinding.ViewDataBindings
import com.pritatec.core.ui.toolbar.ToolbarLayout

/** The toolbar's colour binding adapters that the personal-info layout calls beside io.realm.internal.p_2's. */
object ViewStyling {
    /** The toolbar's button (its close icon) takes the colour resource [colorRes]. */
    @JvmStatic
    fun applyColorRes(view: View, colorRes: Int, toolbar: ToolbarLayout, name: String) =
        toolbar.setButtonColor(ViewDataBindings.getColorFromResource(view, colorRes))
}

/*
 * Builds its state once at construction, seeding the theme field with ThemeManager.loadTheme();
 * since state is read-only, later changes go through that field.
 */
package app.theme.state

import app.databinding.fields.NonNullObservableField
import app.ui.base.BaseViewModel
import theme.ThemeManager

class ThemeViewModel(
    val themeResource: ThemeManager
) : BaseViewModel() {

    val state: State

    init {
        state = State(
            themeResourceStyle = NonNullObservableField(
                themeResource.loadTheme()
            )
        )
    }
}

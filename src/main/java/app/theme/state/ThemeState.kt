/*
 * Wraps the current app theme resource in an observable field that never holds null.
 */
package app.theme.state

import app.databinding.fields.NonNullObservableField

data class State(
    val themeResourceStyle: NonNullObservableField<AppThemeResource>
)

/*
 * Groups a form field's observable text, error, validity and enabled state with its fixed
 * placeholder, title and icon.
 */
package field

import androidx.databinding.ObservableBoolean
import app.databinding.fields.NonNullObservableField

data class FieldUiModel(
    val text: NonNullObservableField<String>,
    val errorText: NonNullObservableField<String?>,
    val isValid: ObservableBoolean,
    val enabled: ObservableBoolean,
    val placeholder: String,
    val title: String,
    val iconRes: Int
)

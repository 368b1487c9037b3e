/*
 * Holds a text field's decoration settings and, when invoked with the field's inner text
 * composable, hands it and every stored value to FormTextField in one call, in constructor order
 * except that innerTextField comes second.
 */
package app.portfolio.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import app.ui.common.FormTextField

class TextFieldDecorationLambda(
    private val label: String, private val hasError: Boolean,
    private val readOnly: Boolean, private val placeholder: String,
    private val onClick: () -> Unit, private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        FormTextField(
            label,
            innerTextField,
            hasError,
            readOnly,
            placeholder,
            onClick,
            interactionSource,
            enabled
        )
    }
}

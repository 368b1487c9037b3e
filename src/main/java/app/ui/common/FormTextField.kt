package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The outlined decoration of a form's text field around its inner field. text is the field's
 * current text (the placeholder shows while it is empty), hasError draws the error outline, and a
 * read-only field hands a tap on the decoration to onClick instead of editing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormTextField(
    text: String,
    innerTextField: @Composable () -> Unit,
    hasError: Boolean,
    readOnly: Boolean,
    placeholder: String,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
) {
    Box(Modifier.clickable(enabled = enabled && readOnly, onClick = onClick)) {
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = hasError,
            placeholder = { Text(placeholder) },
        )
    }
}

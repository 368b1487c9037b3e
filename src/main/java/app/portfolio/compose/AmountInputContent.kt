/*
 * Renders a single-line decimal amount input at 36sp text over a 48sp line height, passing the
 * caller's text and change callback straight to BasicTextField and drawing the frame through
 * TextFieldDecorationLambda. The one interaction source is given to both the field and the
 * decoration, so both see the same interactions. Input is accepted only while enabled is true and
 * readOnly is false.
 */
package app.portfolio.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColorRoles as ThemeColors
import com.pritatec.core.utils.ext.ComposedFocusModifier

class AmountInputContent(
    private val readOnly: Boolean, private val text: String,
    private val onTextChange: (String) -> Unit, private val interactionSource: MutableInteractionSource,
    private val isError: Boolean, private val helperText: String,
    private val onTrailingClick: () -> Unit, private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        val fontSize: TextUnit = 36.sp
        val fontWeight = FontWeight.f
        // The text colour is the theme's border colour role, while the cursor further down uses
        // the success colour.
        val locals = ThemeColors.getBorderColor()
        val textStyle = TextStyle(
            color = locals,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = 48.sp
        )
        val s = ThemeColors.getSuccessColor()
        val a = SolidColor(s)
        // Starts from the default options and changes only the keyboard type, to Decimal, and the
        // IME action, to Done.
        val defaultInputOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        )
        // The field keeps no text of its own, so what it shows changes only when the caller passes
        // a new text back after onTextChange.
        BasicTextField(
            value = text,
            onValueChange = { onTextChange(it) },
            modifier = Modifier
                .fillMaxWidth(1f)
                .composed(factory = ComposedFocusModifier),
            enabled = enabled && !readOnly,
            textStyle = textStyle,
            keyboardOptions = defaultInputOptions,
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = a,
            decorationBox = { innerTextField ->
                TextFieldDecorationLambda(
                    label = text,
                    hasError = isError,
                    readOnly = readOnly,
                    placeholder = helperText,
                    onClick = onTrailingClick,
                    interactionSource = interactionSource,
                    enabled = enabled
                )(innerTextField)
            }
        )

    }
}

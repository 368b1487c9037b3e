/*
 * Draws a popup context menu in Compose. drawMenuWithColors resolves colors from the platform
 * popup theme, drawMenuContent places a focusable Popup using the given position provider, and
 * drawMenu renders the shadowed, scrolling column. drawMenuItem renders one clickable single-line
 * row, and the caller passes it the same DefaultMenuColors. menuColors holds the default colors,
 * which are kept wherever the theme gives no different value.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

internal object ContextMenuComponents {
    /**
     * The last two arguments are black at 38% alpha. They sit in the positions that the theme
     * lookup below fills with the disabled text color.
     */
    val menuColors = DefaultMenuColors(
        Color.White,
        Color.Black,
        Color.Black,
        Color.Black.copy(alpha = 0.38f),
        Color.Black.copy(alpha = 0.38f)
    )
    /**
     * Makes the popup focusable, so it takes key input and a back press can reach
     * onDismissRequest.
     */
    val menuSpacing = PopupProperties(focusable = true)
    
    @Composable
    fun drawMenu(
        colors: DefaultMenuColors,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Modifier order matters. Shadow and background come before padding, so the padding sits
        // inside the coloured surface. Scroll is innermost, so long menus scroll inside it.
        // IntrinsicSize.Max sizes the column to its items' maximum intrinsic width.
        Column(
            modifier = Modifier
                .shadow(
                    ContextMenuDefaults.MenuContainerElevation,
                    RoundedCornerShape(ContextMenuDefaults.CornerRadius)
                )
                .background(colors.backgroundColor)
                .width(IntrinsicSize.Max)
                .padding(vertical = ContextMenuDefaults.VerticalPadding)
                .verticalScroll(rememberScrollState())
        ) {
            content()
        }
    }

    @Composable
    fun drawMenuItem(
        title: String,
        colors: DefaultMenuColors,
        onClick: () -> Unit
    ) {
        // The lambda is rebuilt only when onClick changes, so recompositions with the same onClick
        // hand clickable the same instance.
        val clickAction = remember(onClick) { { onClick() } }
        // sizeIn fixes each row at ListItemHeight, because its min and max heights are equal. It
        // also clamps the width between the container minimum and maximum.
        Row(
            modifier = Modifier
                .clickable(enabled = true, onClickLabel = title, onClick = clickAction)
                .fillMaxWidth()
                .sizeIn(
                    minWidth = ContextMenuDefaults.ContainerWidthMin,
                    minHeight = ContextMenuDefaults.ListItemHeight,
                    maxWidth = ContextMenuDefaults.ContainerWidthMax,
                    maxHeight = ContextMenuDefaults.ListItemHeight
                )
                .padding(horizontal = ContextMenuDefaults.HorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(ContextMenuDefaults.HorizontalPadding),
            verticalAlignment = ContextMenuDefaults.LabelVerticalTextAlignment
        ) {
            // weight(1f) gives the label the row's remaining width. maxLines = 1 keeps a long
            // title from growing the fixed-height row.
            BasicText(
                text = title,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colors.textColor,
                    fontSize = ContextMenuDefaults.LabelFontSize,
                    fontWeight = ContextMenuDefaults.LabelFontWeight,
                    letterSpacing = ContextMenuDefaults.LabelLetterSpacing,
                    textAlign = ContextMenuDefaults.LabelHorizontalTextAlignment,
                    lineHeight = ContextMenuDefaults.LabelLineHeight
                ),
                maxLines = 1
            )
        }
    }

    @Composable
    fun drawMenuWithColors(
        menuAnchor: ContextMenuPositionProvider,
        onDismiss: () -> Unit,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The result is remembered per context and configuration, so the theme is read again only
        // when one of them changes.
        val combinedColor = run {
            // Takes the popup menu colors of the platform theme, falling back to the defaults.
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            remember(context, configuration) {
                val colors = menuColors
                val surface = colors.backgroundColor
                // Reads colorBackground from the platform popup menu style. The TypedArray is
                // recycled right after the single read.
                val backgroundArray = context.obtainStyledAttributes(
                    android.R.style.Widget_PopupMenu,
                    intArrayOf(android.R.attr.colorBackground)
                )
                val fallback = surface.toArgb()
                val themeValue = backgroundArray.getColor(0, fallback)
                backgroundArray.recycle()
                // A theme value equal to the fallback keeps the default Color object itself. For
                // example, a theme that resolves to white keeps surface, while any other ARGB
                // value becomes a new Color.
                val background = if (themeValue != fallback) Color(themeValue) else surface

                val textArray = context.obtainStyledAttributes(
                    android.R.style.TextAppearance_Widget_PopupMenu_Large,
                    intArrayOf(android.R.attr.textColorPrimary)
                )
                // This can be null when the text appearance defines no primary text color. In that
                // case both text colors below fall back to the defaults.
                val primary = textArray.getColorStateList(0)
                textArray.recycle()

                val component = colors.textColor
                val componentValue = component.toArgb()
                // Resolves the enabled-state color from the list. With the default black
                // (0xFF000000), a theme value of black returns the default object, and any other
                // value is wrapped in a new Color.
                val enabledText =
                    primary
                        ?.getColorForState(intArrayOf(android.R.attr.state_enabled), componentValue)
                        ?.let {
                            if (it != componentValue) {
                                Color(it)
                            } else {
                                component
                            }
                        }
                        ?: component

                val disabledComponent = colors.disabledTextColor
                val disabledValue = disabledComponent.toArgb()
                // The negative attribute asks the list for the color used when state_enabled is
                // absent, which is the disabled state.
                val disabledText =
                    primary
                        ?.getColorForState(intArrayOf(-android.R.attr.state_enabled), disabledValue)
                        ?.let {
                            if (it != disabledValue) {
                                Color(it)
                            } else {
                                disabledComponent
                            }
                        }
                        ?: disabledComponent

                // The enabled and disabled colors each fill two slots, so each position that
                // menuColors set gets its theme-resolved value.
                DefaultMenuColors(background, enabledText, enabledText, disabledText, disabledText)
            }
        }

        drawMenuContent(menuAnchor, onDismiss, combinedColor, content)
    }

    @Composable
    fun drawMenuContent(
        menuAnchor: ContextMenuPositionProvider,
        onDismiss: () -> Unit,
        colors: DefaultMenuColors,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // With the default dismiss settings, the popup calls onDismiss when the user taps outside
        // it or presses back.
        Popup(
            popupPositionProvider = menuAnchor,
            onDismissRequest = onDismiss,
            properties = menuSpacing
        ) {
            drawMenu(
                colors = colors,
                content = content
            )
        }
    }
}

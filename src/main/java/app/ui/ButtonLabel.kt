/*
 * Draws a button label as centered 16 sp semi-bold text with a 24 sp line height, its color chosen
 * from the button style and the loading flag.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import theme.onPrimaryColor
import theme.onSecondaryColor
import theme.textColor

@Composable
fun RowScope.ButtonLabel(style: ButtonStyle, loading: Boolean, label: String) {
    val textStyle = TextStyle(
        color = textColor(),
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 24.sp,
    )
    Text(
        label,
        color = when (style) {
            // Only Primary reacts to loading, switching to the z_75 color resource; the explicit
            // color overrides the one set in textStyle, and a new ButtonStyle needs its own branch
            // here.
            ButtonStyle.Primary -> if (loading) colorResource(
                R.color.z_75
            ) else onPrimaryColor()

            ButtonStyle.Secondary -> onSecondaryColor()
            ButtonStyle.Default -> onSecondaryColor()
            ButtonStyle.Text -> onSecondaryColor()
        },
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}

/*
 * Draws one tab's title as uppercase text inside a tab column. The text uses the info color when
 * selectedIndexState matches this tab's index and the highlight color otherwise. The style also
 * carries the theme text color, and both colors are passed to the text call.
 */
package com.pritatec.loans.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors
import java.util.Locale

internal class LoansTabRenderer(
    val tab: LoansTab,
    val index: Int,
    val selectedIndexState: MutableState<Int>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = Modifier.padding(vertical = 16.dp)
        // Locale.ROOT makes the uppercasing the same on every device, so a Turkish locale does not
        // change how "i" is converted.
        val text = tab.title.uppercase(Locale.ROOT)
        val style = TextStyle(
            color = Color(ThemeColors.textColor(composer).toULong()),
            fontSize = 16.sp,
            fontWeight = W0.k_2.f,
            lineHeight = 24.sp,
        )
        // Reading the shared state value during composition makes a selection change redraw each
        // tab's color.
        val color = if (selectedIndexState.value == index) {
            ThemeColors.getInfoColor(composer)
        } else {
            ThemeColors.getHighlightColor(composer)
        }
        T.l2_2.b(text, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
    }
}

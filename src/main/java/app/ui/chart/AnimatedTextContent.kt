/*
 * Holds three text renderers for AnimatedContent, each a composable lambda on AnimatedContentScope
 * that draws the target string it is given.
 */
package app.ui.chart

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColorRoles as ThemeColors

object AnimatedTextContent {
    /**
     * The three lambdas are separate values that currently share one style: 16sp normal weight,
     * 24sp line height and the color from ThemeColors.getBorderColor(). Changing one leaves the
     * other two as they are.
     */
    val PRIMARY: @Composable AnimatedContentScope.(String) -> Unit = { targetState ->
        Text(
            text = targetState,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = ThemeColors.getBorderColor(),
                lineHeight = 24.sp,
            ),
        )
    }

    val SECONDARY: @Composable AnimatedContentScope.(String) -> Unit = { targetState ->
        Text(
            text = targetState,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = ThemeColors.getBorderColor(),
                lineHeight = 24.sp,
            ),
        )
    }

    val TERTIARY: @Composable AnimatedContentScope.(String) -> Unit = { targetState ->
        Text(
            text = targetState,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                color = ThemeColors.getBorderColor(),
                lineHeight = 24.sp,
            ),
        )
    }
}

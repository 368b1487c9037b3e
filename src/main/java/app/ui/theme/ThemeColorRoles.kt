package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * The theme's role colours for screens written as plain composables: they call them with no composer
 * (`ThemeColors.getBorderColor()`, importing this object under the name ThemeColors) and get a
 * [Color]. Each reads the getter of its role in [ThemeColors] with the composer it runs in, so it
 * follows the day or night theme like the compiled screens that call ThemeColors directly.
 */
object ThemeColorRoles {

    @Composable
    private fun role(getter: (androidx.compose.runtime.Composer) -> Long): Color =
        Color(getter(currentComposer).toULong())

    @Composable fun background(): Color = role(ThemeColors::background)
    @Composable fun getBackgroundColor(): Color = role(ThemeColors::getBackgroundColor)
    @Composable fun currentBackgroundColor(): Color = role(ThemeColors::getBackgroundColor)
    @Composable fun getSurfaceColor(): Color = role(ThemeColors::getSurfaceColor)
    @Composable fun onSurface(): Color = role(ThemeColors::getOnSurfaceColor)
    @Composable fun getOnSurfaceColor(): Color = role(ThemeColors::getOnSurfaceColor)
    @Composable fun cardBackground(): Color = role(ThemeColors::cardBackground)
    @Composable fun getCardColor(): Color = role(ThemeColors::cardBackground)

    @Composable fun getBorderColor(): Color = role(ThemeColors::getBorderColor)
    @Composable fun getTextColor(): Color = role(ThemeColors::textColor)
    @Composable fun currentTextColor(): Color = role(ThemeColors::textColor)
    @Composable fun primaryText(): Color = role(ThemeColors::primaryText)
    @Composable fun getTitleColor(): Color = role(ThemeColors::textColor)
    @Composable fun iconTint(): Color = role(ThemeColors::iconTint)
    @Composable fun currentIconColor(): Color = role(ThemeColors::iconTint)

    @Composable fun getHighlightColor(): Color = role(ThemeColors::getHighlightColor)
    @Composable fun secondaryText(): Color = role(ThemeColors::secondaryText)
    @Composable fun currentSecondaryTextColor(): Color = role(ThemeColors::secondaryText)
    @Composable fun labelColor(): Color = role(ThemeColors::getLabelColor)
    @Composable fun currentOverlayColor(): Color = role(ThemeColors::getOverlayColor)

    @Composable fun getPrimaryColor(): Color = role(ThemeColors::getPrimaryColor)
    @Composable fun accent(): Color = role(ThemeColors::getPrimaryColor)
    @Composable fun getAccentColor(): Color = role(ThemeColors::getPrimaryColor)
    @Composable fun getTertiaryColor(): Color = role(ThemeColors::getTertiaryColor)
    @Composable fun getLinkColor(): Color = role(ThemeColors::getLinkColor)
    @Composable fun getInfoColor(): Color = role(ThemeColors::getInfoColor)
    @Composable fun getSuccessColor(): Color = role(ThemeColors::getSuccessColor)
    @Composable fun getWarningColor(): Color = role(ThemeColors::getWarningColor)
}

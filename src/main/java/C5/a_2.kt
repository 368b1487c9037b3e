/*
 * Sixteen one-letter getters, a to p, each pass the composer to the matching ThemeColors getter
 * and return its colour as a Long. None of them holds state or adds logic, so the theme that
 * ThemeColors resolves in that composition decides every value.
 */
package C5

import androidx.compose.runtime.Composer
import app.ui.theme.ThemeColors

/**
 * The role colours of [ThemeColors] under the shrinker's names, one letter a getter in the order
 * ThemeColors declares them (surface, on-surface, primary, ... link, highlight, muted).
 */
object a_2 {
    /**
     * A caller needs a composer to pass, so these are read from composable code; each call reads
     * the colour again, with nothing cached here.
     */
    @JvmStatic fun a(composer: Composer): Long = ThemeColors.getSurfaceColor(composer)
    @JvmStatic fun b(composer: Composer): Long = ThemeColors.getOnSurfaceColor(composer)
    @JvmStatic fun c(composer: Composer): Long = ThemeColors.getPrimaryColor(composer)
    @JvmStatic fun d(composer: Composer): Long = ThemeColors.getSecondaryColor(composer)
    @JvmStatic fun e(composer: Composer): Long = ThemeColors.getTertiaryColor(composer)
    @JvmStatic fun f(composer: Composer): Long = ThemeColors.getErrorColor(composer)
    @JvmStatic fun g(composer: Composer): Long = ThemeColors.getBlueAccentColor(composer)
    @JvmStatic fun h(composer: Composer): Long = ThemeColors.getDisabledColor(composer)
    @JvmStatic fun i(composer: Composer): Long = ThemeColors.getWarningColor(composer)
    @JvmStatic fun j(composer: Composer): Long = ThemeColors.getSuccessColor(composer)
    @JvmStatic fun k(composer: Composer): Long = ThemeColors.getInfoColor(composer)
    @JvmStatic fun l(composer: Composer): Long = ThemeColors.getBorderColor(composer)
    @JvmStatic fun m(composer: Composer): Long = ThemeColors.getOverlayColor(composer)
    @JvmStatic fun n(composer: Composer): Long = ThemeColors.getLinkColor(composer)
    @JvmStatic fun o(composer: Composer): Long = ThemeColors.getHighlightColor(composer)
    @JvmStatic fun p(composer: Composer): Long = ThemeColors.getMutedColor(composer)
}

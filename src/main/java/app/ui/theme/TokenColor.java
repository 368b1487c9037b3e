/*
 * A pair of palette longs, one per theme, plus the shared component tokens built from ThemeColors.
 * resolve reads the current theme on each call during composition, and equals, hashCode and
 * toString treat the pair as a value. The static constants are created when TokenColor is
 * initialised. Because they read ThemeColors fields that are set in its static block, that class
 * is initialised first.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;


import app.ui.common.ComposeUiKt;


/**
 * Component color pair: resolves to [light] in light theme and [dark] in dark theme.
 */
public final class TokenColor {

    /**
     * Both values are stored as given, with no check. When light equals dark, as in
     * DarkBackground, resolve gives the same result in both themes.
     */
    public TokenColor(long light, long dark) {
        this.light = light;
        this.dark = dark;
    }

    /**
     * Reads isDarkTheme on each call, so a stored TokenColor follows the current theme. The
     * Composer must be a Composer.
     */
    public final long resolve(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-1023684237);
        final long resolved = ComposeUiKt.isDarkTheme(composerImpl) ? dark : light;
        composerImpl.endReplaceGroup();
        return resolved;
    }

    /**
     * Two tokens are equal only when both light and dark match, compared as their raw
     * colour values.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TokenColor)) return false;
        final TokenColor that = (TokenColor)other;
        if (!(light == that.light)) return false;
        if (!(dark == that.dark)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two Long hashes with a factor of 31. For example, light 1 and dark 2 give 1
        // * 31 + 2 = 33. Tokens that are equal always hash alike, because both methods use the
        // same two fields.
        int result = Long.hashCode(light);
        result = result * 31 + Long.hashCode(dark);
        return result;
    }

    @Override
    public String toString() {
        // The text shows light, then dark, each passed through q_2.h, between the fixed labels.
        return W.a_2.n("TokenColor(light=", p0.q_2.h(light), ", dark=", p0.q_2.h(dark), ")");
    }

    /**
     * Raw colour longs captured at construction. Later reads do not consult ThemeColors again.
     */
    public final long light;
    public final long dark;

    public static final TokenColor LightPrimary;

    public static final TokenColor DarkPrimary;

    public static final TokenColor LightSecondary;

    public static final TokenColor LightTertiary;

    public static final TokenColor LightSurface;

    public static final TokenColor DarkBackground;

    public static final TokenColor LightError;

    public static final TokenColor LightOutline;

    public static final TokenColor LightOnSurface;

    public static final TokenColor LightInverse;

    public static final TokenColor DarkSurface;

    public static final TokenColor DarkOnSurface;

    public static final TokenColor DarkOutline;

    static {
        // Several tokens share a side. LightPrimary and DarkPrimary both use Neutral400 for dark,
        // so they resolve alike in dark theme. LightSecondary and LightOutline share Neutral100
        // for light.
        LightPrimary = new TokenColor(ThemeColors.Pink50, ThemeColors.Neutral400);
        DarkPrimary = new TokenColor(ThemeColors.Black, ThemeColors.Neutral400);
        LightSecondary = new TokenColor(ThemeColors.Neutral100, ThemeColors.Neutral500);
        LightTertiary = new TokenColor(ThemeColors.Neutral50, ThemeColors.Neutral600);
        LightSurface = new TokenColor(ThemeColors.White, ThemeColors.Neutral500);
        DarkBackground = new TokenColor(ThemeColors.Neutral600, ThemeColors.Neutral600);
        LightError = new TokenColor(ThemeColors.Amber50, ThemeColors.Cream50);
        LightOutline = new TokenColor(ThemeColors.Neutral100, ThemeColors.Neutral400);
        LightOnSurface = new TokenColor(ThemeColors.Blue50, ThemeColors.Green50);
        LightInverse = new TokenColor(ThemeColors.Lime50, ThemeColors.Amber50);
        // resolve returns by slot, not by constant name: DarkSurface yields Neutral600 in light
        // theme and White in dark theme.
        DarkSurface = new TokenColor(ThemeColors.Neutral600, ThemeColors.White);
        DarkOnSurface = new TokenColor(ThemeColors.Neutral300, ThemeColors.Neutral200);
        DarkOutline = new TokenColor(ThemeColors.Purple50, ThemeColors.Blue700);
    }
}

/*
 * Holds the app's colour palette and the theme-aware colour getters built on it. The static block
 * fills the named palette longs once, when the class is initialised, each from m_2.d of a literal.
 * Most role getters open a replace group under their own key, ask ComposeUiKt.isDarkTheme, and
 * return one of two HelpersKt.encodeIntsThenLong results. A few getters instead return fixed
 * literals, or derive their value from getBorderColor through q_2.b. The many short methods at the
 * end only forward to these getters, so changing one getter moves every role that forwards to it.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;

import app.dispatch.HelpersKt;

import app.ui.common.ComposeUiKt;

import p0.m_2;

/**
 * Palette constants built once in the static block, plus role getters that pick a value by theme.
 * Every getter casts its Composer to Composer without a check, so any other Composer type
 * throws ClassCastException.
 */
public abstract class ThemeColors {

    public static final int NONE;

    /**
     * The named palette fields are final and assigned exactly once in the static block. Because of
     * that, reading one from another class, as TokenColor does, first triggers this class's static
     * initialisation.
     */
    public static final long White;

    public static final long Neutral50;

    public static final long Neutral100;

    public static final long Neutral200;

    public static final long Neutral300;

    public static final long Neutral400;

    public static final long Neutral500;

    public static final long Neutral600;

    public static final long Black;

    public static final long Red50;

    public static final long Orange50;

    public static final long Yellow50;

    public static final long Green50;

    public static final long Blue50;

    public static final long Blue700;

    public static final long Purple50;

    public static final long Pink50;

    public static final long Amber50;

    public static final long Cream50;

    public static final long Teal50;

    public static final long Indigo50;

    public static final long Lime50;

    static {
        NONE = 0;
        // Palette values without a field are still created, in palette order.
        White = m_2.d(4294967295L);
        m_2.d(4294573051L);
        Neutral50 = m_2.d(4294113270L);
        Neutral100 = m_2.d(4293323754L);
        m_2.d(4292337373L);
        // Neutral200's literal is used again in the dark branch of getLinkColor.
        Neutral200 = m_2.d(4291021256L);
        // This unnamed literal is the one getHighlightColor passes to HelpersKt.writeIntAndLong.
        m_2.d(4285560705L);
        // Neutral300's literal is used again in the light branch of getLinkColor.
        Neutral300 = m_2.d(4283389019L);
        Neutral400 = m_2.d(4281612093L);
        Neutral500 = m_2.d(4280427817L);
        Neutral600 = m_2.d(4279111698L);
        m_2.d(4278190080L);
        m_2.d(4289391841L);
        m_2.d(4283750856L);
        m_2.d(4278241200L);
        m_2.d(4278229386L);
        m_2.d(4278220136L);
        m_2.d(4278215255L);
        m_2.d(4278210117L);
        Black = m_2.d(4294634212L);
        Red50 = m_2.d(4294948254L);
        Orange50 = m_2.d(4294539091L);
        Yellow50 = m_2.d(4293414182L);
        m_2.d(4290915860L);
        m_2.d(4289404684L);
        m_2.d(4287763722L);
        m_2.d(4292800252L);
        m_2.d(4288793847L);
        Green50 = m_2.d(4284261365L);
        // The same literal appears again in getBlueAccentColor and getInfoColor, which compute it
        // anew through m_2.d instead of reading this field.
        Blue50 = m_2.d(4279463912L);
        m_2.d(4279655369L);
        m_2.d(4279715487L);
        m_2.d(4280170614L);
        m_2.d(4292866268L);
        m_2.d(4289584811L);
        Blue700 = m_2.d(4284596584L);
        m_2.d(4280330567L);
        Purple50 = m_2.d(4278228025L);
        m_2.d(4278613044L);
        m_2.d(4280046134L);
        m_2.d(4294436856L);
        m_2.d(4293508845L);
        m_2.d(4291063763L);
        m_2.d(4288497071L);
        m_2.d(4286002068L);
        m_2.d(4284622206L);
        m_2.d(4283180383L);
        Pink50 = m_2.d(4294833614L);
        Amber50 = m_2.d(4294303104L);
        m_2.d(4294624822L);
        Cream50 = m_2.d(4294816258L);
        Teal50 = m_2.d(4294482434L);
        Indigo50 = m_2.d(4293361408L);
        Lime50 = m_2.d(4292305152L);
        m_2.d(4294374642L);
        m_2.d(4293650402L);
        m_2.d(4292530114L);
        m_2.d(4290816142L);
        m_2.d(4289102426L);
        m_2.d(4285287979L);
        m_2.d(4283512859L);
    }

    /**
     * The dark and light branches call HelpersKt.encodeIntsThenLong with different int triples.
     * The first int is unique to each getter and branch, but the trailing pairs recur: this dark
     * pair also appears in getSecondaryColor's dark branch and getSuccessColor's light branch.
     */
    public static long getSurfaceColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1002995513);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1806015453, 707022114, 2131100521, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1806016030, 1500455228, 2131100689, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Its light-branch trailing pair matches getSurfaceColor's light branch, and its dark pair
     * matches getTertiaryColor's dark branch. secondaryBackground and cardBackground forward here.
     */
    public static long getOnSurfaceColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(2106507721);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1424325229, 1974161026, 2131100524, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1424325806, 1500455228, 2131100689, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Its dark pair is also used in the light branches of getDisabledColor and getBorderColor, and
     * its light pair in getSecondaryColor's light branch. Only active forwards here.
     */
    public static long getPrimaryColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-233632103);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1182149826, -1400039792, 2131099697, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1182149219, 987059906, 2131100532, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * None of the forwarders in this class call it. Its two trailing pairs are the ones
     * getSuccessColor uses, but swapped between the themes.
     */
    public static long getSecondaryColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1683813049);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1058328739, 707022114, 2131100521, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1058328163, 987059906, 2131100532, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Its light pair matches getErrorColor's light branch, and its dark pair matches
     * getOnSurfaceColor's dark branch.
     */
    public static long getTertiaryColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1033300601);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 864433949, 1974161026, 2131100524, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 864434525, -280079006, 2131100531, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * The dark branch uses a trailing pair that no other getter shares; the light branch shares
     * getTertiaryColor's pair.
     */
    public static long getErrorColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(470832557);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1498522961, -1053667358, 2131100527, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 1498523537, -280079006, 2131100531, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Ignores the theme. Both themes get m_2.d of the literal that sets Blue50, computed inside an
     * inner group whose key 555936346 getInfoColor also uses.
     */
    public static long getBlueAccentColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1387801785);
        composerImpl.startReplaceGroup(555936346);
        long color = m_2.d(4279463912L);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Picks a value per theme like the other getters, then passes the pick with 0.15f to q_2.b and
     * returns that result instead of the raw pick. Both branches share their trailing pairs with
     * getBorderColor, branch for branch.
     */
    public static long getDisabledColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-2075239879);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1440696404, 1500455228, 2131100689, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -1440695156, -1400039792, 2131099697, composerImpl);
            composerImpl.endReplaceGroup();
        }
        long disabled = p0.q_2.b(color, 0.15f);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return disabled;
    }

    /**
     * Both trailing pairs are used only here. IconScreenContent passes this colour to S_2.a for
     * its icon.
     */
    public static long getWarningColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(737367001);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -59914115, 213471554, 2131100528, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -59913539, 1480610466, 2131100529, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Uses getSecondaryColor's pairs swapped: the dark branch takes the secondary light pair, and
     * the light branch takes the secondary dark pair.
     */
    public static long getSuccessColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1733108633);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -929912771, 987059906, 2131100532, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, -929912195, 707022114, 2131100521, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Same fixed literal as getBlueAccentColor and Blue50, so infoColor returns one colour in both
     * themes.
     */
    public static long getInfoColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-2136404679);
        composerImpl.startReplaceGroup(555936346);
        long color = m_2.d(4279463912L);
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * The most shared getter. The nine body-text and icon forwarders go through it, as do
     * getOverlayColor and getMutedColor, and through getMutedColor also border and borderColor. A
     * change here recolours all of them.
     */
    public static long getBorderColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1707764569);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 484245502, 1500455228, 2131100689, composerImpl);
            composerImpl.endReplaceGroup();
        } else {
            color = HelpersKt.encodeIntsThenLong(composerImpl, 484246110, -1400039792, 2131099697, composerImpl);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    public static long getOverlayColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(865483923);
        // The theme is read only inside getBorderColor, which runs within this getter's group; its
        // result then goes with 0.6f to q_2.b.
        long color = p0.q_2.b(getBorderColor(composerImpl), 0.6f);
        composerImpl.endReplaceGroup();
        return color;
    }

    /**
     * Uses fixed literals instead of encodeIntsThenLong: dark gets Neutral200's literal and light
     * gets Neutral300's. Each is computed anew through m_2.d inside two nested groups per branch.
     */
    public static long getLinkColor(Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(-204740265);
        long color;
        if (ComposeUiKt.isDarkTheme(composerImpl)) {
            composerImpl.startReplaceGroup(813102721);
            composerImpl.startReplaceGroup(1234530690);
            color = m_2.d(4291021256L);
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.startReplaceGroup(813103489);
            composerImpl.startReplaceGroup(887385954);
            color = m_2.d(4283389019L);
            composerImpl.endReplaceGroup();
        }
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return color;
    }

    public static long getHighlightColor(Composer composer) {
        // No theme check here. It passes its key, the literal of the unnamed palette entry between
        // Neutral200 and Neutral300, and false to HelpersKt.writeIntAndLong, and returns that
        // result.
        return HelpersKt.writeIntAndLong((Composer) composer, -1280621287, 4285560705L, false);
    }

    /**
     * Takes Composer directly, unlike the other getters. It uses the same derivation as
     * getOverlayColor, with 0.3f instead of 0.6f.
     */
    public static long getMutedColor(Composer composer) {
        // border and borderColor forward here, so outlines use the 0.3f variant of getBorderColor,
        // while body text uses the border colour directly.
        composer.startReplaceGroup(-1665292455);
        long color = p0.q_2.b(getBorderColor(composer), 0.3f);
        composer.endReplaceGroup();
        return color;
    }

    // The role names that the screens call, each handing on to the getter of its role above.

    /* The screen background. */
    public static long background(Composer composer) {
        // background, getBackgroundColor and surface all return getSurfaceColor, so the three
        // always give the same value.
        return getSurfaceColor(composer);
    }

    public static long getBackgroundColor(Composer composer) {
        return getSurfaceColor(composer);
    }

    public static long surface(Composer composer) {
        return getSurfaceColor(composer);
    }

    /* Cards and second-level backgrounds. */
    public static long secondaryBackground(Composer composer) {
        // Cards share getOnSurfaceColor with cardBackground; neither of them goes through
        // getSurfaceColor.
        return getOnSurfaceColor(composer);
    }

    public static long cardBackground(Composer composer) {
        return getOnSurfaceColor(composer);
    }

    /* Body text and icons. */
    public static long textColor(Composer composer) {
        // All nine body-text and icon names below return getBorderColor, so there is no separate
        // text colour to change.
        return getBorderColor(composer);
    }

    public static long primaryText(Composer composer) {
        return getBorderColor(composer);
    }

    public static long primaryTextColor(Composer composer) {
        return getBorderColor(composer);
    }

    public static long textPrimary(Composer composer) {
        return getBorderColor(composer);
    }

    public static long icon(Composer composer) {
        return getBorderColor(composer);
    }

    public static long iconTint(Composer composer) {
        return getBorderColor(composer);
    }

    public static long getIconTint(Composer composer) {
        return getBorderColor(composer);
    }

    public static long iconColor(Composer composer) {
        return getBorderColor(composer);
    }

    public static long tint(Composer composer) {
        return getBorderColor(composer);
    }

    /* Labels, captions and other secondary text. */
    public static long secondaryText(Composer composer) {
        // Seven names forward to getHighlightColor. inactive also resolves here, not through
        // getDisabledColor.
        return getHighlightColor(composer);
    }

    public static long secondaryTextColor(Composer composer) {
        return getHighlightColor(composer);
    }

    public static long textSecondary(Composer composer) {
        return getHighlightColor(composer);
    }

    public static long getLabelColor(Composer composer) {
        return getHighlightColor(composer);
    }

    public static long getNeutralSecondary(Composer composer) {
        return getHighlightColor(composer);
    }

    public static long highlightColor(Composer composer) {
        return getHighlightColor(composer);
    }

    public static long inactive(Composer composer) {
        return getHighlightColor(composer);
    }

    /* Outlines and dividers. */
    public static long border(Composer composer) {
        // Outlines use the 0.3f derivation of getBorderColor, so they come from the same source as
        // body text.
        return getMutedColor(composer);
    }

    public static long borderColor(Composer composer) {
        return getMutedColor(composer);
    }

    /* Links and selected items. */
    public static long link(Composer composer) {
        // link and linkColor read getLinkColor, which takes fixed literals per theme.
        return getLinkColor(composer);
    }

    public static long linkColor(Composer composer) {
        return getLinkColor(composer);
    }

    public static long active(Composer composer) {
        // active reads getPrimaryColor, whose per-theme pick is made differently from
        // getLinkColor's.
        return getPrimaryColor(composer);
    }

    public static long infoColor(Composer composer) {
        // Returns the fixed Blue50 literal through getInfoColor, with no theme split.
        return getInfoColor(composer);
    }
}

/*
 * Holds fixed sizing, alignment, line-limit and text defaults for a context menu, set once in the
 * static initializer.
 */
package app.ui3;

import app.layout.Alignment;
import app.layout.Alignment2;

import app.font.FontWeight;

import app.textunit.AccountRemovalContent;

public abstract class ContextMenuDefaults {
    public static final float MinWidth;
    public static final float MaxWidth;
    public static final float ItemHeight;
    public static final float ItemSpacing;
    public static final float CornerRadius;
    public static final Alignment ItemAlignment;
    public static final int MaxItemLines;
    public static final float HorizontalPadding;
    public static final float IconSpacing;
    public static final long LabelFontSize;
    public static final FontWeight LabelFontWeight;
    public static final long ShortcutFontSize;
    public static final long ShortcutLetterSpacing;

    static {
        // Plain float sizes with no unit conversion applied here, unlike the text values below.
        MinWidth = 112;
        MaxWidth = 280;
        ItemHeight = 48;
        ItemSpacing = 3;
        CornerRadius = 4;
        ItemAlignment = Alignment2.defaultAlignment;
        MaxItemLines = 5;
        HorizontalPadding = 12;
        IconSpacing = 8;
        // Font sizes go through toSp and letter spacing through packTextUnit, so these three longs
        // hold the helper results, not the raw 14, 20 and 0.1.
        LabelFontSize = AccountRemovalContent.toSp(14);
        LabelFontWeight = FontWeight.defaultWeight;
        ShortcutFontSize = AccountRemovalContent.toSp(20);
        ShortcutLetterSpacing = AccountRemovalContent.packTextUnit(4294967296L, 0.1F);
    }
}

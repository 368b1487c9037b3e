/*
 * Draws the bold LEI-code warning text as a Compose Function2; the single shared INSTANCE is the
 * body of the lambda in EnterLeiCodeComposables. On each composition that is not skipped it loads
 * the string resource, builds a text style, and passes both to TextComposable.text.
 */
package com.pritatec.lei.ui.warning.enter;

import com.pritatec.lei.R;

import androidx.compose.ui.text.font.FontWeight;

import graphics.BrushKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.checkout.util.TextComposable;

import app.ui.common.ComposeUtils;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.ShortTextStyleKt;
import androidx.compose.ui.text.TextStyle;

import app.ui.theme.ThemeColors;

import units.TextUnits;

public final class WarningTextContent implements Function2 {
    public static final WarningTextContent INSTANCE = new WarningTextContent();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips recomposition when nothing changed and the composer allows skipping.
        if (((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) ? false : true) {
            String stringResource = ComposeUtils.stringResource(R.string.enter_LEI_code_warning_text, composer);
            Composer composerImpl = (Composer) composer;
            // Style: 20 sp bold in the primary text colour with a 28 sp line height, so each line
            // is 1.4 times the font size.
            composerImpl.startReplaceGroup(-1359207782);
            long fontSize = TextUnits.sp(20);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long textColor = ThemeColors.primaryTextColor(composerImpl);
            long lineHeight = TextUnits.sp(28);
            TextStyle textStyle = ShortTextStyleKt.shortTextStyle(textColor, fontSize, fontWeight, lineHeight);
            composerImpl.endReplaceGroup();
            // The secondary text colour at 40% alpha goes in as a separate argument from the
            // style, which carries the primary colour.
            TextComposable.text(stringResource, null, BrushKt.withAlpha(ThemeColors.secondaryTextColor(composer), 0.4F), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda body that renders a row from a stored title, message and painter, choosing one
 * of two helpers by kind. The constructor that is called decides kind, so argument order matters.
 * Painter first gives kind 0 and InvestUiUtils.renderInfoRow, and title first gives kind 1 and
 * AppHelpers.renderRow. The fields are fixed at construction and reused on every invocation.
 */
package app.melvito.main;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.common.InvestUiUtils;
import app.ui.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LandingActionHandler implements Function2 {
    public final int kind;
    public final String title;
    public final String message;
    public final Painter action;

    public LandingActionHandler(final String title, final String message, final Painter action, final int changed) {
        this.kind = 1;
        this.title = title;
        this.message = message;
        this.action = action;
    }

    public LandingActionHandler(final Painter action, final String title, final String message, final int changed) {
        this.kind = 0;
        this.action = action;
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Only the two constructors set kind, and any value other than 0 goes to
        // AppHelpers.renderRow.
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Passes updateChangedFlags(1) as the changed flags, together with the stored
                // title, message and painter.
                InvestUiUtils.renderInfoRow(ComposerUtils.updateChangedFlags(1), composer, this.title, this.message, this.action);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer2 = (Composer)p1;
                ((Integer)p2).intValue();
                AppHelpers.renderRow(ComposerUtils.updateChangedFlags(1), composer2, this.title, this.message, this.action);
                return Unit.INSTANCE;
            }
        }
    }
}

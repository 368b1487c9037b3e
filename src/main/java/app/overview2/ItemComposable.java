/*
 * Captures the arguments of one portfolio row so the composer can call it again later with only a
 * Composer. invoke replays the stored icon, texts, click handler, three boolean flags and two bit
 * masks into WalletComposables.PortfolioRow.
 */
package app.overview2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.common.WalletComposables;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ItemComposable implements Function2 {
    public final Painter icon;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean compact;
    /**
     * Both masks are only passed on to PortfolioRow and are not read anywhere else in this class.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ItemComposable(Painter icon, String title, String subtitle, Function0 onClick, boolean selected, boolean highlighted, boolean compact, int changedFlags, int defaultFlags) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.selected = selected;
        this.highlighted = highlighted;
        this.compact = compact;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // The changed argument of invoke is ignored: changedFlags, with its lowest bit set, goes
        // through ComposerUtils.updateChangedFlags, while defaultFlags is passed on unchanged.
        WalletComposables.PortfolioRow(this.icon, this.title, this.subtitle, this.onClick, this.selected, this.highlighted, this.compact, (Composer) obj, ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Collects context menu entries and renders them in Compose: addItem appends a wrapped item and
 * click handler, and Content calls every entry in insertion order unless nothing changed and the
 * composer is skipping.
 */
package app.ui3;

import app.dispatch.LcAdvancedFilterFragmentBinding;
import app.dispatch.LcAdvancedFilterOptionItemBinding;
import app.dispatch.StrategyOverviewPortfolioCreationBinding;

import androidx.compose.runtime.Composer;
import app.runtime.RecomposeScope;

import app.composables.ComposableLambda;

import app.collections.ItemList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContextMenuContent {
    public final ItemList items = new ItemList();

    public static void addItem(ContextMenuContent content, StrategyOverviewPortfolioCreationBinding item, Function0 onClick) {
        ComposableLambda composableLambda = new ComposableLambda(true, 262103052, new LcAdvancedFilterOptionItemBinding(item, onClick));
        content.items.add(composableLambda);
    }

    public final void Content(ContextMenuColors colors, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1320309496);
        // 4 means colors changed and 2 unchanged; likewise 32 and 16 for this. With both unchanged
        // and changed 0, dirty is 18.
        int dirty = (composerImpl.changed(colors) ? 4 : 2) | changed | (composerImpl.changed(this) ? 32 : 16);
        // 0x13 keeps the values 16, 2 and 1; 18 & 0x13 is 18, so that case skips when the composer
        // allows it.
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            ItemList itemList = this.items;
            int size = itemList.size();
            // Each entry must be a Function3; it receives only the colors bits, dirty & 0xe.
            for (int index = 0; index < size; index++) {
                ((Function3) itemList.get(index)).invoke(colors, composerImpl, dirty & 0xe);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Gives the scope a block built from this, the original changed value and colors.
            scope.block = new LcAdvancedFilterFragmentBinding(this, changed, 19, colors);
        }
    }
}

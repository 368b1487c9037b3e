/*
 * Holds three Compose state values: a total, an offset and a progress. It also provides a Saver
 * that stores and restores them as a list. Reads go through the state objects, so composables
 * reading them recompose on change, and setOffset keeps the offset within the range given by
 * total.
 */
package app.scroll;

import W.c_2;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ranges.RangesKt;

public final class ProgressRange {
    public static final Saver rangeSaver;
    public final MutableState total;
    public final MutableState progress;
    public final MutableState offset;

    static {
        // Saved as the list total, offset, progress and restored in that order (DualInputMapper
        // kind 9 and SingleInputMapper kind 14).
        Function2<SaverScope, ProgressRange, List<Float>> save = (scope, range) ->
                CollectionsKt.listOf(range.getTotal(), range.getOffset(), ((Number) range.progress.getValue()).floatValue());
        Function1<List<? extends Float>, ProgressRange> restore = list ->
                new ProgressRange(list.get(0), list.get(1), list.get(2));
        rangeSaver = ListSaverKt.listSaver(save, restore);
    }

    public ProgressRange(float total, float offset, float progress) {
        // The fields are set in a different order from the parameters, but each takes its own
        // argument, which matches the list order the saver uses on restore.
        this.total = c_2.j(total);
        this.progress = c_2.j(progress);
        this.offset = c_2.j(offset);
    }

    public final float getFraction() {
        // A zero total returns 0 instead of dividing, which would give NaN for 0/0.
        if (getTotal() == 0.0F) {
            return 0.0F;
        }
        // Example: total -200 and offset -50 give 0.25.
        return getOffset() / getTotal();
    }

    public final float getOffset() {
        return ((Number) offset.getValue()).floatValue();
    }

    public final float getTotal() {
        return ((Number) total.getValue()).floatValue();
    }

    // Clamps the offset into the range [total, 0].
    public final void setOffset(float value) {
        // Total is the lower bound, so it must be at most 0, or coerceIn throws
        // IllegalArgumentException.
        offset.setValue(RangesKt.coerceIn(value, getTotal(), 0.0F));
    }
}

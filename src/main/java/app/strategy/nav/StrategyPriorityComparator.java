/*
 * Orders StrategyDO objects by priority using Kotlin's compareValues, where a null priority sorts
 * before any non-null one. Both mode branches compare the same way, so the mode does not change
 * the order.
 */
package app.strategy.nav;

import com.pritatec.data.invest.model.StrategyDO;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StrategyPriorityComparator implements Comparator {
    public final int mode;

    public StrategyPriorityComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object t, Object other) {
        switch (this.mode) {
            case 0:
                return ComparisonsKt.compareValues(((StrategyDO) t).getPriority(), ((StrategyDO) other).getPriority());
            default:
                return ComparisonsKt.compareValues(((StrategyDO) t).getPriority(), ((StrategyDO) other).getPriority());
        }
    }
}

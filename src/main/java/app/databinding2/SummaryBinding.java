/*
 * Concrete binding that shows a SummaryState: the state's title resource goes to titleView and a
 * fixed string resource to valueView. invalidateAll sets bit value 2. executeBindings snapshots
 * and clears the flags under the lock, and writes only when a bit of mask 3 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.common.TextViewsKt;
import suitability.result.SummaryState;

public final class SummaryBinding extends SummaryBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362907, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object source, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        int titleRes;
        int valueRes;
        // Reading and clearing in one locked step keeps an invalidateAll that arrives mid-rebind
        // from being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummaryState summaryState = this.summaryState;
        long changedFlags = flags & 3;
        // Worked case: after invalidateAll, flags are 2 and 2 & 3 = 2. With a state, titleView
        // gets getTitleRes and valueView the fixed id; with a null state, both get resource 0.
        if (changedFlags == 0 || summaryState == null) {
            valueRes = 0;
            titleRes = 0;
        } else {
            int stateTitleRes = summaryState.getTitleRes();
            // valueView's resource does not come from the state; only whether a state is present
            // decides between it and 0.
            valueRes = 2132019204;
            titleRes = stateTitleRes;
        }
        if (changedFlags != 0) {
            TextViewsKt.setTextResource(this.titleView, titleRes);
            TextViewsKt.setTextResource(this.valueView, valueRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public SummaryBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, textView, textView2);
    }
}

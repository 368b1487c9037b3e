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
        long j;
        int i;
        int i2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SummaryState summaryState = this.summaryState;
        // Only bits 0 and 1 count. For example, 2 & 3 = 2 after invalidateAll triggers a rebind.
        long j2 = j & 3;
        // A null state gives resource 0 to both views.
        if (j2 == 0 || summaryState == null) {
            i2 = 0;
            i = 0;
        } else {
            int i3 = summaryState.getTitleRes();
            // When a state is present, the value always shows this fixed resource. Only the title
            // comes from the state.
            i2 = 2132019204;
            i = i3;
        }
        // When neither bit is set, both views keep their current text.
        if (j2 != 0) {
            TextViewsKt.setTextResource(this.titleView, i);
            TextViewsKt.setTextResource(this.valueView, i2);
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

/*
 * Writes the invested string of a StrategyLoadingWithInvested into the title view. setViewModel()
 * from the parent calls this class's invalidateAll(), which sets bit 0x2 and requests a rebind.
 * executeBindings() then takes and clears the flags under the lock, reads getInvested() when mask
 * 0x3 matches, and hands the result to WalletComposables.setTextIfChanged(). The constructor does
 * not invalidate, so nothing is pending until a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;

import androidx.databinding.DataBindingComponent;

import app.ui.common.WalletComposables;

import com.pritatec.invest.strategy.ui.overview.StrategyLoadingWithInvested;

public final class StrategySummaryBindingImpl2 extends StrategySummaryBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps six view ids to binding slots 2 to 7.
        sViewsWithIds.put(2131363791, 2);
        sViewsWithIds.put(2131363375, 3);
        sViewsWithIds.put(2131363374, 4);
        sViewsWithIds.put(2131363787, 5);
        sViewsWithIds.put(2131362272, 6);
        sViewsWithIds.put(2131363702, 7);
    }

    public StrategySummaryBindingImpl2(DataBindingComponent bindingComponent, View root, TextView titleView,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, titleView, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over any pending bits. Both checks in executeBindings() use mask
                // 0x3, so 0x2 alone is enough to trigger them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a invalidateAll() arriving mid-pass leaves 0x2 for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelInvested = null;
        // Read once into a local, so one pass sees a single view model even if setViewModel() runs
        // meanwhile.
        StrategyLoadingWithInvested viewModel = mViewModel;

        // Worked case: after setViewModel(), the flags are 0x2 and 0x2 & 0x3 = 0x2, so the string
        // is read. With no view model it stays null, and null is passed on to the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.invested
                    javaLangStringViewModelInvested = viewModel.getInvested();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same value computed above is written, so the title always reflects the view
            // model read at the start of this pass.
            WalletComposables.setTextIfChanged(this.titleView, javaLangStringViewModelInvested);
        }
    }
    public long mDirtyFlags;
}

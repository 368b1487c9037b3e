/*
 * Concrete binding that shows a WhyNotAvailable state: the title resource goes into thirdView and
 * the message text into secondView. invalidateAll sets a dirty bit and schedules a rebind.
 * executeBindings snapshots and clears the bits under the object's lock, then writes the views if
 * a bit of mask 3 was set. No variables or observed fields are used, so those hooks return false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.common.TextViewsKt;
import app.ui.common.WalletComposables;
import suitability.result.WhyNotAvailable;

public final class DetailBinding extends DetailBindingBase {
    /**
     * Static table from view ids to binding indexes, filled once in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131363011, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 rather than OR-ing it in, replacing any pending bits. The value 2 falls
            // inside the mask of 3 that executeBindings tests.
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
        String message;
        int titleRes;
        // The flags are read and cleared in one locked step. A concurrent invalidateAll then
        // either lands before the snapshot or leaves a fresh bit for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WhyNotAvailable whyNotAvailable = this.detailState;
        long dirtyBits = flags & 3;
        // A null state still leads to a write. After invalidateAll, flags are 2 and 2 & 3 = 2;
        // with detailState null, secondView gets null text and thirdView gets resource 0.
        if (dirtyBits == 0 || whyNotAvailable == null) {
            message = null;
            titleRes = 0;
        } else {
            titleRes = whyNotAvailable.getTitleRes();
            message = whyNotAvailable.getMessage();
        }
        // When no bit in the mask is set, the views keep what they already show.
        if (dirtyBits != 0) {
            WalletComposables.setTextIfChanged(this.secondView, message);
            TextViewsKt.setTextResource(this.thirdView, titleRes);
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

    public DetailBinding(DataBindingComponent dataBindingComponent, View view, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, textView, textView2, textView3);
    }
}

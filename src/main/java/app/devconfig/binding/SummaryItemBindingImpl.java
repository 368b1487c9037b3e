package app.devconfig.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.devconfig.DevConfigUser;
import androidx.databinding.DataBindingComponent;
import app.ui.common.WalletComposables;

public final class SummaryItemBindingImpl extends SummaryItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps one layout view id to binding index 2.
        viewIdMap.put(2131363813, 2);
    }

    public SummaryItemBindingImpl(DataBindingComponent component, View root, FrameLayout frame, TextView label) {
        super(component, root, frame, label);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2L sets bit 1, which falls inside the mask 3 tested in executeBindings, so the label
            // is rebound.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object observable, int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        String title = null;
        long flags;
        // Flags are read and cleared under the lock, so an invalidation arriving meanwhile is kept
        // for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DevConfigUser user = this.viewData;
        long masked = flags & 3L;

        // With null viewData, title stays null and the label is still set to it.
        if (masked != 0L && user != null) {
            title = user.title;
        }

        if (masked != 0L) {
            WalletComposables.setTextIfChanged(label, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /** This layout declares no variable that BR names, so none is set through here. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

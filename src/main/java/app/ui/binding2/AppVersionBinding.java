/*
 * Shows an app version line in a footer row. When a dirty bit in mask 3 is set, it formats the
 * app_version string resource with a version string literal if a footer item is present, or with
 * null if not, and writes the result to the inherited text view. invalidateAll raises the bit and
 * asks for a rebind. executeBindings takes and clears the bits under the instance lock before it
 * touches the view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.account.settings.FooterItem;
import androidx.databinding.DataBindingComponent;
import app.ui.common.WalletComposables;

public final class AppVersionBinding extends TextButtonBinding {
    public long mDirtyFlags;
    /**
     * Static, so every instance shares it; it is filled once at class load, with buttonUpdate at
     * index 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonUpdate, 2);
    }

    public AppVersionBinding(DataBindingComponent bindingComponent, View root, TextView textView, Button actionButton) {
        super(bindingComponent, root, textView, actionButton);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 falls inside the mask 3 tested in executeBindings (2 & 3 = 2), so a full
            // invalidation always rebuilds the text.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String resolvedText;
        synchronized (this) {
            // Copying and clearing under the lock means a flag set while binding runs survives for
            // the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FooterItem loginFooterItem = this.mViewModel;
        boolean ambiguousText = (3 & dirtyFlags) != 0;
        if (ambiguousText) {
            // Only whether the item is null is checked here; none of its fields affect the text.
            resolvedText = loginFooterItem != null ? "1.68.0 (11167)" : null;
            resolvedText = String.format(this.textView.getResources().getString(R.string.app_version), resolvedText);
        } else {
            resolvedText = null;
        }
        if (ambiguousText) {
            WalletComposables.setTextIfChanged(this.textView, resolvedText);
        }
    }
}

/*
 * Binds a header row's two text views from a HeaderItem. On a pass whose dirty bits hit mask 3,
 * labelView receives headerId and valueView receives headerName, and both receive null when no
 * item is set. invalidateAll sets bit 2 and requests a rebind. executeBindings takes and clears
 * the bits under the instance lock, so a pass with no bits set leaves both views untouched.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.settings.HeaderItem;
import androidx.databinding.DataBindingComponent;
import app.ui.common.WalletComposables;

public final class LabelValueBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public final TextView valueView;
    public final TextView labelView;
    /**
     * Read as a public field. Assigning it sets no dirty bit, so a new item shows only after
     * invalidateAll or another flagged rebind.
     */
    public HeaderItem mViewModel;
    public static final int defaultIndex = 0;

    public LabelValueBinding(DataBindingComponent bindingComponent, View root, TextView labelView, TextView valueView) {
        super(bindingComponent, root, 0);
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so none is set.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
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
        String ident;
        String title;
        synchronized (this) {
            // Taking and clearing together under the lock keeps any flag raised during binding for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderItem loginHeaderItem = this.mViewModel;
        boolean ambiguousText = (3 & dirtyFlags) != 0;
        // Starting at null means a missing item passes null to labelView's setter, just as title
        // does for valueView.
        ident = null;
        if (ambiguousText) {
            title = loginHeaderItem != null ? loginHeaderItem.headerName : null;
            if (loginHeaderItem != null) {
                ident = loginHeaderItem.headerId;
            }
        } else {
            title = null;
        }
        // The same mask test guards the writes, so a pass where bit 1 and bit 2 are both clear
        // leaves the old text in place.
        if (ambiguousText) {
            WalletComposables.setTextIfChanged(this.labelView, ident);
            WalletComposables.setTextIfChanged(this.valueView, title);
        }
    }
}

package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.security.GeneralItemState;
import androidx.databinding.DataBindingComponent;
import app.ui.common.SecurityItemTitlesKt;
import app.ui.common.TextViewsKt;

public final class FrameCountBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView countView;
    public long mDirtyFlags;
    public GeneralItemState mViewModel;
    public static final int defaultIndex = 0;

    public FrameCountBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, TextView countView) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.countView = countView;
    }

    /** Inflates security_item_general; DataBindingUtil's mapper creates the binding that its root tag names. */
    public static FrameCountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<FrameCountBinding>inflate(inflater, app.R.layout.security_item_general, root, attachToRoot);
    }

    public GeneralItemState getItem() {
        return this.mViewModel;
    }

    /** Sets the row state; bit 1 marks the view model dirty so the next pass rebinds the text. */
    public void setItem(GeneralItemState item) {
        this.mViewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full rebind. Since 2 & 3 is nonzero, the count text is reset on the
            // next pass.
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
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Always returns false, whatever is passed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        int cornerRadius;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GeneralItemState generalViewModel = this.mViewModel;
        // The mask 3 covers the view model bit and the invalidate-all bit. Either one forces the
        // text to be set.
        if ((dirtyFlags & 3) != 0) {
            // cornerRadius holds the value from titleResOf, which is later used as a text
            // resource id. The item is passed as null when there is no view model.
            cornerRadius = SecurityItemTitlesKt.titleResOf(generalViewModel != null ? generalViewModel.getItem() : null);
        } else {
            // This 0 is never applied, because the write below uses the same mask test.
            cornerRadius = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.mBindingComponent.a();
            TextViewsKt.setTextResource(this.countView, cornerRadius);
        }
    }
}

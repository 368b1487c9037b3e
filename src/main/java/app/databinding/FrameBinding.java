package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Wraps one FrameLayout. s() only clears the flags, so a rebind leaves the view untouched.
 */
public final class FrameBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final FrameLayout frameLayout;

    public FrameBinding(DataBindingComponent dataBindingComponent, View root,
            FrameLayout frameLayout) {
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.frameLayout = frameLayout;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2 rather than adding to them.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Zero until the first invalidateAll(), so x() reports nothing pending before then.
     */
    public long mDirtyFlags;

    /** Inflates lc_advanced_filter_space_item (the mapper's layout of this binding); DataBindingUtil's mapper creates the binding that its root tag names. */
    public static FrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<FrameBinding>inflate(inflater, app.R.layout.lc_advanced_filter_space_item, root, attachToRoot);
    }
}

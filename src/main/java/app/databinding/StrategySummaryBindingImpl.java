package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.filter.binding.TitleFilter;
import androidx.databinding.DataBindingComponent;

import app.ui.common.WalletComposables;

/**
 * Extends the shared base directly rather than StrategySummaryBinding, and reads its text from a
 * TitleFilter.
 */
public final class StrategySummaryBindingImpl extends ViewDataBinding  {

    public static final int VIEW_INDEX_MARKER = 0;

    public TitleFilter mViewModel;

    public final TextView titleView;

    public long mDirtyFlags;

    public StrategySummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root FrameLayout and 1 is titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private StrategySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        // Overwritten by the invalidateAll() call below, which leaves only 0x2 pending.
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in s(), so the next pass refreshes the title.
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
        // Copied and cleared under the lock, so a invalidateAll() during this pass keeps its bit for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelTitle = null;
        TitleFilter viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no view model, null is passed to setTextIfChanged.
                if (viewModel != null) {
                    // read viewModel.title
                    javaLangStringViewModelTitle = viewModel.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            WalletComposables.setTextIfChanged(this.titleView, javaLangStringViewModelTitle);
        }
    }

    /** Inflates lc_advanced_filter_title_item (the mapper's layout of this binding); DataBindingUtil's mapper creates the binding that its root tag names. */
    public static StrategySummaryBindingImpl inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root,
            boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.<StrategySummaryBindingImpl>inflate(inflater, app.R.layout.lc_advanced_filter_title_item, root, attachToRoot);
    }

    /** The filter list's adapter sets the row's filter as item; a new filter rebinds the row. */
    public TitleFilter getItem() {
        return mViewModel;
    }

    public void setItem(TitleFilter item) {
        mViewModel = item;
        invalidateAll();
    }
}

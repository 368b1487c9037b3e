package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.input.small.SmallInputView;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

import app.popup.PopupHelper;
import invest.strategy.rangefilter.RangeFilterSheet;
import invest.strategy.rangefilter.RangeFilterViewModel;

/**
 * The advanced filter's range sheet (lc_advanced_range_filter_fragment): the toolbar with the filter's title and
 * subtitle, its back icon (closing the sheet keeps a valid range) and its info button (the filter's info text,
 * shown while the filter has one), and the "from" and "to" amount inputs over the view model's field states.
 * Slots: 0 the root, 1 the toolbar, 2 the "from" input, 3 the "to" input.
 */
public final class AdvancedRangeFilterBinding extends SmallInputToolbarBinding {
    /** 0x1: the sheet or its view model was set; 0x2: a full rebind. */
    public long mDirtyFlags = -1L;

    public AdvancedRangeFilterBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private AdvancedRangeFilterBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (SmallInputView) bindings[2], (SmallInputView) bindings[3], (ToolbarLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        RangeFilterViewModel viewModel = mSecondaryViewModel;
        RangeFilterSheet sheet = mViewModel;
        if (viewModel != null) {
            RangeFilterViewModel.State state = viewModel.getState();
            toolbar.setTitle(state.getTitle().get());
            toolbar.setSubtitle(state.getSubtitle().get());
            toolbar.setButtonVisible(state.getShowFilterResetButton().get());
            firstInput.setState(state.getFromInputState());
            secondInput.setState(state.getToInputState());
        }
        io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout");
        if (sheet != null) {
            toolbar.setNavigationIconClickListener(v -> sheet.dismiss());
            toolbar.setButtonClickListener(v -> PopupHelper.Companion.showPopup(sheet.requireContext(), sheet.getArgs().getTitle(),
                    sheet.getArgs().getInfo(), null, null, true, null));
        }
    }
}

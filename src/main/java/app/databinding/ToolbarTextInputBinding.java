package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import app.strategy.automated.DradaNorNameViewModel;
import app.strategy.automated.CasNameFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.pritatec.core.ui.toolbar.ToolbarLayout;

/**
 * mViewModel holds the CasNameFragment and mSecondaryViewModel the DradaNorNameViewModel.
 * Both stay null until assigned.
 */
public abstract class ToolbarTextInputBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final TextInputEditText inputField;

    public final ToolbarLayout toolbar;

    public DradaNorNameViewModel mSecondaryViewModel;
    public CasNameFragment mViewModel;

    public ToolbarTextInputBinding(DataBindingComponent dataBindingComponent, View root,
            TextInputEditText inputField, ToolbarLayout toolbar) {
        // Passes 1 to the superclass, not VIEW_INDEX_MARKER.
        super(dataBindingComponent, root, 1);
        this.inputField = inputField;
        this.toolbar = toolbar;
    }

    /** The strategy name screen sets itself as fragment and its view model as viewModel; name is the input. */
    public CasNameFragment getFragment() {
        return mViewModel;
    }

    public void setFragment(CasNameFragment fragment) {
        mViewModel = fragment;
    }

    public DradaNorNameViewModel getViewModel() {
        return mSecondaryViewModel;
    }

    public void setViewModel(DradaNorNameViewModel viewModel) {
        mSecondaryViewModel = viewModel;
    }

    public TextInputEditText getName() {
        return inputField;
    }
}

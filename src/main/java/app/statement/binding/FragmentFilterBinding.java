package app.statement.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritatec.core.ui.toolbar.ToolbarLayout;

import di.marker.AccountStatementFilterFragment;
import di.marker.AccountStatementFilterViewModel;

/**
 * Base of the account statement filter sheet's binding (account_statement_filter_fragment): the
 * toolbar, the selection summary, the select-all, clear and apply buttons and the filter list, with
 * the sheet and its view model as variables. Setting a variable rebinds the whole layout.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
    public final Button applyButton;
    public final TextView summaryText;
    public final RecyclerView recyclerView;
    public final Button selectAllButton;
    public final ToolbarLayout toolbar;
    public final Button clearButton;
    protected AccountStatementFilterFragment mFragment;
    protected AccountStatementFilterViewModel mViewModel;

    protected FragmentFilterBinding(DataBindingComponent component, View root, Button applyButton, TextView summaryText,
            RecyclerView recyclerView, Button selectAllButton, ToolbarLayout toolbar, Button clearButton) {
        super(component, root, 2);
        this.applyButton = applyButton;
        this.summaryText = summaryText;
        this.recyclerView = recyclerView;
        this.selectAllButton = selectAllButton;
        this.toolbar = toolbar;
        this.clearButton = clearButton;
    }

    public AccountStatementFilterFragment getFragment() {
        return mFragment;
    }

    public void setFragment(AccountStatementFilterFragment fragment) {
        mFragment = fragment;
        invalidateAll();
    }

    public AccountStatementFilterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AccountStatementFilterViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /** Inflates the sheet's layout, unattached, with the default binding component. */
    public static FragmentFilterBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, com.pritatec.overview.R.layout.account_statement_filter_fragment, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

/*
 * Exposes the twelve views of a layout, among them a root ConstraintLayout and a
 * StrategyProgressView. setViewModel() stores the summary item and calls invalidateAll(), and the
 * concrete subclass decides what that pass refreshes. The base class observes no local fields for
 * this layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.pritatec.core.ui.progress.StrategyProgressView;
import com.pritatec.invest.strategy.ui.overview.InvestmentSummaryItem;

/**
 * Detail card. mViewModel holds an InvestmentSummaryItem and stays null until assigned.
 */
public abstract class StrategyDetailBinding extends ViewDataBinding {

    public static final int VIEW_INDEX_MARKER = 0;

    public final TextView titleView;

    public final TextView nameView;

    public final TextView dateView;

    public final TextView statusView;

    public final ConstraintLayout rootLayout;

    public final TextView amountLabel;

    public final StrategyProgressView progressView;

    public final TextView feeView;

    public final TextView totalView;

    public final TextView interestView;

    public final TextView termView;

    public final TextView noteView;

    public InvestmentSummaryItem mViewModel;

    public StrategyDetailBinding(DataBindingComponent dataBindingComponent, View root,
            TextView titleView, TextView nameView, TextView dateView, TextView statusView, ConstraintLayout rootLayout,
            TextView amountLabel, StrategyProgressView progressView, TextView feeView, TextView totalView,
            TextView interestView, TextView termView, TextView noteView) {
        // VIEW_INDEX_MARKER, which is zero, is passed as the local field count.
        super(dataBindingComponent, root, VIEW_INDEX_MARKER);
        this.titleView = titleView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.statusView = statusView;
        // The constructor passes the root layout as the fifth view argument, between statusView
        // and amountLabel, and each field takes its matching parameter.
        this.rootLayout = rootLayout;
        this.amountLabel = amountLabel;
        this.progressView = progressView;
        this.feeView = feeView;
        this.totalView = totalView;
        this.interestView = interestView;
        this.termView = termView;
        this.noteView = noteView;
    }

    /**
     * Returns null until setViewModel() has been called.
     */
    public InvestmentSummaryItem getViewModel() {
        return mViewModel;
    }

    /**
     * Every call schedules a rebind, even with the same item or with null.
     */
    public void setViewModel(InvestmentSummaryItem viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }
}

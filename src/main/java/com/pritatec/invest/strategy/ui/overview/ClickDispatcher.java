/*
 * Click listener that forwards a click to one of four callbacks on an OverdueItem, chosen by the
 * index given at construction.
 */
package com.pritatec.invest.strategy.ui.overview;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int position;
    public final OverdueItem viewModel;

    public ClickDispatcher(OverdueItem taxReportViewModel, int position) {
        this.position = position;
        this.viewModel = taxReportViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                this.viewModel.onPrimaryClick.invoke();
                return;
            case 1:
                this.viewModel.onSecondaryClick.invoke();
                return;
            case 2:
                this.viewModel.onTertiaryClick.invoke();
                return;
            // Any index other than 0, 1 or 2, including negatives, falls through here, so both 3
            // and 9 call onQuaternaryClick.
            default:
                this.viewModel.onQuaternaryClick.invoke();
                return;
        }
    }
}

package app.melvito.confirm2;

import android.view.View;

import app.databinding2.SuitabilityGroupItemBinding;

/**
 * Click handler for a suitability group item that passes the bound view model to the adapter's
 * onItemClicked callback.
 */
public final class SuitabilityClickListener implements View.OnClickListener {

    public final int mode;
    public final SuitabilityGroupItemBinding binding;
    public final SuitabilityStepsAdapter adapter;

    public SuitabilityClickListener(SuitabilityGroupItemBinding binding, SuitabilityStepsAdapter adapter, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SuitabilityGroupModel viewModel = binding.getViewModel();
                // A click that arrives before a view model is bound is ignored, so onItemClicked
                // never receives null.
                if (viewModel != null) {
                    adapter.getOnItemClicked().invoke(viewModel);
                }
                return;
            default:
                SuitabilityGroupModel viewModel2 = binding.getViewModel();
                if (viewModel2 != null) {
                    adapter.getOnItemClicked().invoke(viewModel2);
                }
                return;
        }
    }
}

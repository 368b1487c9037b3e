/*
 * Handles a click by calling one of three callbacks on the adapter, chosen by kind: 0 deletes the
 * bound item by its id, 1 asks to learn more, and any other value adds. Each call happens only
 * when the binding currently holds a tax item.
 */
package com.pritatec.residence.ui.tax;

import android.view.View;

import residence.tax.binding.ResidenceTaxBinding;

public final class ResidenceTaxClickListener implements android.view.View.OnClickListener {
    public final ResidenceTaxBinding viewModel;
    public final ResidenceTaxAdapter callbacks;
    // Selects which callback a click triggers.
    public final int kind;

    public ResidenceTaxClickListener(ResidenceTaxBinding viewModel, ResidenceTaxAdapter callback, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.callbacks = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The item is read once into a local, so the null check and getId use the same
                // value.
                ResidenceTaxItem taxViewModel = viewModel.taxViewModel;
                if (taxViewModel != null) {
                    callbacks.onDeleteClicked.invoke(taxViewModel.getId());
                }
                break;
            }
            case 1: {
                if (viewModel.taxViewModel != null) {
                    callbacks.onLearnMoreClicked.invoke();
                }
                break;
            }
            default: {
                if (viewModel.taxViewModel != null) {
                    callbacks.onAddClicked.invoke();
                }
            }
        }
    }
}

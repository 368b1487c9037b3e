/*
 * Builds the tax sheet's view model on demand, fetching the scheduler provider and the residence
 * service from the pair's two suppliers at each create call.
 */
package com.pritatec.residence.ui.tax;

import app.bonds2.BondsFlowPair;
import app.checkout.ViewModelFactory;
import app.scheduler.SchedulerProvider;
import residence.service.ResidenceService;

public final class ResidenceTaxDelegate implements ViewModelFactory {
    public final BondsFlowPair delegate;

    public ResidenceTaxDelegate(BondsFlowPair decoder) {
        this.delegate = decoder;
    }

    /** The sheet's view model over the graph's schedulers and residence service. */
    public ResidenceTaxViewModel create(ResidenceTaxArgs args) {
        // The casts throw ClassCastException if either supplier yields another type.
        return new ResidenceTaxViewModel((SchedulerProvider) delegate.first.get(), (ResidenceService) delegate.second.get(), args);
    }
}

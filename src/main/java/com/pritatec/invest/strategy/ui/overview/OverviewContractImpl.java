/*
 * OverviewContract implementation that holds the CurveConstants dependency bundle passed to its
 * constructor.
 */
package com.pritatec.invest.strategy.ui.overview;

public final class OverviewContractImpl implements OverviewContract {
    public final CurveConstants dependencies;

    public OverviewContractImpl(CurveConstants dependencies) {
        this.dependencies = dependencies;
    }
}

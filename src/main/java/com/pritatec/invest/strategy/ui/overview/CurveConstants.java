/*
 * Immutable holder that bundles nine SupplierProvider dependencies into the one object
 * OverviewContractImpl receives.
 */
package com.pritatec.invest.strategy.ui.overview;

import di.providers.SupplierProvider;

public final class CurveConstants {
    public final SupplierProvider dataSource;
    public final SupplierProvider formatter;
    public final SupplierProvider loader;
    public final SupplierProvider mapper;
    public final SupplierProvider navigator;
    public final SupplierProvider refresher;
    public final SupplierProvider resultHandler;
    public final SupplierProvider tracker;
    public final SupplierProvider validator;

    /**
     * Parameter order differs from field order: data source, loader, mapper, validator, navigator,
     * tracker, formatter, refresher, result handler. Swapping two arguments still compiles,
     * because every parameter has the same type.
     */
    public CurveConstants(SupplierProvider dataSource, SupplierProvider loader, SupplierProvider mapper, SupplierProvider validator, SupplierProvider navigator, SupplierProvider tracker, SupplierProvider formatter, SupplierProvider refresher, SupplierProvider resultHandler) {
        this.dataSource = dataSource;
        this.loader = loader;
        this.mapper = mapper;
        this.validator = validator;
        this.navigator = navigator;
        this.tracker = tracker;
        this.formatter = formatter;
        this.refresher = refresher;
        this.resultHandler = resultHandler;
    }
}

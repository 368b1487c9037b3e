/*
 * Builds one of four formatting mappers on each get call, always from the same three inputs. These
 * are a currency formatter made from the module's context, a DateFormatter pulled from repository
 * and StringResources pulled from provider. The kind field is fixed at construction and picks
 * which mapper class is built, and every call returns a new mapper object.
 */
package app.estate.schedule;

import account.ui.mapping.DateFormatter;

import app.factory.CurrencyFormatProvider;

import app.pritatec.support.CurrencyFormatter;

import app.provider.ComponentFactory2;

import com.pritatec.bonds.ui.invest.confirm.BondConfirmationMapper;

import com.pritatec.estate.ui.invest.confirm.InvestConfirmMapper;

import di.providers.ScopedSupplier;
import di.providers.SupplierProvider;

import etf.orders.ItemFormatters;

import theme.StringResources;

public final class InvestmentProvider implements ScopedSupplier {

    public final ComponentFactory2 repository;
    public final SupplierProvider provider;
    public final CurrencyFormatProvider module;
    /**
     * 0 builds PaymentScheduleMapper, 1 builds ItemFormatters, 2 builds BondConfirmationMapper,
     * and any other value builds InvestConfirmMapper. The three-argument constructor always uses
     * 0.
     */
    public final int kind;

    public InvestmentProvider(ComponentFactory2 repository, SupplierProvider provider, CurrencyFormatProvider module) {
        this.kind = 0;
        this.module = module;
        this.repository = repository;
        this.provider = provider;
    }

    /**
     * The parameter order differs from the other constructor, and callers must pass kind
     * explicitly here.
     */
    public InvestmentProvider(CurrencyFormatProvider module, SupplierProvider provider, ComponentFactory2 repository, int kind) {
        this.kind = kind;
        this.module = module;
        this.provider = provider;
        this.repository = repository;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                CurrencyFormatter variantFormatter = CurrencyFormatProvider.createCurrencyFormatter(this.module.context);
                // Only this branch queries repository before provider; the others query provider
                // first, which matters only if either supplier has side effects on get. Both
                // results are cast, so a supplier that returns another type throws
                // ClassCastException here.
                DateFormatter dateFormatter = (DateFormatter) this.repository.get();
                StringResources resources = (StringResources) this.provider.get();
                return new PaymentScheduleMapper(dateFormatter, variantFormatter, resources);
            }
            case 1: {
                CurrencyFormatter variantFormatter = CurrencyFormatProvider.createCurrencyFormatter(this.module.context);
                StringResources resources = (StringResources) this.provider.get();
                DateFormatter dateFormatter = (DateFormatter) this.repository.get();
                return new ItemFormatters(dateFormatter, variantFormatter, resources);
            }
            case 2: {
                CurrencyFormatter variantFormatter = CurrencyFormatProvider.createCurrencyFormatter(this.module.context);
                StringResources resources = (StringResources) this.provider.get();
                DateFormatter dateFormatter = (DateFormatter) this.repository.get();
                return new BondConfirmationMapper(dateFormatter, variantFormatter, resources);
            }
            default: {
                CurrencyFormatter variantFormatter = CurrencyFormatProvider.createCurrencyFormatter(this.module.context);
                StringResources resources = (StringResources) this.provider.get();
                DateFormatter dateFormatter = (DateFormatter) this.repository.get();
                return new InvestConfirmMapper(dateFormatter, variantFormatter, resources);
            }
        }
    }
}

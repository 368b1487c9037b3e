/*
 * A provider whose real source is attached after construction through setDelegate. get forwards to
 * that source and fails until it is set.
 */
package di.providers;

import app.ui.common.UiHelpersKt;

import javax.inject.Provider;

public final class DelegateFactory implements ScopedSupplier {
    public SupplierProvider delegate;

    // The delegate may only be assigned once.
    public static void setDelegate(Provider service, SupplierProvider provider) {
        // service must be a DelegateFactory, or this cast throws ClassCastException.
        DelegateFactory factory = (DelegateFactory) service;
        // The wrapping runs before the once-only check, so a second call still calls asFlowable
        // before it throws.
        SupplierProvider asService = UiHelpersKt.asFlowable(provider);
        if (factory.delegate != null) {
            throw new IllegalStateException();
        }
        factory.delegate = asService;
    }

    @Override
    public final Object get() {
        Provider owner = this.delegate;
        if (owner != null) {
            return owner.get();
        }
        // Reached whenever setDelegate has not run yet.
        throw new IllegalStateException();
    }
}

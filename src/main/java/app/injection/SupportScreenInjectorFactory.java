package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;

import com.pritatec.problem.payments.pending.PendingPaymentsFragment;
import com.pritatec.problem.payments.pending.details.PendingPaymentDetailsFragment;

/**
 * Injector factory of the pending payments screens, whose members injectors exist
 * (FragmentMembersInjector 13, FragmentInjector 14) and that no other factory of ActivityComponent's
 * map creates. Works like ProductScreenInjectorFactory: the id fixed at construction picks the injector.
 */
public final class SupportScreenInjectorFactory implements ObserverFactory {
    public static final int PENDING_PAYMENTS = 0;
    public static final int PENDING_PAYMENT_DETAILS = 1;

    public final int id;
    public final AppComponent component;

    public SupportScreenInjectorFactory(AppComponent appComponent, int i) {
        this.id = i;
        this.component = appComponent;
    }

    // The cast checks the instance type before an injector exists.
    @Override
    public final ValueObserver createObserver(Object obj) {
        switch (this.id) {
            case PENDING_PAYMENTS:
                PendingPaymentsFragment pendingPaymentsFragment = (PendingPaymentsFragment) obj;
                return new FragmentMembersInjector(component, 13);
            default:
                PendingPaymentDetailsFragment detailsFragment = (PendingPaymentDetailsFragment) obj;
                return new FragmentInjector(component, 14);
        }
    }
}

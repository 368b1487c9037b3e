package app.state;

import app.callbacks2.ValueObserver;
import app.checkout.ViewModelProviderFactory;
import app.compose.ProductInvestNavigator;
import app.compose.RequestDelegate;
import app.injection.AppComponent;
import app.provider2.AnalyticsManager;
import base.NoDependencies;
import com.pritatec.bonds.ui.invest.BondBuyFragment;

/**
 * The bond buy screen's members injector (InjectorFactory kind 18): the analytics manager, the
 * no-dependency view model factory and a product invest factory of its own, built per injector as
 * FragmentMembersInjector2 kind 13 builds it.
 */
public final class StateHolder implements ValueObserver {
    public final AppComponent component;
    public final ProductInvestNavigator navigator;

    public StateHolder(AppComponent component) {
        this.component = component;
        this.navigator = new ProductInvestNavigator(new RequestDelegate(component.navigationProvider,
                component.validatorProvider, component.actionProvider, component.dataSource));
    }

    @Override
    public void onValue(Object obj) {
        BondBuyFragment fragment = (BondBuyFragment) obj;
        fragment.analyticsManager = (AnalyticsManager) component.apiProvider.get();
        fragment.vmProviderFactory = new ViewModelProviderFactory(NoDependencies.INSTANCE);
        fragment.vmFactory = navigator;
        fragment.vmFactoryProductInvest = navigator;
    }
}

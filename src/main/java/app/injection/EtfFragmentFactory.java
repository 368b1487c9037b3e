package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import app.ui.state.DocsPresenter;
import com.pritatec.dynamic.forms.ui.WelnoNoFragment;
import com.pritatec.dynamic.forms.ui.base.WelnoNoBaseFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment;
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment;

/**
 * Injector factory of the form and document screens of WelcomeActivityInjector's map. The id is
 * the one IndexedProvider passes for each screen; the injector returned is the one whose case casts
 * to that screen. Every call returns a new injector.
 */
public final class EtfFragmentFactory implements ObserverFactory {

    public final AppComponent component;
    /** The activity injector of the map (welcome, PIN login or account removal). */
    public final Object injector;
    public final int id;

    public EtfFragmentFactory(AppComponent component, Object injector, int id) {
        this.component = component;
        this.injector = injector;
        this.id = id;
    }

    /**
     * The cast checks the instance; a wrong type throws ClassCastException before an injector exists.
     */
    @Override
    public ValueObserver createObserver(Object instance) {
        switch (id) {
            case 5:
                CountryDropDownFragment countryDropDownFragment = (CountryDropDownFragment) instance;
                return new FragmentMembersInjector(component, 5);
            case 7:
                WelnoNoBaseFragment welnoNoBaseFragment = (WelnoNoBaseFragment) instance;
                return new FragmentMembersInjector3(component, 3);
            case 9:
                WelnoNoFragment welnoNoFragment = (WelnoNoFragment) instance;
                return new FragmentInjectorFactory2(component, 4);
            case 11:
                GenericDropDownFragment genericDropDownFragment = (GenericDropDownFragment) instance;
                return new FragmentInjector(component, 6);
            case 13:
                MultipleChoiceFragment multipleChoiceFragment = (MultipleChoiceFragment) instance;
                return new FragmentInjectorFactory2(component, 5);
            case 15:
                DocsPresenter docsPresenter = (DocsPresenter) instance;
                return new FragmentInjector(component, 7);
            case 17: {
                // The base prospectus sheet: DocumentsViewModel (ProviderFactory's id 6) over the
                // schedulers, the documents repository and the prospectus formatter.
                app.prospectus.ProspectusFragment prospectus = (app.prospectus.ProspectusFragment) instance;
                return target -> {
                    prospectus.analyticsManager = (app.provider2.AnalyticsManager) component.apiProvider.get();
                    prospectus.vmProviderFactory = new app.checkout.ViewModelProviderFactory(new account.ui.mapping.ProviderFactory(
                            () -> new app.prospectus.ProspectusFormatter((theme.StringResources) component.dataSource.get(),
                                    (account.ui.mapping.DateFormatter) new app.provider.ComponentFactory2(8).get()),
                            component.navigationProvider, (dagger.internal.Factory<Object>) component.gestureProvider::get));
                    prospectus.vmFactory = new app.checkout.CheckoutSessionListener();
                };
            }
            default:
                return target -> { };
        }
    }
}

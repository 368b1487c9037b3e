package app.injection;

import app.braze.bridge.InfoModelsFragment;
import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import com.pritatec.dev.config.ui.features.DevFeaturesFragment;
import com.pritatec.faq.ui.FaqFragment;
import com.pritatec.faq.ui.list.FaqListFragment;
import com.pritatec.signup.ui.email.EnterEmailFragment;

/**
 * Injector factory of the FAQ, info and first signup screens, shared by the welcome and tutorial
 * injectors' maps. The id is the one IndexedProvider or SwitchProvider passes for each screen; the
 * injector returned is the one whose case casts to that screen. Every call returns a new injector.
 */
public final class GeneralFragmentFactory implements ObserverFactory {

    public final AppComponent component;
    /** The activity injector (WelcomeActivityInjector or TutorialActivityInjector) of the map. */
    public final Object module;
    public final int id;

    public GeneralFragmentFactory(AppComponent component, Object module, int id) {
        this.component = component;
        this.module = module;
        this.id = id;
    }

    /**
     * The cast checks the instance; a wrong type throws ClassCastException before an injector exists.
     */
    @Override
    public ValueObserver createObserver(Object instance) {
        switch (id) {
            case 11:
                FaqFragment faqFragment = (FaqFragment) instance;
                return new FragmentMembersInjector3(component, 7);
            case 13:
                FaqListFragment faqListFragment = (FaqListFragment) instance;
                return new FragmentMembersInjector3(component, 8);
            case 17:
                InfoModelsFragment infoModelsFragment = (InfoModelsFragment) instance;
                return new FragmentMembersInjector3(component, 1);
            case 24:
                DevFeaturesFragment devFeaturesFragment = (DevFeaturesFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.DEV_FEATURES);
            default:
                EnterEmailFragment enterEmailFragment = (EnterEmailFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.ENTER_EMAIL);
        }
    }
}

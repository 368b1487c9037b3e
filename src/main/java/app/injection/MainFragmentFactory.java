package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment;
import com.pritatec.login.auth.ui.login.LoginFragment;
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment;

/**
 * Injector factory of the login, two-factor, newsletter and PIN screens of TutorialActivityInjector's
 * map. The id is the one SwitchProvider passes for each screen; the injector returned is the one
 * whose case casts to that screen. Every call returns a new injector.
 */
public final class MainFragmentFactory implements ObserverFactory {

    public final AppComponent component;
    public final TutorialActivityInjector module;
    public final int id;

    public MainFragmentFactory(AppComponent component, TutorialActivityInjector module, int id) {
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
            case 10:
                LoginFragment loginFragment = (LoginFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.LOGIN);
            case 12:
                MultiFactorFragment multiFactorFragment = (MultiFactorFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.MULTI_FACTOR);
            case 14:
                NewsLetterFragment newsLetterFragment = (NewsLetterFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.NEWSLETTER);
            default:
                PinCodeEnterFragment pinCodeEnterFragment = (PinCodeEnterFragment) instance;
                return new TutorialScreenInjector(component, TutorialScreenInjector.PIN_CODE_ENTER);
        }
    }
}

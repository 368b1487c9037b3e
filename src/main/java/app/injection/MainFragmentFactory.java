package app.injection;

import app.callbacks2.ObserverFactory;
import app.callbacks2.ValueObserver;
import app.dispatch4.ModeSwitchingDelegate;
import app.dispatch4.TaggedAdapter;
import com.pritatec.core.ui.login.setup.newsletter.NewsLetterFragment;
import com.pritatec.core.ui.login.setup.pincode.PinCodeEnterFragment;
import com.pritatec.login.auth.ui.login.LoginFragment;
import com.pritatec.login.auth.ui.login.multifactor.MultiFactorFragment;
import editor.input.ForwardingHolder;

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
                return new ModeSwitchingDelegate(9, component, module);
            case 12:
                MultiFactorFragment multiFactorFragment = (MultiFactorFragment) instance;
                return new TaggedAdapter(11, component, module);
            case 14:
                NewsLetterFragment newsLetterFragment = (NewsLetterFragment) instance;
                return new ForwardingHolder(8, component, module);
            default:
                PinCodeEnterFragment pinCodeEnterFragment = (PinCodeEnterFragment) instance;
                return new ModeSwitchingDelegate(10, component, module);
        }
    }
}

package base;

import app.ui.base.BaseViewModel2;
import javax.inject.Provider;

/**
 * The view model provider of the screens whose view model needs nothing injected (the tutorial and
 * account-removal activities, the dev-config, promo-code and placeholder sheets): each call builds
 * a new plain BaseViewModel2.
 */
public enum NoDependencies implements Provider<BaseViewModel2> {
    INSTANCE;

    @Override
    public BaseViewModel2 get() {
        return new BaseViewModel2();
    }
}

package app.callbacks2;

import dagger.android.AndroidInjector;

/**
 * dagger.android's injector factory under the name the app's injector factories implement, so that
 * the DispatchingAndroidInjector that App builds can create their injectors.
 */
public interface ObserverFactory extends AndroidInjector.Factory<Object> {
    /**
     * Builds a ValueObserver for any object, and no argument type is enforced.
     */
    ValueObserver createObserver(Object obj);

    @Override
    default AndroidInjector<Object> create(Object instance) {
        return createObserver(instance);
    }
}

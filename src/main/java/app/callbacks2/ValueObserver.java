package app.callbacks2;

import dagger.android.AndroidInjector;

/** dagger.android's members injector under the name the app's injectors implement. */
public interface ValueObserver extends AndroidInjector<Object> {
    /**
     * Values arrive as plain Object, so implementations cast them themselves.
     */
    void onValue(Object obj);

    @Override
    default void inject(Object instance) {
        onValue(instance);
    }
}

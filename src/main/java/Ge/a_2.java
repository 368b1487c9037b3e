package Ge;

import dagger.android.AndroidInjector;

/**
 * dagger.android's AndroidInjector.Factory under its renamed name, as the generated injector
 * factories implement it: a is the renamed create, and create (what DispatchingAndroidInjector
 * calls) hands on to it.
 */
public interface a_2 extends AndroidInjector.Factory<Object> {

    AndroidInjector<Object> a(Object instance);

    @Override
    default AndroidInjector<Object> create(Object instance) {
        return a(instance);
    }
}

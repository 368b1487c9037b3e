package Ge;

import dagger.android.AndroidInjector;

/**
 * dagger.android's AndroidInjector under its renamed name, as the generated injectors implement it:
 * h is the renamed inject, and inject (what the library's injection helpers call) hands on to it.
 */
public interface b_2 extends AndroidInjector<Object> {

    void h(Object instance);

    @Override
    default void inject(Object instance) {
        h(instance);
    }
}

package app.callbacks2;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

public interface FlowProvider extends HasAndroidInjector {
    /**
     * The injector of this application or activity. Its implementers override getFlow, and
     * dagger.android's callers reach the same injector through androidInjector.
     */
    AndroidInjector<Object> getFlow();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return getFlow();
    }
}

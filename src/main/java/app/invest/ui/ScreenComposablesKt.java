package app.invest.ui;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** Shared helpers of the screens under the class name their callers use. */
public final class ScreenComposablesKt {
    private ScreenComposablesKt() {
    }

    /** An error that can no longer reach its observer (a second terminal event) goes to RxJava's global error handler. */
    public static void reportUnhandledError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}

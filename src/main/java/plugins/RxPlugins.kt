package plugins

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** RxJava's global error handler (RxJavaPlugins.getErrorHandler / setErrorHandler) as the property App sets. */
var onErrorHandler: Consumer<in Throwable>?
    get() = RxJavaPlugins.getErrorHandler()
    set(value) = RxJavaPlugins.setErrorHandler(value)

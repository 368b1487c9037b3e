package app.invest.ui

import io.reactivex.rxjava3.plugins.RxJavaPlugins

/** An error that can no longer reach its observer goes to RxJava's global error handler. */
fun reportUnhandledError(error: Throwable) = RxJavaPlugins.onError(error)

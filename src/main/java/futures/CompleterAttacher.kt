package futures

/** concurrent-futures' CallbackToFutureAdapter.Resolver: attaches the completer of a future being built. */
typealias CompleterAttacher<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>

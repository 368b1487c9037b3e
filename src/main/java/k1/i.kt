package k1

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer a future-adapter resolver is handed (concurrent-futures), under its shortened name. */
typealias i = CallbackToFutureAdapter.Completer<Any?>

package k1

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The resolver that attaches a completer to a future (concurrent-futures), under its shortened name. */
typealias j_2 = CallbackToFutureAdapter.Resolver<Any?>

package Af

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle

/** kotlinx.coroutines' Deferred under its shortened name. */
typealias Q_2<T> = Deferred<T>

/** invokeOnCompletion under its shortened name: the handler runs once the deferred finishes. */
fun Deferred<*>.w(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/*
 * Routes calls from several callback interfaces to the wrapped target. Each interface method casts
 * target to the type it needs, so a call on a target of the wrong kind fails with
 * ClassCastException. The mapping and consuming calls invoke target as a Kotlin function, the
 * completer call hands it to YuvToJpegProcessor, and run clears stored credentials on a
 * SessionManager.
 */
package app.login

import com.garsavex.sdk.camera.core.internal.YuvToJpegProcessor
import functions.RunnableAction
import functions.ValueConsumer
import functions.ValueMapper
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.CompleterAttacher
import app.session.SessionManager

/**
 * Adapts the wrapped [target] to the callback interfaces; [type] tells which kind of target it wraps.
 */
class DelegatingCallback(
    val target: Any,
    val type: Int,
) : ValueMapper<Any, Any?>, CompleterAttacher<Any?>, ValueConsumer<Any?>, RunnableAction {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? = (target as (Any) -> Any?).invoke(p0)

    /**
     * Delegates to the static YuvToJpegProcessor.a with target and the completer, and returns that
     * call's result unchanged.
     */
    override fun attachCompleter(completer: Completer<Any?>): Any? =
        YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun run() {
        val sessionManager = target as SessionManager
        // Both removals run while holding the session manager's monitor, so other blocks
        // synchronized on the same instance cannot run between them.
        synchronized(sessionManager) {
            sessionManager.secureStorage.remove("KEY_REFRESH_TOKEN")
            sessionManager.secureStorage.remove("KEY_PRIVATE_KEY")
        }
    }
}

// Moved aside from DelegatingCallback.kt, unchanged, and not in the build: the kinds whose targets exist nowhere
// (WelcomeCallback, DiCallback) and the camera surface completer (the ID-verification SDK's DeferrableSurface
// internals). Nothing in the built tree builds these kinds.

package app.strategy

import app.di.DiCallback
import app.welcome.WelcomeCallback
import com.garsavex.sdk.camera.core.impl.DeferrableSurface
import k1.i
import k1.j_2

private class DelegatingCallbackOutlines(private val target: Any, private val kind: Int) : j_2 {
    /**
     * Ignores kind, so target must be a DeferrableSurface whatever kind was given.
     */
    override fun attachCompleter(value: i): Any? = DeferrableSurface.b(target as DeferrableSurface, value)

    fun accept(value: Any?) {
        when (kind) {
            6 -> (target as WelcomeCallback).invoke(value)

            7 -> (target as WelcomeCallback).invoke(value)

            9 -> (target as DiCallback).invoke(value)
        }
    }
}

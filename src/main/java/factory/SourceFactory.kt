package factory

import android.content.Context
import android.net.ConnectivityManager

/** Reads whether the device is online, through the context that [create] hands it. */
class SourceFactory private constructor(private val contextProvider: () -> Context) {

    /** True when there is an active, connected network; no active network counts as offline. */
    @Suppress("DEPRECATION")
    fun f(): Boolean {
        val manager = contextProvider().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }

    companion object {
        @JvmStatic
        fun create(contextProvider: () -> Context): SourceFactory = SourceFactory(contextProvider)
    }
}

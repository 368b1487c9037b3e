package app.braze.factories

import android.content.Context
import com.braze.Braze

/**
 * The app's handle on the Braze SDK: the application context that Braze's calls need.
 */
class BrazeConfig(val context: Context) {
    /** Wipes what Braze keeps on the device (the previous user's data), as the push setup does first. */
    fun wipeData() = Braze.wipeData(context)
}

package push

import android.content.Context
import com.braze.Braze
import session.BrazeSession

/** The app's Braze session: the Braze instance is made on first use. */
class BrazeManager(context: Context) : BrazeSession {
    val braze: Lazy<Braze> = lazy { Braze.getInstance(context) }
}

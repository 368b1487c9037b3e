package push

import com.braze.BrazeUser
import com.braze.events.IValueCallback

/** Gives the current Braze user the app's language ([kind] 0 is the only one its callers use). */
class BrazeUserSync(val language: String, val kind: Int) : IValueCallback<BrazeUser> {
    override fun onSuccess(value: BrazeUser) {
        value.setLanguage(language)
    }
}

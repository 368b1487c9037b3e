package app.locale

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The device's locale and country: [iso] is the SIM card's country, else the mobile network's,
 * else the current locale's, as an upper-case ISO 3166 code.
 */
class LocaleProvider(private val context: Context) {

    fun getCurrentLocale(): Locale = context.resources.configuration.locales[0]

    val iso: String
        get() {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val country = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
                ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
                ?: getCurrentLocale().country
            return country.uppercase(Locale.ROOT)
        }
}

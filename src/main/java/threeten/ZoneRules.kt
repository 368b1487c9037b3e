package threeten

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import org.threeten.bp.zone.TzdbZoneRulesProvider
import org.threeten.bp.zone.ZoneRulesInitializer
import org.threeten.bp.zone.ZoneRulesProvider

/** The once-only guard of ThreeTen's time-zone set-up at start. */
object InitGuard {
    @JvmField
    val initialized = AtomicBoolean()
}

/**
 * ThreeTen's time-zone rules initializer for the app: registers the TZDB rules that ThreeTenBP's jar
 * carries (the app's Android ThreeTen set-up read the same data from its assets).
 */
class AppInitializer(private val context: Context) : ZoneRulesInitializer() {
    override fun initializeProviders() {
        ZoneRulesProvider.registerProvider(TzdbZoneRulesProvider())
    }
}

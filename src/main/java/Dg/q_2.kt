package Dg

import org.threeten.bp.ZoneId

/** ThreeTenBP's ZoneRegion: a region id with its rules; n(id, checkAvailable) looks the id up in the zone database. */
class q_2(id: String, rules: Ig.g_2) : o_2(id, rules.value) {
    companion object {
        @JvmStatic
        fun n(id: String, checkAvailable: Boolean): q_2 {
            // ZoneId.of checks the id against the zone rules provider, as ZoneRegion.ofId does with checkAvailable.
            val zone = ZoneId.of(id)
            return q_2(zone.id, Ig.g_2(zone.rules))
        }
    }
}

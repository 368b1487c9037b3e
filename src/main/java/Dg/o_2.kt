package Dg

import org.threeten.bp.ZoneId
import org.threeten.bp.zone.ZoneRules

/** ThreeTenBP's ZoneId: its id and rules (l = getRules); c = SHORT_IDS, the alias map of three-letter ids. */
open class o_2(val id: String, private val rules: ZoneRules) {
    fun l(): Ig.g_2 = Ig.g_2(rules)

    override fun toString(): String = id

    companion object {
        @JvmField
        val c: Map<String, String> = ZoneId.SHORT_IDS
    }
}

package Ig

import org.threeten.bp.zone.ZoneRules

/** ThreeTenBP's ZoneRules: g_2(offset) = ZoneRules.of(offset) (fixed), a(instant) = getOffset(instant). */
class g_2(val value: ZoneRules) {
    constructor(offset: Dg.p_2) : this(ZoneRules.of(offset.value))

    fun a(instant: Dg.c_2): Dg.p_2 = Dg.p_2(value.getOffset(instant.value))
}

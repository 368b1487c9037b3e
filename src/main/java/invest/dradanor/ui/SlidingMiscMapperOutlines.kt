// Moved aside from SlidingMiscMapper.kt (invest.dradanor.ui), unchanged, and not in the build: kinds 26 to 29, which
// nothing in the tree builds; they call character helpers of kotlin.time's InstantKt that the served Kotlin standard
// library does not hold.

package invest.dradanor.ui

import kotlin.time.InstantKt

internal fun slidingMiscMapperCharKinds(index: Int, it: Any?): Any? = when {
      index == 26 -> InstantKt.f(it as Char)
      index == 27 -> InstantKt.e(it as Char)
      index == 28 -> InstantKt.a(it as Char)
      else -> InstantKt.d(it as Char)
}

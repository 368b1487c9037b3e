@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ag

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

/** OkHttp's internal Util under its renamed name: b = checkDuration (a duration in milliseconds as Int). */
object c_2 {
    @JvmStatic
    fun b(name: String, duration: Long, unit: TimeUnit): Int = checkDuration(name, duration, unit)
}

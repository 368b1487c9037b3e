package A4

import com.pritatec.data.common.error.ResponseException
import io.reactivex.rxjava3.core.Single

/**
 * The one-argument error handlers of the API chains, chosen by [case]: 15, 16 and 17 each turn the
 * failure of a request into a [ResponseException.Network] that keeps the original throwable.
 */
class g_2(private val case: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (case) {
        15, 16, 17 -> Single.error<Any>(ResponseException.Network(value as Throwable))
        else -> throw IllegalArgumentException("case $case")
    }
}

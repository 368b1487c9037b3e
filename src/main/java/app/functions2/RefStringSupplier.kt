package app.functions2

import bo.app.gd_2
import bo.app.qc
import com.braze.support.ReflectionUtils
import kotlin.jvm.internal.Ref

/**
 * Function0 over a captured [ref] and [key]; [caseIndex] selects the callback to run.
 */
class RefStringSupplier(
    val ref: Ref.ObjectRef<*>,
    val key: String,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * This constructor takes the key first and fixes caseIndex at 2, which selects the
     * ReflectionUtils branch.
     */
    constructor(key: String, ref: Ref.ObjectRef<*>) : this(ref, key, 2)

    override fun invoke(): Any? = when (caseIndex) {
        0 -> gd_2.a(ref, key)
        1 -> qc.a(ref, key)
        else -> ReflectionUtils.e(key, ref)
    }
}

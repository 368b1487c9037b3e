package app.invest.lendercompanies

import app.evlarex.EvlaRexCountryModel
import app.ui.common.toObservable
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.rxjava3.core.Observable

/**
 * Small functions that R8 merged into one class, chosen by kind: 17 and 23 are popup buttons that
 * only close their dialog, 18 tells whether an in-app update's install status is DOWNLOADED (the
 * main screen then offers the restart), 25 merges the checked changes of a country filter's items into one stream.
 * The other kinds its callers use are not written yet.
 */
class LcMappers(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        17, 23 -> Unit
        18 -> value == InstallStatus.DOWNLOADED
        25 -> Observable.merge((value as List<*>).map { (it as EvlaRexCountryModel).checked.toObservable() })
        else -> throw UnsupportedOperationException("LcMappers kind $kind")
    }
}

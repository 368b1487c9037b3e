/*
 * Lazy supplier for a MainActivity: type 0 returns its viewModelStore, and any other type returns
 * its defaultViewModelCreationExtras.
 */
package app.navigation

import com.finance.investing.pritatec.core.ui.MainActivity

class ActivityStoreSupplier(
    private val activity: MainActivity,
    private val type: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (type) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

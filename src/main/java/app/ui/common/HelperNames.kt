package app.ui.common

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.account.api.AccountDataSource
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.Pages
import io.reactivex.rxjava3.core.Single

// Names that callers give helpers which exist under other names: each hands on to the helper that does the work.

/** The account [accountId] from [dataSource] ([ComposeHelpers2.observeAccount]). */
fun observeAccount(dataSource: AccountDataSource, accountId: String): Single<AccountOverviewDO> =
    ComposeHelpers2.observeAccount(dataSource, accountId)

/** The account [accountId] from this data source ([ComposeHelpers2.observeAccount]). */
@JvmName("observeAccountOf")
fun AccountDataSource.observeAccount(accountId: String): Single<AccountOverviewDO> =
    ComposeHelpers2.observeAccount(this, accountId)

/** Shows this dialog in [fragmentManager] ([showDialog]). */
fun DialogFragment.showDialogFragment(fragmentManager: FragmentManager) = showDialog(fragmentManager)

/** The danger notifications of [page] among these ([InvestUiUtils.dangerNotificationItems]). */
fun List<NotificationDO>.dangerNotificationItems(page: Pages): List<NotificationDO> =
    InvestUiUtils.dangerNotificationItems(this, page)

/** True for an amount that is neither infinite nor NaN. */
fun Double.isFiniteValue(): Boolean = isFinite()

/** The arguments of [fragment] ([Fragment.requireArguments]: fails when it has none). */
fun requireArguments(fragment: Fragment): Bundle = fragment.requireArguments()

/** Shows this dialog in [fragmentManager] at once, with no tag ([DialogFragment.showNow]). */
fun DialogFragment.showNow(fragmentManager: FragmentManager) = showNow(fragmentManager, null)

/** The popup helpers ([UiHelpers.showConfirmationDialog]) under the names the strategy and lender-score bindings use. */
typealias DialogHelpers = UiHelpers
typealias DialogHelper = UiHelpers

/** Shows a dialog fragment ([showDialog]), under the name the currency chooser uses. */
object DialogUtils {
    @JvmStatic
    fun show(dialog: DialogFragment, fragmentManager: FragmentManager) = dialog.showDialog(fragmentManager)
}

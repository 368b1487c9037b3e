/*
 * Runs one of many unrelated zero-argument actions, picked by id, against the one label object it
 * was built with. Each case first casts label to the type that case expects, so a mismatched id
 * and label fail with ClassCastException when invoked, not when built. Cases that build or read
 * something return that value, and cases run only for their effects return Unit, so every result
 * fits Any?. The object holds only its two constructor values and can be invoked any number of
 * times.
 */
package app.ui.adapters

import android.app.NotificationChannel
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import app.animation.CountdownFader
import bundles.BundleArgs
import app.deposit.ui2.StrategyProgressPresenter
import chart.ChartSwitchFunction
import dependencies.PortfolioChartViewModel
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.BrazeGeofence
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationActionUtils
import com.braze.push.BrazeNotificationStyleFactory
import com.braze.push.BrazeNotificationUtils
import com.braze.push.BrazePushReceiver
import com.braze.ui.actions.UriAction
import com.google.firebase.messaging.RemoteMessage
import com.pritatec.account.ui.removal.AccountRemovalActivity
import com.pritatec.account.ui.settings.SettingsFragment
import com.pritatec.account.ui.settings.language.ChangeLanguageFragment
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.etfs.ui.main.EtfsMainFragment
import com.pritatec.invest.strategy.ui.overview.cashout.StrategyCashOutFragment
import com.pritatec.invest.strategy.ui.overview.change.StrategyChangeTargetFragment
import com.pritatec.money.ui.deposit.DepositFragment
import com.pritatec.recap.ui.recap.story.StoryArgs
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment
import app.ui.common.toPortfolioProgressModelBranded
import dialogs.AccountRemovalDialog
import app.welnono.navigation.WelnoNoCallbacks
import app.forms.ui2.WelnoNoAdapter
import java.util.Date
import kotlin.time.AbstractLongTimeSource
import language.LanguageAdapter
import language.LanguageModel
import language.ViewActionHandler
import loading.LoadingState
import notification.NotificationUiState
import recap.profit.ui.MonthlyProfitStoryFragment
import app.databinding.StrategyCashOutBinding
import app.databinding.StrategyChangeTargetBinding
import invest.strategy.target.StrategyTargetViewModel
import recap.story2.TotalStoryFragment
import taxstatus.TaxStatusBinder
import androidx.databinding.r
import androidx.databinding.s

/**
 * Every cast below is to a non-null type, so a null label throws whichever id is chosen.
 */
class SwitchFunction0(
    private val label: Any?,
    private val id: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        // Builds the same adapter DocsFragment creates, routing row taps to that fragment's
        // openDocument.
        0 -> DocsAdapter((label as DocsFragment)::openDocument)
        1 -> {
            (label as TorraNoFragment).navigateBack()
            Unit
        }
        2 -> {
            val fragment = label as StrategyCashOutFragment
            // The action button is reset only when the screen's loading flag is off; while loading
            // it is left as it is. Case 7 uses the same guard for the change-target screen.
            if (!(fragment.viewModel.screenState.loading.currentValue() as LoadingState).isLoading) {
                (fragment.getBinding() as StrategyCashOutBinding).actionButton.reset()
            }
            Unit
        }
        3 -> (label as StrategyProgressPresenter).portfolio.toPortfolioProgressModelBranded()
        4 -> (label as DepositFragment).vmProviderFactory
        // This and the other cases that call one- or two-letter helpers only pass label, cast, to
        // that helper and return its result.
        5 -> BrazeGeofenceManager.o(label as BrazeGeofence)
        6 -> {
            (label as EtfsMainFragment).navigateBack()
            Unit
        }
        7 -> {
            val fragment = label as StrategyChangeTargetFragment
            if (!(fragment.viewModel.screenState.loading.currentValue() as LoadingState).isLoading) {
                (fragment.getBinding() as StrategyChangeTargetBinding).actionButton.reset()
            }
            Unit
        }
        8 -> (label as StrategyTargetViewModel).portfolio.toPortfolioProgressModelBranded()
        9 -> ChartSwitchFunction(label as PortfolioChartViewModel, 1)
        10 -> {
            val bundle = (label as MonthlyProfitStoryFragment).requireArguments()
            // On API 33 and above the args come from BundleArgs; below it the bundle's own
            // getParcelable is used, and a value of another type becomes null through the safe
            // cast.
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getMonthlyProfitArgs(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("STORY_PROFIT_MONTHLY_FRAGMENT_KEY") as? StoryArgs.Profit.Monthly
            }
            // A missing or mistyped argument throws instead of yielding null, so a returned value
            // is always a StoryArgs.Profit.Monthly.
            if (parcelable == null) {
                throw IllegalArgumentException("Parcelable with key=STORY_PROFIT_MONTHLY_FRAGMENT_KEY not found.")
            }
            parcelable as StoryArgs.Profit.Monthly
        }
        11 -> {
            (label as androidx.navigation.n_2).invoke()
            Unit
        }
        12 -> {
            // Cases 12 and 14 repeat the lookup of case 10, each with its own key and StoryArgs
            // type.
            val bundle = (label as TotalStoryFragment).requireArguments()
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getValueTotalArgs(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("STORY_VALUE_TOTAL_FRAGMENT_KEY") as? StoryArgs.Value.Total
            }
            if (parcelable == null) {
                throw IllegalArgumentException("Parcelable with key=STORY_VALUE_TOTAL_FRAGMENT_KEY not found.")
            }
            parcelable as StoryArgs.Value.Total
        }
        13 -> AbstractLongTimeSource.a(label as AbstractLongTimeSource)
        14 -> {
            val bundle = (label as TaxStatusBinder).requireArguments()
            val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getWithdrawArgs(bundle) as Parcelable?
            } else {
                bundle.getParcelable<Parcelable>("STORY_WITHDRAW_FRAGMENT_KEY") as? StoryArgs.Withdraw
            }
            if (parcelable == null) {
                throw IllegalArgumentException("Parcelable with key=STORY_WITHDRAW_FRAGMENT_KEY not found.")
            }
            parcelable as StoryArgs.Withdraw
        }
        // Returns the item count, so an empty list gives 0.
        15 -> (label as NotificationUiState).items.size
        16 -> {
            val fader = label as CountdownFader
            // hiddenSince is zeroed, then the view fades back to alpha 1 over 250 ms with the
            // fader's own interpolator; a ViewPropertyAnimator starts by itself, so no start call
            // is needed.
            fader.hiddenSince = 0L
            val animator = fader.view.animate().setInterpolator(fader.interpolator).setDuration(250L).alpha(1.0f)
            // Only a sliding fader is also moved back to translationX 0; otherwise its horizontal
            // offset stays as it is.
            if (fader.slide) {
                animator.translationX(0.0f)
            }
            Unit
        }
        17 -> BrazeFirebaseMessagingService.Companion.g(label as RemoteMessage)
        18 -> BrazeFirebaseMessagingService.Companion.a(label as Map<String, String>)
        19 -> BrazeNotificationActionUtils.a(label as BrazeNotificationPayload.ActionButton)
        20 -> BrazeNotificationStyleFactory.Companion.r(label as BrazeNotificationPayload.ConversationMessage)
        21 -> BrazeNotificationUtils.s(label as NotificationChannel)
        22 -> BrazePushReceiver.Companion.c(label as NotificationManagerCompat)
        23 -> {
            val fragment = label as WelnoNoFragment
            // The four callbacks wrap the same fragment and differ only by id, 2 through 5.
            WelnoNoAdapter(
                WelnoNoCallbacks(fragment, 2),
                WelnoNoCallbacks(fragment, 3),
                WelnoNoCallbacks(fragment, 4),
                WelnoNoCallbacks(fragment, 5),
            )
        }
        24 -> (label as GarsavexRequestPermissionFragment).vmProviderFactory
        25 -> com.braze.support.c_2.c(label as Date)
        26 -> {
            val activity = label as AccountRemovalActivity
            // Each run shows a new removal dialog, with a null tag, on the activity's support
            // fragment manager.
            AccountRemovalDialog().show(activity.supportFragmentManager, null)
            Unit
        }
        27 -> UriAction.d(label as ResolveInfo)
        28 -> (label as SettingsFragment).vmProviderFactory
        else -> {
            // Every id not matched above, negative ones and anything above 28 included, lands
            // here, so label must then be a ChangeLanguageFragment.
            val fragment = label as ChangeLanguageFragment
            val adapter = LanguageAdapter(ViewActionHandler(fragment, 0))
            adapter.submitList(
                fragment.languageManager.languages.map { language ->
                    val code = language.code
                    // A language is selected when its code equals the current one's: languages en
                    // and de with de current give en unselected and de selected. currentLanguage()
                    // is called again for each language.
                    val selected = code == fragment.languageManager.currentLanguage().code
                    LanguageModel(code, language.name, selected)
                }
            )
            adapter
        }
    }
}

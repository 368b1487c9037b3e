/*
 * Stores three untyped values and a case number, and when invoked casts the values to the types
 * that case expects and runs that case's action. The actions include opening strategy creation, a
 * transactional progress write, click handlers, coroutine launches, measuring a keyboard overlap
 * and picking a hint text. The secondary constructors fill the same four fields. Nothing checks
 * the values against the case when the object is built, so a mismatch only shows up at invoke time
 * as a ClassCastException.
 */
package app.overview

import Af.M_2
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.etf.strategy.EtfCreateClicks
import app.etf.strategy.EtfState
import app.money.AmountHint
import app.navigation.navControllerOf
import app.navigation.navigateTo
import app.popup.NoticeDialogFragment
import app.story.analytics.StoryScreenTracker
import app.strategy.nav.LabeledItem
import jalnevo.JalneVoClicks
import notification.Notice
import notification.NotificationBanner
import notification.NotificationUiState

import com.pritatec.data.user.model.UserDO
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.network.model.EtfStrategyType
import com.pritatec.invest.strategy.ui.creation.StrategyCreationArgs
import com.pritatec.loans.ui.invest.LoansManagePortfoliosFragment
import com.pritatec.loans.ui.never.LoansNeverInvestedFragment
import com.pritatec.money.network.model.CurrencyLimit
import com.pritatec.money.ui.withdraw.confirmation.DelayedResetLambda
import com.pritatec.money.ui.withdraw.confirmation.FragmentRetryLambda
import com.pritatec.money.ui.withdraw.confirmation.WithdrawConfirmationFragment
import com.pritatec.notifications.campaign.NotificationCampaignItem
import com.pritatec.problem.payments.overdue.ui.cases.OverdueCaseContent
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesArgs

import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavBackStackEntry
import androidx.navigation.o_2
import androidx.work.impl.WorkDatabase_Impl

import bo.app.d2_2
import bo.app.h1_2
import bo.app.p2_2
import bo.app.v8_2
import bo.app.xa_2

import com.braze.configuration.CachedConfigurationProvider
import com.braze.models.inappmessage.InAppMessageBase

import org.json.JSONArray
import org.json.JSONObject

import java.util.UUID

/**
 * Runs one of several captured actions, chosen by [caseIndex], on the values it holds.
 */
public class DispatchLambda(
    public val checker: Any?,
    public val rowElement: Any?,
    public val title: Any?,
    public val caseIndex: Int,
) : () -> Any? {

    /**
     * Takes the case number first and a String title, then forwards them in field order.
     */
    public constructor(caseIndex: Int, checker: Any?, rowElement: Any?, title: String?) :
        this(checker, rowElement, title, caseIndex)

    /**
     * Maps state to checker, navigator to rowElement and fragment to title, and fixes the case to
     * 7.
     */
    public constructor(entry: NavBackStackEntry?, state: o_2?, navigator: FragmentNavigator?, fragment: Fragment?) :
        this(state, navigator, fragment, 7)

    /**
     * The result depends on the case. Case 1 returns null, case 14 returns a String, and cases 3–6
     * and 11 return whatever their target call returns. The other cases return Unit. Any number
     * outside 0–18 runs the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Cases 0 and 18 differ only in the fragment type used to find the nav controller.
            // rowElement supplies the creation args and title supplies the String.
            0 -> {
                val controller = navControllerOf(checker as LoansNeverInvestedFragment)
                navigateTo(controller, ActionToStrategyCreation(rowElement as StrategyCreationArgs, title as String))
                Unit
            }
            1 -> {
                val updater = checker as X2.p_2
                val id = rowElement as UUID
                val workSpecId = id.toString()
                val logger = N2.z_2.d()
                // The progress value may be null; it is passed on unchanged.
                val progress = title as androidx.work.Data?
                val tag = X2.p_2.c
                logger.a(tag, "Updating progress for $id ($progress)")
                val database = updater.a
                // The outer transaction is only marked successful after the lookup and the write
                // both finish. A throw skips that step, and endTransaction still runs in finally.
                database.beginTransaction()
                try {
                    // A missing record is an error, not a no-op. The exception is caught below,
                    // logged and rethrown.
                    val workSpec = database.k().g(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // The progress is written only when the record's state equals N2.I_2.RUNNING.
                    // Any other state only logs that the call is ignored.
                    if (workSpec.b == N2.I_2.RUNNING) {
                        val workProgress = W2.m_2(workSpecId, progress)
                        val dao = database.j()
                        val roomDatabase = dao.c as WorkDatabase_Impl
                        roomDatabase.assertNotSuspendingTransaction()
                        // The write has its own begin, successful and end sequence, nested inside
                        // the outer transaction.
                        roomDatabase.beginTransaction()
                        try {
                            (dao.d as W2.b_2).a(workProgress)
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } else {
                        N2.z_2.d().g(tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    database.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    N2.z_2.d().c(tag, "Error updating Worker progress", throwable)
                    throw throwable
                } finally {
                    database.endTransaction()
                }
                null
            }
            2 -> {
                // Reads the strategy type currently held in the MutableState and looks up its
                // option id in the EtfState. The id and the state's config go to the create click.
                val value = (title as MutableState<*>).value as EtfStrategyType
                val clicks = checker as EtfCreateClicks
                val state = rowElement as EtfState
                val id = state.optionFor(value).id
                val config = state.config
                clicks.onCreateClick(id, config)
                Unit
            }
            3 -> h1_2.a(checker as h1_2?, rowElement as p2_2?, title as String?)
            4 -> h1_2.a(checker as h1_2?, rowElement as JSONArray?, title as String?)
            5 -> h1_2.a(checker as h1_2?, rowElement as InAppMessageBase?, title as String?)
            6 -> v8_2.a(checker as xa_2?, rowElement as HashMap<Any?, Any?>?, title as JSONObject?)
            7 -> {
                val state = checker as o_2
                // Reads the flow's current value once, as an Iterable of back-stack entries, and
                // calls state.c on each entry in order. The verbose log is written only when
                // FragmentNavigator.n() is true.
                for (entry in (state.f.c as MutableStateFlow<*>).value as Iterable<NavBackStackEntry>) {
                    if (FragmentNavigator.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $entry due to fragment ${title as Fragment?} viewmodel being cleared")
                    }

                    state.c(entry)
                }
                Unit
            }
            8 -> {
                val firstNotNull = checker as NoticeDialogFragment

                // Dismisses the dialog with all three flags false before the retry block is handed
                // to M_2.q with the coroutine scope from rowElement.
                firstNotNull.dismissDialog(false, false, false)
                val block = FragmentRetryLambda(title as WithdrawConfirmationFragment, null)
                M_2.q(rowElement as kotlinx.coroutines.CoroutineScope, null, null, block, 3)
                Unit
            }
            9 -> {
                val firstNotNull = rowElement as MutableState<Any?>

                // The flag must hold a non-null Boolean. Setting it to true before the launch
                // makes further calls do nothing while it stays true. The block receives the title
                // callback and this same flag state.
                if (!(firstNotNull.value as Boolean)) {
                    firstNotNull.value = true
                    val block = DelayedResetLambda(
                        title as () -> Any?,
                        firstNotNull,
                        null
                    )
                    M_2.q(checker as kotlinx.coroutines.CoroutineScope, null, null, block, 3)
                }
                Unit
            }
            10 -> {
                // Hands the case's update args to the callback first, then logs the analytics
                // event with a null first argument.
                val args = (rowElement as OverdueCaseContent).args
                (checker as (CaseUpdatesArgs) -> Any?).invoke(args)
                (title as StoryScreenTracker).analytics.logEvent(null, "overdue_see_updates_tapped")
                Unit
            }
            11 -> CachedConfigurationProvider.c(checker as d2_2?, title as String?, rowElement)
            12 -> {
                val firstNotNull = checker as JalneVoClicks
                // The value may be any Number. It is rounded to the nearest Int, with halves going
                // up, so 12.5 becomes 13 and 12.4 becomes 12. A NaN value makes roundToInt throw.
                val amount = ((title as MutableState<*>).value as Number).toFloat().roundToInt()
                val secondNotNull = rowElement as BuyActions

                firstNotNull.onConfirmClick(amount, secondNotNull)
                Unit
            }
            13 -> {
                val firstNotNull = Rect()
                val secondNotNull = Rect()

                (checker as EditText).getGlobalVisibleRect(firstNotNull)
                (rowElement as View).getGlobalVisibleRect(secondNotNull)
                // The callback fires when the two visible rects overlap or when the EditText's
                // bottom lies below the view's bottom. For example, an EditText bottom of 900 and
                // a view top of 800 pass 900 − 800 + 24 = 124.
                val isBelow = firstNotNull.bottom > secondNotNull.bottom

                if (Rect.intersects(firstNotNull, secondNotNull) || isBelow) {
                    (title as (Int) -> Any?).invoke(firstNotNull.bottom - secondNotNull.top + 24)
                }
                Unit
            }
            14 -> {
                // Hint ordinal 0 returns the title, which may be null. Ordinal 1 returns the
                // limit's minText and ordinal 2 its maxText; either gives "" when the limit is
                // null. Any higher ordinal throws NoWhenBranchMatchedException.
                val ordinal = ((rowElement as State<*>).value as AmountHint).ordinal
                if (ordinal != 0) {
                    val limit = checker as State<*>
                    when (ordinal) {
                        1 -> (limit.value as CurrencyLimit?)?.minText ?: ""
                        2 -> (limit.value as CurrencyLimit?)?.maxText ?: ""
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    title as String?
                }
            }
            15 -> {
                // Cases 15–17 share one shape: each passes its item together with the user from
                // the NotificationUiState to a two-argument callback.
                val user = (title as NotificationUiState).user
                (checker as (NotificationBanner, UserDO) -> Any?).invoke(rowElement as NotificationBanner, user)
                Unit
            }
            16 -> {
                val user = (title as NotificationUiState).user
                (checker as (Notice, UserDO) -> Any?).invoke(rowElement as Notice, user)
                Unit
            }
            17 -> {
                val user = (title as NotificationUiState).user
                (checker as (NotificationCampaignItem, UserDO) -> Any?).invoke(rowElement as NotificationCampaignItem, user)
                Unit
            }
            18 -> {
                val controller = navControllerOf(checker as LoansManagePortfoliosFragment)
                navigateTo(controller, ActionToStrategyCreation(rowElement as StrategyCreationArgs, title as String))
                Unit
            }
            else -> {
                (checker as MutableState<Any?>).value = false
                (rowElement as (LabeledItem?) -> Any?).invoke(title as LabeledItem?)
                Unit
            }
        }
    }
}

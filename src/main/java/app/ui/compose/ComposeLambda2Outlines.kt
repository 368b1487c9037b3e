// Moved aside from ComposeLambda2.kt, unchanged, and not in the build: the kinds that nothing in the tree builds (only
// kind 9, the past ETF order sheet, is built, by EtfOrdersHistoricalDetailsFragment). They call screens and composables
// that exist nowhere or under other shapes (TutorialPage/TutorialClicks, StartInvestScreen, BondsProfitBreakdownSheet,
// WalletComposables.BondsSuitabilityWarning, DepositScreens.RealEstateSuitabilityWarning, the card and manual deposit
// contents, NavigationButtons, the prohibited-country sheets, WelcomeUi.StoryWelcome), the merged DelegatingFunction0
// and ContextDismissAction holders, or call Kotlin composables without a composable context.

package app.ui.compose

import S0.L_2
import T.l2_2
import W0.k_2
import account.AccountRemovalContent
import app.ui.adapters.SwitchFunction0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.bonds.BondsSuitabilityWarningFragment
import com.pritatec.account.ui.removal.AccountRemovalActivity
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreenArgs
import com.pritatec.core.utils.ext.DelegatingFunction0
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragmentArgs
import com.pritatec.estate.ui.main.RealEstateMainFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragmentArgs
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsScreen
import com.pritatec.etfs.ui.invest.buy.LanviLioActionHandler
import com.pritatec.etfs.ui.invest.buy.LanviLioFragment
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.deposit.card.DepositCardInitializer
import com.pritatec.money.ui.deposit.manual.DepositManualContent
import com.pritatec.money.ui.deposit.manual.DepositManualState
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesScreen
import com.pritatec.problem.payments.overdue.ui.updates.CaseUpdatesScreenArgs
import com.pritatec.residence.ui.live.ResidenceLiveDismissHandler
import com.pritatec.residence.ui.live.ResidenceLiveProhibitedFragment
import com.pritatec.residence.ui.tax.ResidenceTaxDismissAction
import com.pritatec.residence.ui.tax.ResidenceTaxProhibitedSheet
import com.pritatec.signup.ui.personal.CountryProhibitedSheet
import com.pritatec.signup.ui.personal.PersonalInfoDismissAction
import app.ui.common.ComposeHelpers2
import app.ui.common.NavigationActions
import common.NavigationButtons
import app.ui.common.NumberUtils
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import app.ui.common.WelcomeUi
import app.deposit.ui.DepositScreens
import dispatch.BondsProfitBreakdownSheet
import app.popup.PopupButton
import common.UiHelpers
import ui.info.InfoModel
import invest.StartInvestScreen
import app.strategy.nav.LabeledItem
import app.ui.realestate.RealEstateSuitabilityWarningFragment
import app.ui2.InvestmentScreenContent
import app.story.analytics.StoryScreenTracker
import app.ui.theme.ThemeColors
import tutorial.ui.TutorialClickAction
import tutorial.ui.TutorialClicks
import tutorial.ui.TutorialPage
import tutorial.ui.TutorialUiState
import app.ui.DispatchLambda
import app.webview.AssessmentCompleteAction
import app.webview.SuitabilityWebComposeFragment
import app.work.WorkUtils


/**
 * Draws the screen picked by kind for the given target, casting target to the single type that
 * kind expects, so a target of another type throws ClassCastException at that cast. Most cases
 * first remember their callbacks, keyed on the target, so the same callback object is handed down
 * on every recomposition until a different target arrives. The function takes the active composer
 * and must run inside a composition, because every branch reads and writes that composer's slots
 * in a fixed order.
 */
private fun composeLambda2Outlines(target: Any, kind: Int, composer: Composer) {
        // Kinds 0, 2 to 8 and 10 to 18 have their own branches. Every other value, 1, 9, a
        // negative number or anything above 18, falls to else, where target must be a
        // StoryScreenTracker.
        when (kind) {
            0 -> {
                // Opens a replace group around one hand-written remember. Inside it, changed must
                // come before rememberedValue, since the composer hands out slots in call order
                // and the sequence must match on every recomposition.
                composer.startReplaceGroup(5004770)
                val fragment = target as DiversificationScoreInfoFragment
                // changed compares fragment with the value stored in this slot at the previous
                // composition and stores the new one. It is true on the first composition and
                // whenever a different fragment arrives.
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot that has never been written, so either condition
                // rebuilds the callback. On the first pass both are true and a new
                // ContextDismissAction is stored; on a later pass with the same fragment both are
                // false and the stored one is reused.
                if (fragmentChanged || remembered === Composer.Empty) {
                    remembered = ContextDismissAction(fragment, 1)
                    composer.updateRememberedValue(remembered)
                }
                // Unchecked cast of whatever the slot holds, so the object stored above must also
                // be a () -> Unit.
                val onDismiss = remembered as () -> Unit
                // Closes the group before the composable call, so InfoDialog's own groups are not
                // nested inside this remember group.
                composer.endReplaceGroup()
                // InfoDialog is a member of the fragment and receives the remembered dismiss
                // callback.
                fragment.InfoDialog(onDismiss, composer, 64)
            }
            // Same remember pattern as kind 0, but the stored callback takes one argument.
            2 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as BondsSuitabilityWarningFragment
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    // The 9 is an argument to DispatchLambda and is separate from this function's
                    // kind value.
                    remembered = DispatchLambda(fragment, 9)
                    composer.updateRememberedValue(remembered)
                }
                // The callback is typed as taking one nullable argument, so the object built above
                // must implement that shape.
                val action = remembered as (Any?) -> Unit
                composer.endReplaceGroup()
                // The warning composable gets only the remembered action; the fragment itself is
                // not passed on.
                WalletComposables.BondsSuitabilityWarning(action, composer, 0)
            }
            // Mirrors kind 2 for RealEstateSuitabilityWarningFragment, with a different integer
            // given to DispatchLambda.
            3 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as RealEstateSuitabilityWarningFragment
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    remembered = DispatchLambda(fragment, 20)
                    composer.updateRememberedValue(remembered)
                }
                val action = remembered as (Any?) -> Unit
                composer.endReplaceGroup()
                // Passes the remembered action to the composable; as in kind 2, the fragment is
                // not passed.
                DepositScreens.RealEstateSuitabilityWarning(action, composer, 0)
            }
            // Builds the tutorial from the activity's resources, then remembers two separate click
            // callbacks for it.
            4 -> {
                val context = target as TutorialActivity
                // The pages are rebuilt on every run of this case, not remembered, so each
                // composition fetches the four titles and texts again through getString and keeps
                // them in this fixed order.
                val pages = listOf(
                    TutorialPage(
                        R.drawable.il_tutorial_tax,
                        context.getString(R.string.tutorial_tax_title),
                        context.getString(R.string.tutorial_tax_text)
                    ),
                    TutorialPage(
                        R.drawable.il_tutorial_education,
                        context.getString(R.string.tutorial_no_tax_title),
                        context.getString(R.string.tutorial_no_tax_text)
                    ),
                    TutorialPage(
                        R.drawable.il_waving,
                        context.getString(R.string.tutorial_what_is_platform_title),
                        context.getString(R.string.tutorial_what_is_platform_text)
                    ),
                    TutorialPage(
                        R.drawable.il_education,
                        context.getString(R.string.tutorial_learn_platform_title),
                        context.getString(R.string.tutorial_learn_platform_text)
                    )
                )
                // A fresh TutorialUiState wrapping the page list is made on each composition.
                val uiState = TutorialUiState(pages)
                // Two back-to-back groups each call changed(context) because each group has its
                // own slot for the context. One shared check would shift the slot order the second
                // group reads.
                composer.startReplaceGroup(5004770)
                val contextChanged = composer.changed(context)
                var rememberedClose = composer.rememberedValue()
                if (contextChanged || rememberedClose === Composer.Empty) {
                    // The integer given to TutorialClickAction, 0 here and 1 below, is what tells
                    // the two remembered objects apart.
                    rememberedClose = TutorialClickAction(context, 0)
                    composer.updateRememberedValue(rememberedClose)
                }
                val onCloseClick = rememberedClose as () -> Unit
                composer.endReplaceGroup()
                // The second group repeats the first in full, so its slots stay in the same
                // positions on every recomposition.
                composer.startReplaceGroup(5004770)
                val contextChangedForAction = composer.changed(context)
                var rememberedAction = composer.rememberedValue()
                if (contextChangedForAction || rememberedAction === Composer.Empty) {
                    // Same activity, different integer, so this object differs from the close
                    // callback stored above.
                    rememberedAction = TutorialClickAction(context, 1)
                    composer.updateRememberedValue(rememberedAction)
                }
                val onActionClick = rememberedAction as () -> Unit
                composer.endReplaceGroup()
                // The callback from the first group becomes onCloseClick and the one from the
                // second becomes onActionClick.
                val clicks = TutorialClicks(
                    onCloseClick = onCloseClick,
                    onActionClick = onActionClick
                )
                // The tutorial composable gets the page state and both clicks.
                NumberUtils.Tutorial(uiState, clicks, composer, 0)
            }
            5 -> {
                // Kinds 5 onward pull part of their input from the target's arguments as well as
                // from its callbacks.
                val fragment = target as SuitabilityWebComposeFragment
                // product is read from the fragment's arguments on each composition, outside any
                // remember, so it always reflects the current arguments.
                val product = fragment.suitabilityArgs.product
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changed(fragment)
                var rememberedClose = composer.rememberedValue()
                if (fragmentChanged || rememberedClose === Composer.Empty) {
                    // Index 0 of AssessmentCompleteAction becomes onClose below.
                    rememberedClose = AssessmentCompleteAction(fragment, 0)
                    composer.updateRememberedValue(rememberedClose)
                }
                val onClose = rememberedClose as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val fragmentChangedForFinish = composer.changed(fragment)
                var rememberedFinish = composer.rememberedValue()
                if (fragmentChangedForFinish || rememberedFinish === Composer.Empty) {
                    // Index 1 becomes onFinish, in a separate group keyed on the same fragment.
                    rememberedFinish = AssessmentCompleteAction(fragment, 1)
                    composer.updateRememberedValue(rememberedFinish)
                }
                val onFinish = rememberedFinish as () -> Unit
                composer.endReplaceGroup()
                // The product and both remembered callbacks go to StartInvestScreen.
                StartInvestScreen(
                    product = product,
                    onClose = onClose,
                    onFinish = onFinish,
                    composer,
                    0
                )
            }
            // The close callback here is a plain lambda rather than a holder class, remembered in
            // the same way.
            6 -> {
                composer.startReplaceGroup(5004770)
                val screen = target as BondsProfitBreakdownScreen
                val screenChanged = composer.changed(screen)
                var rememberedClose = composer.rememberedValue()
                if (screenChanged || rememberedClose === Composer.Empty) {
                    // The lambda captures screen. Because it is rebuilt whenever changed(screen)
                    // is true, it never keeps calling navigateBack on a screen that is no longer
                    // current.
                    rememberedClose = { screen.navigateBack() }
                    composer.updateRememberedValue(rememberedClose)
                }
                val onClose = rememberedClose as () -> Unit
                composer.endReplaceGroup()
                // navArgs.value is read on each composition; the cast throws if the arguments are
                // of another type.
                val screenArgs = screen.navArgs.value as BondsProfitBreakdownScreenArgs
                val args = screenArgs.args
                composer.startReplaceGroup(5004770)
                val screenChangedForRetry = composer.changed(screen)
                var rememberedRetry = composer.rememberedValue()
                if (screenChangedForRetry || rememberedRetry === Composer.Empty) {
                    // The retry callback expects an InfoModel and throws on any other argument. It
                    // shows a popup with the model's title and message and one button whose text
                    // comes from a string resource looked up by numeric id through the screen's
                    // activity.
                    rememberedRetry = { arg: Any? ->
                        val info = arg as InfoModel
                        val activity = screen.requireActivity()
                        val buttonText = activity.getString(2132018972)
                        val buttonAction = com.google.android.gms.internal.mlkit_vision_common.a_2.e<androidx.appcompat.app.AppCompatDialog>(buttonText, "getString(...)")
                        UiHelpers.showPopup(activity, info.title, info.message, PopupButton(buttonText, buttonAction), null, true, null, false)
                    }
                    // Stored in its own slot, apart from the close lambda, so each callback is
                    // rebuilt only when the screen changes.
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as (Any?) -> Unit
                composer.endReplaceGroup()
                // Arguments go in the order close, args, retry.
                BondsProfitBreakdownSheet(onClose, args, onRetry, composer, 0)
            }
            // Same shape as kind 6, except that close is a DelegatingFunction0 built from the
            // fragment instead of a lambda.
            7 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as RealEstateProfitBreakdownFragment
                val fragmentChanged = composer.changed(fragment)
                var rememberedClose = composer.rememberedValue()
                if (fragmentChanged || rememberedClose === Composer.Empty) {
                    // The 5 is an argument to DelegatingFunction0; kinds 8 and 13 pass other
                    // integers to the same class.
                    rememberedClose = DelegatingFunction0(fragment, 5)
                    composer.updateRememberedValue(rememberedClose)
                }
                val onClose = rememberedClose as () -> Unit
                composer.endReplaceGroup()
                // The fragment's arguments are read and cast on each composition, as in kind 6.
                val fragmentArgs = fragment.navArgs.value as RealEstateProfitBreakdownFragmentArgs
                val args = fragmentArgs.args
                composer.startReplaceGroup(5004770)
                val fragmentChangedForRetry = composer.changed(fragment)
                var rememberedRetry = composer.rememberedValue()
                if (fragmentChangedForRetry || rememberedRetry === Composer.Empty) {
                    // Builds the same popup as kind 6, but takes the activity from this fragment.
                    rememberedRetry = { arg: Any? ->
                        val info = arg as InfoModel
                        val activity = fragment.requireActivity()
                        val buttonText = activity.getString(2132018972)
                        val buttonAction = com.google.android.gms.internal.mlkit_vision_common.a_2.e<androidx.appcompat.app.AppCompatDialog>(buttonText, "getString(...)")
                        UiHelpers.showPopup(activity, info.title, info.message, PopupButton(buttonText, buttonAction), null, true, null, false)
                    }
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as (Any?) -> Unit
                composer.endReplaceGroup()
                // The remembered close and retry callbacks go to RealEstateProfitBreakdown along
                // with the args taken from navArgs.
                InvestmentScreenContent.RealEstateProfitBreakdown(
                    onClose = onClose,
                    args = args,
                    onRetry = onRetry,
                    composer,
                    0
                )
            }
            // Only one callback is remembered here, and it is passed as the screen's refresh
            // action.
            8 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as RealEstateMainFragment
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    // This DelegatingFunction0 gets the integer 7, keyed on the
                    // RealEstateMainFragment.
                    remembered = DelegatingFunction0(fragment, 7)
                    composer.updateRememberedValue(remembered)
                }
                val onRefresh = remembered as () -> Unit
                composer.endReplaceGroup()
                // RealEstateMain gets only the refresh callback.
                WorkUtils.RealEstateMain(onRefresh, composer, 0)
            }
            // Reads a value from the fragment before remembering a callback for it.
            10 -> {
                val fragment = target as LanviLioFragment
                // selectedOption.value is read each time this case runs, so BuyContent gets the
                // value current at that composition.
                val selectedOption = fragment.selectedOption.value
                composer.startReplaceGroup(5004770)
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    remembered = LanviLioActionHandler(fragment, 2)
                    composer.updateRememberedValue(remembered)
                }
                val onAction = remembered as () -> Unit
                composer.endReplaceGroup()
                // BuyContent is a member of the fragment and gets the selection and the remembered
                // action.
                fragment.BuyContent(selectedOption, onAction, composer, 0)
            }
            // A single remembered callback, passed as the deposit card's initializer.
            11 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as DepositCardFragment
                val fragmentChanged = composer.changed(fragment)
                var remembered = composer.rememberedValue()
                if (fragmentChanged || remembered === Composer.Empty) {
                    // Built from the DepositCardFragment with the integer 1.
                    remembered = DepositCardInitializer(fragment, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onInit = remembered as () -> Unit
                composer.endReplaceGroup()
                // DepositCard gets only the remembered callback.
                UiComponents.DepositCard(onInit, composer, 0)
            }
            // Nothing is remembered and no group is opened; target is passed straight through.
            12 -> {
                val state = target as DepositManualState
                // The second cast narrows the state to its content form and throws for any other
                // subtype of DepositManualState.
                val content = state as DepositManualContent
                // The first argument is passed as null.
                NumberUtils.DepositManual(null, content, composer, 0)
            }
            // The uiState comes from the screen's navigation arguments rather than from a view
            // model.
            13 -> {
                val screen = target as CaseUpdatesScreen
                // Cast on each composition, so a different args type throws here.
                val args = screen.navArgs.value as CaseUpdatesScreenArgs
                val uiState = args.args.uiState
                composer.startReplaceGroup(5004770)
                val screenChanged = composer.changed(screen)
                var remembered = composer.rememberedValue()
                if (screenChanged || remembered === Composer.Empty) {
                    // Built from the screen with the integer 20, stored once per screen.
                    remembered = DelegatingFunction0(screen, 20)
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as () -> Unit
                composer.endReplaceGroup()
                // CaseUpdates gets the state from the arguments and the remembered back callback.
                WalletComposables.CaseUpdates(uiState, onBack, composer, 0)
            }
            // Kinds 14 to 16 follow one shape: two groups remember a dismiss holder at index 0 and
            // a retry holder at index 1, both keyed on the target, and pass a null uiState.
            14 -> {
                composer.startReplaceGroup(5004770)
                val fragment = target as ResidenceLiveProhibitedFragment
                val fragmentChanged = composer.changed(fragment)
                var rememberedDismiss = composer.rememberedValue()
                if (fragmentChanged || rememberedDismiss === Composer.Empty) {
                    // Index 0 becomes onDismiss.
                    rememberedDismiss = ResidenceLiveDismissHandler(fragment, 0)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val fragmentChangedForRetry = composer.changed(fragment)
                var rememberedRetry = composer.rememberedValue()
                if (fragmentChangedForRetry || rememberedRetry === Composer.Empty) {
                    // Index 1 becomes onRetry, in its own group and slot.
                    rememberedRetry = ResidenceLiveDismissHandler(fragment, 1)
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as () -> Unit
                composer.endReplaceGroup()
                // uiState is passed as null.
                NavigationButtons(
                    uiState = null,
                    onDismiss = onDismiss,
                    onRetry = onRetry,
                    composer,
                    0
                )
            }
            // Same shape as kind 14, with ResidenceTaxDismissAction built from the sheet.
            15 -> {
                composer.startReplaceGroup(5004770)
                val sheet = target as ResidenceTaxProhibitedSheet
                val sheetChanged = composer.changed(sheet)
                var rememberedDismiss = composer.rememberedValue()
                if (sheetChanged || rememberedDismiss === Composer.Empty) {
                    // Index 0 becomes onDismiss.
                    rememberedDismiss = ResidenceTaxDismissAction(sheet, 0)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val sheetChangedForRetry = composer.changed(sheet)
                var rememberedRetry = composer.rememberedValue()
                if (sheetChangedForRetry || rememberedRetry === Composer.Empty) {
                    // Index 1 becomes onRetry.
                    rememberedRetry = ResidenceTaxDismissAction(sheet, 1)
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as () -> Unit
                composer.endReplaceGroup()
                // Called with a null uiState, as in kinds 14 and 16.
                NavigationActions.ResidenceTaxProhibited(
                    uiState = null,
                    onDismiss = onDismiss,
                    onRetry = onRetry,
                    composer,
                    0
                )
            }
            // Same shape again, with PersonalInfoDismissAction built from CountryProhibitedSheet.
            16 -> {
                composer.startReplaceGroup(5004770)
                val sheet = target as CountryProhibitedSheet
                val sheetChanged = composer.changed(sheet)
                var rememberedDismiss = composer.rememberedValue()
                if (sheetChanged || rememberedDismiss === Composer.Empty) {
                    // Index 0 becomes onDismiss.
                    rememberedDismiss = PersonalInfoDismissAction(sheet, 0)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as () -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val sheetChangedForRetry = composer.changed(sheet)
                var rememberedRetry = composer.rememberedValue()
                if (sheetChangedForRetry || rememberedRetry === Composer.Empty) {
                    // Index 1 becomes onRetry.
                    rememberedRetry = PersonalInfoDismissAction(sheet, 1)
                    composer.updateRememberedValue(rememberedRetry)
                }
                val onRetry = rememberedRetry as () -> Unit
                composer.endReplaceGroup()
                // Called with a null uiState, like the two kinds above.
                ComposeHelpers2.CountryProhibited(
                    uiState = null,
                    onDismiss = onDismiss,
                    onRetry = onRetry,
                    composer,
                    0
                )
            }
            // One remembered back callback, built from the activity.
            17 -> {
                composer.startReplaceGroup(5004770)
                val activity = target as AccountRemovalActivity
                val activityChanged = composer.changed(activity)
                var remembered = composer.rememberedValue()
                if (activityChanged || remembered === Composer.Empty) {
                    // SwitchFunction0 gets the activity and the integer 26.
                    remembered = SwitchFunction0(activity, 26)
                    composer.updateRememberedValue(remembered)
                }
                val onNavigateBack = remembered as () -> Unit
                composer.endReplaceGroup()
                // The first argument is null; only the back callback is supplied.
                AccountRemovalContent.AccountRemoval(null, onNavigateBack, composer, 0)
            }
            // Draws a single label. Nothing is remembered here; the group only wraps the reads
            // needed to build the style.
            18 -> {
                val item = target as LabeledItem
                val label = item.label
                // This group uses a different key from the remember groups above, so its slots are
                // never confused with theirs.
                composer.startReplaceGroup(-1954772294)
                // Size and line height are given as sp(16) and sp(24) through
                // AccountRemovalContent.sp.
                val fontSize = AccountRemovalContent.sp(16)
                // borderColor takes the composer, so it is read within the group.
                val color = ThemeColors.borderColor(composer)
                val fontWeight = k_2.e
                val lineHeight = AccountRemovalContent.sp(24)
                // textStyle is built from the colour, size, weight and line height above, plus
                // fixed arguments.
                val textStyle = L_2(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                composer.endReplaceGroup()
                // borderColor is read a second time outside the group for the colour argument; the
                // label and textStyle go in beside fixed arguments.
                l2_2.b(
                    label, null, ThemeColors.borderColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composer, 0, 0, 65530
                )
            }
            else -> {
                // Every kind without a branch above reaches this cast, so target must be a
                // StoryScreenTracker.
                val tracker = target as StoryScreenTracker
                // The tracker is passed to StoryWelcome as is, with no remembered callbacks.
                WelcomeUi.StoryWelcome(tracker, composer, 0)
            }

        }
}

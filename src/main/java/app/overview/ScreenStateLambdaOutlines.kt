// Moved aside from ScreenStateLambda.kt (app.overview), unchanged, and not in the build: the constructors and
// branches of the composable kinds (0 PortfolioCreationScreen, 1 InvestmentStrategyChooser, 2 SliderSection,
// 3 renderProspectusScreen, 4 NotificationList, 6 OverdueCaseSection). Nothing in the tree builds these kinds;
// their composables exist nowhere under these names and forms. Only kind 5 (the overview's Content mapping) stays.

package app.overview

import androidx.compose.runtime.Composer
import runtime.ComposerUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.campaign.CampaignId
import app.chooser.ChooserModel
import app.pritatec.support.CurrencyFormatter as AmountFormatter
import app.invest.ui.renderProspectusScreen
import app.overdue.OverdueCaseSection
import overdue.OverdueContent
import app.overview2.AccountSwitchState
import app.overview2.AccountValue
import app.overview2.Bonds
import app.overview2.Content
import app.overview2.EtfsMaintenance
import app.overview2.EtfsValue
import app.overview2.ExpandedStateLambda
import app.overview2.InProcess
import app.overview2.KeepAvailable
import app.overview2.LoansActive
import app.overview2.LoansNeverInvested
import app.overview2.Money
import app.overview2.OverviewUiMapper
import app.overview2.OverviewViewModel
import app.overview2.ProductItem
import app.overview2.ProductPromo
import app.overview2.RealEstate
import app.overview2.Reserved
import app.overview2.MelviToMaintenance
import app.overview2.MelviToValue
import app.overview2.WelcomeVerificationStep
import app.prospectus.ProspectusState
import app.realestate.Slider2
import app.story.analytics.StoryScreenTracker
import theme.ResourceStringProvider
import app.token.TokenStream
import app.ui.common.NotificationList
import app.ui.common.SliderSection
import app.ui.common.isNotZero
import app.ui.common.toDangerNotificationItems
import ui.info.InfoModel
import app.ui2.InvestmentStrategyChooser
import app.ui2.PortfolioCreationScreen
import com.pritatec.R
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.core.ui.chooser.ChooserDialogArgs
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.account.model.AccountOverviewDO
import com.pritatec.data.account.model.isEuro
import com.pritatec.data.user.model.UserDO
import com.pritatec.data.user.model.notifications.NotificationAction
import com.pritatec.data.user.model.notifications.NotificationDO
import com.pritatec.data.user.model.notifications.NotificationLevel
import com.pritatec.data.user.model.notifications.NotificationType
import com.pritatec.data.user.model.notifications.Pages
import com.pritatec.data.user.model.notifications.getButton
import com.pritatec.data.user.model.notifications.iconRes
import com.pritatec.docs.ui.prospectus.ProspectusArgs
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.LoansArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import com.pritatec.notifications.campaign.NotificationCampaignItem
import com.pritatec.overview.ui.currency.statement.AccountStatementArgs
import com.pritatec.product.config.network.model.ProductConfigDO
import com.pritatec.verification.flow.network.model.VerificationStep
import com.pritatec.verification.flow.network.model.VerificationStepDO
import notification.Notice
import notification.NotificationUiState
import notification.UrlButton


/**
 * Carries one composable call as data. A constructor sets kind and fills the six untyped slots,
 * and invoke casts the slots back to the parameter types of the composable that kind selects and
 * calls it. The types are checked only by those casts, when invoke runs.
 */
private class ScreenStateLambdaOutlines {
    /**
     * Set once by a constructor and read only by invoke's when. The kind 0, 2, 3 and 6
     * constructors fix their own value, but the shared constructor stores whatever kind it is
     * given.
     */
    val kind: Int
    /**
     * The slots are Any? so that one class can hold six different argument lists. The name of a
     * slot says nothing about its type; the constructor that filled it decides that.
     */
    val subject: Any?
    val input: Any?
    val primary: Any?
    val secondary: Any?
    val extra: Any?
    val tertiary: Any?

    constructor(
        subject: BondDetailRow,
        input: Function0<*>,
        primary: Function1<*, *>,
        secondary: Function1<*, *>,
        extra: Function2<*, *, *>,
        tertiary: Function1<*, *>,
        flags: Int
    ) {
        // The slots are filled in the order PortfolioCreationScreen receives them in invoke:
        // subject, input, primary, secondary, extra, tertiary.
        kind = 0
        this.subject = subject
        this.input = input
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.tertiary = tertiary
    }

    /**
     * Field names here are slots, not meanings. invoke passes subject, secondary, primary, input,
     * tertiary, extra to renderProspectusScreen in that order, so reordering these assignments
     * changes which argument each value becomes.
     */
    constructor(
        subject: ProspectusArgs,
        secondary: ProspectusState,
        primary: Function1<*, *>,
        input: Function0<*>,
        tertiary: Function0<*>,
        extra: TokenStream,
        flags: Int
    ) {
        // input and tertiary are both Function0, so swapping them at the call site still compiles
        // but swaps the two callbacks the prospectus screen receives.
        kind = 3
        this.subject = subject
        this.secondary = secondary
        this.primary = primary
        this.input = input
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * Shared by kinds 1 and 4. input is Any? because kind 1 casts it to CardDepositReadyState and
     * kind 4 to NotificationUiState. Passing the wrong kind for the input type only fails, with a
     * ClassCastException, when invoke runs.
     */
    constructor(
        subject: Modifier,
        input: Any?,
        extra: Function2<*, *, *>,
        primary: Function1<*, *>,
        secondary: Function1<*, *>,
        tertiary: Function1<*, *>,
        flags: Int,
        kind: Int
    ) {
        // The caller chooses kind: 1 leads to InvestmentStrategyChooser and 4 to NotificationList.
        // Both take the slots in the same order, so only the input type and the target differ.
        this.kind = kind
        this.subject = subject
        this.input = input
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Four String slots in a row (subject, input, secondary, tertiary) reach SliderSection in that
     * order. A swap of two texts at the call site compiles and shows them in the wrong places.
     */
    constructor(
        subject: String,
        input: String,
        secondary: String,
        tertiary: String,
        extra: Slider2,
        primary: Function1<*, *>,
        flags: Int
    ) {
        kind = 2
        this.subject = subject
        this.input = input
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
        this.primary = primary
    }

    /**
     * Kind 6 has no case of its own in invoke; it is rendered by the else branch.
     */
    constructor(
        subject: OverdueContent,
        primary: Function1<*, *>,
        secondary: Function1<*, *>,
        extra: StoryScreenTracker,
        input: Function0<*>,
        tertiary: Function1<*, *>,
        flags: Int
    ) {
        // invoke hands these to OverdueCaseSection in the order subject, primary, secondary,
        // extra, input, tertiary, which matches the assignments below.
        kind = 6
        this.subject = subject
        this.primary = primary
        this.secondary = secondary
        this.extra = extra
        this.input = input
        this.tertiary = tertiary
    }

    /**
     * p1 must be the Composer of the running composition; p2 is never read. The casts to FunctionN
     * with Any? parameters are unchecked. A lambda of the wrong arity fails at the cast, but one
     * with wrong parameter types fails only when it is called.
     */
    fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Throws ClassCastException if p1 is not a Composer. The same cast opens every
                // branch.
                val composer = p1 as Composer
                PortfolioCreationScreen(
                    subject as BondDetailRow,
                    input as Function0<Unit>,
                    primary as Function1<Any?, Unit>,
                    secondary as Function1<Any?, Unit>,
                    extra as Function2<Any?, Any?, Unit>,
                    tertiary as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            // The slot order is the same as in kind 4; only the input's target type and the
            // composable differ.
            1 -> {
                val composer = p1 as Composer
                InvestmentStrategyChooser(
                    subject as Modifier,
                    input as CardDepositReadyState,
                    extra as Function2<Any?, Any?, Unit>,
                    primary as Function1<Any?, Unit>,
                    secondary as Function1<Any?, Unit>,
                    tertiary as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                // extra is cast to Slider2 and primary is its only callback; the four strings keep
                // the constructor's order.
                SliderSection(
                    subject as String,
                    input as String,
                    secondary as String,
                    tertiary as String,
                    extra as Slider2,
                    primary as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                // secondary is passed before primary and input here, so the argument position does
                // not follow the slot names.
                renderProspectusScreen(
                    subject as ProspectusArgs,
                    secondary as ProspectusState,
                    primary as Function1<Any?, Unit>,
                    input as Function0<Unit>,
                    tertiary as Function0<Unit>,
                    extra as TokenStream,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                // This is the only branch that passes 65 rather than 1 to updateChangedFlags.
                NotificationList(
                    subject as Modifier,
                    input as NotificationUiState,
                    extra as Function2<Any?, Any?, Unit>,
                    primary as Function1<Any?, Unit>,
                    secondary as Function1<Any?, Unit>,
                    tertiary as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(65)
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Reached by kind 6 and by any kind outside 0 to 4 that the shared constructor was
                // given. Either way, subject must be OverdueContent or the cast throws.
                OverdueCaseSection(
                    subject as OverdueContent,
                    primary as Function1<Any?, Unit>,
                    secondary as Function1<Any?, Unit>,
                    extra as StoryScreenTracker,
                    input as Function0<Unit>,
                    tertiary as Function1<Any?, Unit>,
                    composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
        }
        return Unit
    }
}

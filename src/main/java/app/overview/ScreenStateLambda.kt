/*
 * Turns one account overview and a notification list into the overview screen's Content. It uses
 * values captured at construction: the view model (for its mapper), the current account, every
 * account, the user, the product configuration and the verification step. The constructor stores
 * each of these as Any?, and invoke casts them back, so the object must be built through the typed
 * constructor and then called with an AccountOverviewDO and a list of NotificationDO. Invoke first
 * splits the overview-page notifications into notices, danger items and campaigns. It then formats
 * amounts with the mapper's currency formatter and picks the sections to fill from the user's
 * deposit and investment flags, the account currency, and the maintenance and suitability flags in
 * the product configuration.
 */
package app.overview

import app.campaign.CampaignId
import app.chooser.ChooserModel
import app.pritatec.support.CurrencyFormatter as AmountFormatter
import app.overview2.AccountSwitchState
import app.overview2.MelviToItem as ProductItem
import app.overview2.NotificationStateFilter as ExpandedStateLambda
import common.hasAmount as isNotZero
import app.overview2.AccountValue
import app.overview2.Bonds
import app.overview2.Content
import app.overview2.EtfsMaintenance
import app.overview2.EtfsValue
import app.overview2.InProcess
import app.overview2.KeepAvailable
import app.overview2.LoansActive
import app.overview2.LoansNeverInvested
import app.overview2.Money
import app.overview2.OverviewUiMapper
import app.overview2.OverviewViewModel
import app.overview2.ProductPromo
import app.overview2.RealEstate
import app.overview2.Reserved
import app.overview2.MelviToMaintenance
import app.overview2.MelviToValue
import app.overview2.WelcomeVerificationStep
import theme.ResourceStringProvider
import ui.info.InfoModel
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
import com.pritatec.data.user.model.notifications.button
import com.pritatec.data.user.model.notifications.iconRes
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
 * Function object shared by the overview screens. [kind] 5 maps the account overview and the
 * notifications to the screen [Content]. The composable kinds (0-4, 6) that nothing builds sit in
 * ScreenStateLambdaOutlines.kt, out of the build.
 */
@Suppress("UNCHECKED_CAST")
class ScreenStateLambda : (Any?, Any?) -> Any? {
    /** kind selects the branch in invoke; the constructor here fixes it at 5. */
    val kind: Int
    /**
     * These fields hold the constructor arguments without their types. Invoke relies on subject
     * being an OverviewViewModel, input an AccountDO, primary a List of AccountDO, secondary a
     * UserDO, tertiary a ProductConfigDO and extra a VerificationStepDO, and any cast that fails
     * throws ClassCastException.
     */
    val subject: Any?
    val input: Any?
    val primary: Any?
    val secondary: Any?
    val extra: Any?
    val tertiary: Any?

    constructor(
        subject: OverviewViewModel,
        input: AccountDO?,
        primary: List<AccountDO>,
        secondary: UserDO,
        tertiary: ProductConfigDO,
        extra: VerificationStepDO
    ) {
        kind = 5
        this.subject = subject
        this.input = input
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.extra = extra
    }

    /**
     * For kind 5, p1 is the AccountOverviewDO, p2 is the notification list, and the result is the
     * screen Content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            5 -> {
                // The cast of p2 is checked only against the erased List type, so an element that
                // is not a NotificationDO fails only later, when it is read as one.
                val accountOverview = p1 as AccountOverviewDO
                val notifications = p2 as List<NotificationDO>
                val mapper = (subject as OverviewViewModel).mapper as OverviewUiMapper
                // The current account is stored as nullable, but invoke requires it: a null input
                // throws NullPointerException here, before any part of the Content is built.
                val account = (input as AccountDO?)!!
                val accounts = primary as List<AccountDO>
                val user = secondary as UserDO
                val productConfig = tertiary as ProductConfigDO
                val verificationStep = extra as VerificationStepDO

                val accountStatementArgs = AccountStatementArgs(account.id, account.createdAt)
                val page = Pages.OVERVIEW
                // This object is called with each notice's id, and its result fills the last
                // Notice argument. Danger items get a separate object built from the same mapper
                // with 1.
                val isExpanded = ExpandedStateLambda(mapper, 0)
                // A notification becomes a notice only if its level is NOTICE, WARNING or INFO and
                // its pages include OVERVIEW; any other level never becomes a notice.
                val notices = notifications
                    .filter { notification ->
                        notification.type in listOf(NotificationLevel.NOTICE, NotificationLevel.WARNING, NotificationLevel.INFO) &&
                            notification.pages.any { it == page }
                    }
                    .map { notification ->
                        val button = notification.buttons.firstOrNull {
                            // Only the first LINK or BUTTON entry is used. When there is none, the
                            // UrlButton gets empty text and url and a null action.
                            it.type in listOf(NotificationType.LINK, NotificationType.BUTTON)
                        }
                        val text = button?.text
                        val url = button?.url
                        val urlButton = UrlButton(text ?: "", url ?: "", button?.action)
                        // After mapping, notices whose chosen button action is OPEN_SA are
                        // dropped; a notice without a button has a null action and is kept.
                        Notice(
                            notification.id,
                            notification.title,
                            notification.description,
                            urlButton,
                            notification.dismissable,
                            true,
                            isExpanded(notification.id)
                        )
                    }
                    .filter { it.urlBtn?.action != NotificationAction.OPEN_SA }
                // Danger items are taken from the same full notification list and the same page,
                // through toDangerNotificationItems.
                val dangerNotifications = toDangerNotificationItems(notifications, page, ExpandedStateLambda(mapper, 1))
                val campaigns = notifications
                    .mapNotNull { notification ->
                        if (notification.type == NotificationLevel.CAMPAIGN && notification.pages.any { it == page }) {
                            // Ids are matched exactly against three known values, and any other
                            // campaign id still yields an item marked CampaignId.UNKNOWN. Campaign
                            // items read notification.button directly instead of searching the
                            // buttons by type, and a missing button gives an empty url and a null
                            // action.
                            val campaignId = when (notification.id) {
                                "campaign_refer_a_friend" -> CampaignId.RAF
                                "recap" -> CampaignId.RECAP
                                "campaign_crowdfunding" -> CampaignId.CROWDFUNDING
                                else -> CampaignId.UNKNOWN
                            }
                            NotificationCampaignItem(
                                campaignId,
                                notification.id,
                                notification.title,
                                notification.description,
                                notification.button?.url ?: "",
                                notification.dismissable,
                                notification.colorHex,
                                notification.button?.action,
                                notification.icon.iconRes()
                            )
                        } else {
                            null
                        }
                    }
                    // The German referral campaign is only shown to users from Germany.
                    .filterNot {
                        // The country code is compared ignoring case, so "DE" and "de" both keep
                        // the item; for any other code only the item with this identifier is
                        // removed, and every other campaign passes.
                        !user.countryCode.equals("de", ignoreCase = true) && it.identifier == "refer_friend_de_2024_jan"
                    }
                val notificationUiState = NotificationUiState(user, notices, dangerNotifications, campaigns)

                val loansNeverInvestedArgs = LoansNeverInvestedArgs(account.id)
                val formatter: AmountFormatter = mapper.currencyFormatter
                // Minimum buy amounts for the promo are formatted as whole amounts in the currency
                // stored with each minimum, not in the account currency.
                val bondsMinAmount = formatter.formatWholeAmount(
                    productConfig.zalviZa.minBuyAmount.amount,
                    productConfig.zalviZa.minBuyAmount.currency
                )
                val bondsArgs = BondsArgs(account.id, productConfig.zalviZa)
                val etfsArgs = EtfsArgs(account.id, productConfig.etfConfig)
                // The promo yield uses formatPercent called on the AmountFormatter type itself,
                // not on the mapper's formatter instance.
                val melviToYield = AmountFormatter.formatPercent(productConfig.melviToConfig.promoYield)
                val melviToArgs = MelviToArgs(account.id, account.currency, productConfig.melviToConfig)
                val realEstateMinAmount = formatter.formatWholeAmount(
                    productConfig.realEstateConfig.minBuyAmount.amount,
                    productConfig.realEstateConfig.minBuyAmount.currency
                )
                val realEstateArgs = RealEstateArgs(account.id, productConfig.realEstateConfig)
                var productPromo: ProductPromo? = ProductPromo(
                    loansNeverInvestedArgs,
                    bondsMinAmount,
                    bondsArgs,
                    etfsArgs,
                    melviToYield,
                    melviToArgs,
                    realEstateMinAmount,
                    realEstateArgs
                )
                // The promo is only shown while no suitability test is filled and no non-euro account holds money.
                if (!user.suitability.loans.filled && !productConfig.zalviZa.suitability.filled &&
                    !productConfig.realEstateConfig.suitability.filled && !productConfig.etfConfig.suitability.filled
                ) {
                    // Example: with all four tests unfilled, a euro account plus a non-euro
                    // account whose available amount is zero keeps the promo; if that non-euro
                    // account holds any available amount, the promo becomes null. Euro accounts
                    // are not checked at all.
                    if (accounts.filter { !it.isEuro() }.any { isNotZero(it.available.amount) }) {
                        productPromo = null
                    }
                } else {
                    productPromo = null
                }

                val totalValue = formatter.formatCurrencyAmount(accountOverview.total.value)
                // A single account gives false here, but chooser args are still built. Each
                // ChooserModel is marked selected when its account equals the current one.
                val hasMultipleAccounts = accounts.size > 1
                val chooserArgs = ChooserDialogArgs.createForCurrency(
                    accounts.map { ChooserModel(it == account, it.currency, null) }
                )
                val accountValue = AccountValue(totalValue, AccountSwitchState(hasMultipleAccounts, chooserArgs))
                // The total value, like the money block below, is passed only after the user has
                // deposited; before that Content gets null.
                val shownAccountValue = if (user.hasDeposited) accountValue else null

                val available = formatter.formatCurrencyAmount(accountOverview.total.available)
                val reservedValue = formatter.formatCurrencyAmount(accountOverview.total.reserved)
                val strings = mapper.strings as ResourceStringProvider
                val reservedInfo = InfoModel(
                    strings.getString(R.string.WELCOME_MESSAGE_TITLE_RESERVED),
                    strings.getString(R.string.WELCOME_MESSAGE_TEXT_RESERVED)
                )
                val reserved = Reserved(reservedValue, reservedInfo)
                // Reserved is kept only for a euro account whose reserved amount is non-zero; a
                // non-euro account or a zero amount gives null.
                val shownReserved = if (!account.isEuro() || !isNotZero(accountOverview.total.reserved.amount)) null else reserved
                val inProcessValue = formatter.formatCurrencyAmount(accountOverview.total.inProcess)
                val inProcessInfo = InfoModel(
                    strings.getString(R.string.WELCOME_MESSAGE_TITLE_IN_PROCESS),
                    strings.getString(R.string.WELCOME_MESSAGE_TEXT_IN_PROCESS)
                )
                val inProcess = InProcess(inProcessValue, inProcessInfo)
                // In-process is kept for any currency as long as its amount is non-zero, while
                // keep-available is always part of Money.
                val shownInProcess = if (!isNotZero(accountOverview.total.inProcess.amount)) null else inProcess
                val keepAvailableArgs = KeepAvailableArgs(account.id, accountOverview.total.keepAvailable)
                val keepAvailableValue = formatter.formatCurrencyAmount(accountOverview.total.keepAvailable)
                val keepAvailableInfo = InfoModel(
                    strings.getString(R.string.OVERVIEW_KEEP_AVAILABLE_TITLE_LABEL),
                    strings.getString(R.string.OVERVIEW_POPUP_DESC_KEEP_AVAILABLE)
                )
                val keepAvailable = KeepAvailable(keepAvailableArgs, keepAvailableValue, keepAvailableInfo)
                val money = Money(available, shownReserved, shownInProcess, keepAvailable)
                val shownMoney = if (user.hasDeposited) money else null

                // Users with neither loan investments nor investor strategies get the
                // never-invested item, and anyone with either flag gets the active item. Loans is
                // therefore never null, unlike the other product items.
                val loans: ProductItem = if (!user.hasInvestedInLoans && !user.hasInvestorStrategies) {
                    LoansNeverInvested(
                        accountOverview.loans.value.amount,
                        formatter.formatCurrencyAmount(accountOverview.loans.value),
                        LoansNeverInvestedArgs(account.id)
                    )
                } else {
                    LoansActive(
                        accountOverview.loans.value.amount,
                        formatter.formatCurrencyAmount(accountOverview.loans.value),
                        LoansArgs(account)
                    )
                }

                val etf = accountOverview.etf
                val etfArgs = EtfsArgs(account.id, productConfig.etfConfig)
                val etfValue = formatter.formatCurrencyAmount(etf.value)
                // The maintenance flag replaces the value item with a maintenance item that
                // carries only the args. Either choice is then discarded for a non-euro account.
                var etfItem: ProductItem? = if (productConfig.etfConfig.maintenance) {
                    EtfsMaintenance(etfArgs)
                } else {
                    EtfsValue(etf.value.amount, etfValue, etfArgs)
                }
                if (!account.isEuro()) {
                    etfItem = null
                }

                var bonds: Bonds? = Bonds(
                    accountOverview.bonds.value.amount,
                    formatter.formatCurrencyAmount(accountOverview.bonds.value),
                    BondsArgs(account.id, productConfig.zalviZa)
                )
                // Bonds has no maintenance variant and is kept only for euro accounts.
                if (!account.isEuro()) {
                    bonds = null
                }

                val melviTo = accountOverview.melviTo
                val melviToValue = formatter.formatCurrencyAmount(melviTo.value)
                val melviToItemArgs = MelviToArgs(account.id, account.currency, productConfig.melviToConfig)
                // Same maintenance choice as for ETFs; the euro check follows on the next line
                // instead of reassigning the variable.
                val melviToItem: ProductItem = if (productConfig.melviToConfig.maintenance) {
                    MelviToMaintenance(melviToItemArgs)
                } else {
                    MelviToValue(melviTo.value.amount, melviToValue, melviToItemArgs)
                }
                val shownMelviTo = if (account.isEuro()) melviToItem else null

                val realEstate = RealEstate(
                    accountOverview.realEstate.value.amount,
                    formatter.formatCurrencyAmount(accountOverview.realEstate.value),
                    RealEstateArgs(account.id, productConfig.realEstateConfig)
                )
                // Real estate, like melviTo, is passed only for a euro account.
                val shownRealEstate = if (account.isEuro()) realEstate else null

                val nextStep = verificationStep.nextStep
                // A welcome step is computed only for users who have not deposited, and after a
                // deposit it is always null. Example: AML_PEP gives VERIFY_IDENTITY, COMPLETED
                // gives ADD_CASH and UNKNOWN gives null.
                val welcomeVerificationStep = if (!user.hasDeposited) {
                    // This when is an expression without else, so it must list every
                    // VerificationStep entry; adding an entry to that enum stops this from
                    // compiling until it is mapped here.
                    when (nextStep) {
                        VerificationStep.COMPANY,
                        VerificationStep.RESIDENCE_LIVE,
                        VerificationStep.RESIDENCE_TAX,
                        VerificationStep.GARSAVEX,
                        VerificationStep.GARSAVEX_RESEND,
                        VerificationStep.LOANS_TERMS_CONFIRMATION,
                        VerificationStep.AML_PEP,
                        VerificationStep.AML_SOURCE_OF_FUNDS,
                        VerificationStep.AML_ECONOMIC_ACTIVITY,
                        VerificationStep.AML_MONTHLY_TURNOVER -> WelcomeVerificationStep.VERIFY_IDENTITY
                        VerificationStep.PENDING -> WelcomeVerificationStep.IDENTITY_VERIFICATION_PENDING
                        VerificationStep.PROOF_OF_RESIDENCE -> WelcomeVerificationStep.IDENTITY_VERIFICATION_REQUIRE_DOCUMENTS
                        VerificationStep.COMPLETED -> WelcomeVerificationStep.ADD_CASH
                        VerificationStep.UNKNOWN -> null
                    }
                } else {
                    null
                }
                // Content takes its arguments by position, so this order must match its
                // constructor. Each section set to null above is passed through as null.
                return Content(
                    accountStatementArgs,
                    notificationUiState,
                    welcomeVerificationStep,
                    shownAccountValue,
                    shownMoney,
                    productPromo,
                    loans,
                    etfItem,
                    bonds,
                    shownMelviTo,
                    shownRealEstate,
                    false
                )
            }
            else -> error("ScreenStateLambda kind $kind is not built")
        }
    }
}

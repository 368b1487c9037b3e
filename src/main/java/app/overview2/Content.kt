/*
 * Holds the overview screen's state as one immutable value. It carries the account statement
 * arguments, the notification state, and optional blocks for welcome verification, account value,
 * the money breakdown, the product promo and five product sections. Only loans is required, so a
 * Content always has at least one product section. sortedSections() gathers the non-null product
 * fields into a list and orders them with ScoreComparator. The welcome, value, money and promo
 * blocks stay outside that ordering and are read from their own properties. The companion's SAMPLE
 * supplies a fully filled instance built from mock and fixture data.
 */
package app.overview2

import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.core.ui.chooser.ChooserDialogArgs
import com.pritatec.data.common.model.Currency
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.LoansArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import com.pritatec.money.keep.available.ui.KeepAvailableArgs
import com.pritatec.overview.ui.currency.statement.AccountStatementArgs
import com.pritatec.product.config.ZalviZa
import com.pritatec.product.config.EtfConfig
import com.pritatec.product.config.RealEstateConfig
import com.pritatec.product.config.MelviToConfig
import app.data.mock.MockUsers
import app.data.mock.SampleDataFixtures
import ui.info.InfoModel
import notification.NotificationUiState
import java.util.Date

/**
 * A missing block is expressed as null, and every optional block defaults to null. isRefreshing
 * overrides the BaseUiState flag and defaults to true, so an instance built with only the three
 * required fields reports a refresh in progress. loans is typed MelviToItem and cannot be null, so
 * sortedSections() never returns an empty list. For example, a Content with only loans set yields
 * a one-element list. As a data class, its equality and copy() cover all twelve properties,
 * including isRefreshing.
 */
data class Content(
    val accountStatementArgs: AccountStatementArgs,
    val notificationUiState: NotificationUiState,
    val welcomeVerificationStep: WelcomeVerificationStep? = null,
    val accountValue: AccountValue? = null,
    val money: Money? = null,
    val productPromo: ProductPromo? = null,
    val loans: MelviToItem,
    val etfs: MelviToItem? = null,
    val bonds: Bonds? = null,
    val melviTo: MelviToItem? = null,
    val realEstate: RealEstate? = null,
    override val isRefreshing: Boolean = true,
) : BaseUiState() {

    // Product sections that are present, in sorted order
    fun sortedSections() = listOfNotNull(
        loans,
        etfs,
        bonds,
        melviTo,
        realEstate
    ).sortedWith(ScoreComparator())

    /**
     * SAMPLE is a companion val, which Kotlin stores as a static field of Content. It is therefore
     * built when Content is first initialised, for instance by constructing any Content, and not
     * only when SAMPLE is read. The MockUsers and SampleDataFixtures lookups and the first() call
     * also run at that point. All five product sections are non-null in SAMPLE, so its
     * sortedSections() returns five items, in an order set by ScoreComparator. Its productPromo
     * holds "3.0%" while the MelviTo configs hold promoYield 4.0. Nothing ties these two values
     * together, so each must be edited on its own.
     */
    companion object {

        // Preview state with every optional section filled except welcomeVerificationStep. Date()
        // is read once at initialisation, so createdAt stays at that moment. first() throws if the
        // fixture has no accounts. The amount strings are written out by hand next to their raw
        // numbers, so changing one does not change the other. For example, 3500.0 and "€ 3500.00"
        // must be edited together. productPromo repeats the bonds, ETF, smart cash and real estate
        // configs from the sections above as separate instances, and isRefreshing is set to false.
        val SAMPLE = Content(
            accountStatementArgs = AccountStatementArgs(
                accountId = "20887",
                createdAt = Date()
            ),
            notificationUiState = NotificationUiState(
                user = MockUsers.mockUser,
                noticeList = emptyList(),
                campaignList = emptyList(),
                amlList = emptyList(),
            ),
            accountValue = AccountValue(
                accountSwitch = AccountSwitch(
                    enabled = true,
                    args = ChooserDialogArgs.createForCurrency(emptyList()),
                ),
                accountBalance = "€ 2785.60",
            ),
            money = Money(
                reserved = Reserved("€ 40.00",
                    InfoModel(
                        title = "Reserved info title",
                        message = "Reserved info message",
                    )
                ),
                inProcess = InProcess(
                    value = "€ 10.00",
                    info = InfoModel(
                        title = "InProcess info title",
                        message = "InProcess info message",
                    )
                ),
                keepAvailable = KeepAvailable(
                    args = KeepAvailableArgs(
                        accountId = "20887",
                        preSelectedAmount = Currency(0.0, "EUR")
                    ),
                    value = "€ 0.00",
                    info = InfoModel(
                        title = "Keep Available info title",
                        message = "Keep Available info message",
                    )
                ),
                cashAvailable = "€ 16.00"
            ),
            loans = LoansActive(
                valueAmount = 3500.0,
                value = "€ 3500.00",
                args = LoansArgs(
                    account = SampleDataFixtures.activeAccountResponse.accounts.first()
                ),
            ),
            etfs = EtfsValue(
                valueAmount = 1000.0,
                value = "€ 1000.00",
                args = EtfsArgs(
                    accountId = "fake account id",
                    config = EtfConfig(
                        etfPortfolioActivated = true,
                        etfBlocked = false,
                        etfRiskLevel = null,
                        minBuyAmount = Currency(50.0, "EUR")
                    )
                ),
            ),
            bonds = Bonds(
                valueAmount = 500.0,
                value = "€ 500.00",
                args = BondsArgs(
                    accountId = "fake account id",
                    config = ZalviZa(
                        minBuyAmount = Currency(50.0, "EUR"),
                        investmentWarningDisplayed = null,
                        hasInvested = false
                    )
                ),
            ),
            melviTo = MelviToValue(
                valueAmount = 0.0,
                value = "€ 0.00",
                args = MelviToArgs(
                    accountId = "fake account id",
                    currency = "EUR",
                    config = MelviToConfig(
                        isMelviToActivated = true,
                        isMelviToAvailable = true,
                        promoYield = 4.0,
                        currentYield = 3.78
                    )
                ),
            ),
            realEstate = RealEstate(
                valueAmount = 0.0,
                value = "€ 0.00",
                args = RealEstateArgs(
                    accountId = "fake account id",
                    config = RealEstateConfig(
                        minBuyAmount = Currency(50.0, "EUR"),
                        investmentWarningDisplayed = null,
                        hasInvested = false
                    )
                ),
            ),
            isRefreshing = false,
            productPromo = ProductPromo(
                loansArgs = LoansNeverInvestedArgs(
                    accountId = "fake account id"
                ),
                bondsMinInvestAmount = "€ 50",
                bondsArgs = BondsArgs(
                    accountId = "fake account id",
                    config = ZalviZa(
                        minBuyAmount = Currency(50.0, "EUR"),
                        investmentWarningDisplayed = null,
                        hasInvested = false
                    )
                ),
                etfsArgs = EtfsArgs(
                    accountId = "fake account id",
                    config = EtfConfig(
                        etfPortfolioActivated = true,
                        etfBlocked = false,
                        etfRiskLevel = null,
                        minBuyAmount = Currency(50.0, "EUR")
                    )
                ),
                melviToPromoYield = "3.0%",
                melviToArgs = MelviToArgs(
                    accountId = "fake account id",
                    currency = "EUR",
                    config = MelviToConfig(
                        isMelviToActivated = true,
                        isMelviToAvailable = true,
                        promoYield = 4.0,
                        currentYield = 3.78
                    )
                ),
                realEstateMinInvestAmount = "€ 50",
                realEstateArgs = RealEstateArgs(
                    accountId = "fake account id",
                    config = RealEstateConfig(
                        minBuyAmount = Currency(50.0, "EUR"),
                        investmentWarningDisplayed = null,
                        hasInvested = false
                    )
                ),
            )
        )
    }
}

package com.pritatec.overview.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import com.pritatec.bonds.ui.dashboard.breakdown.BondsProfitBreakdownScreen
import com.pritatec.bonds.ui.invest.BondBuyFragment
import com.pritatec.bonds.ui.invest.available.BondsAvailableFragment
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment
import com.pritatec.cash.ui.dashboard.MelviToDashboardFragment
import com.pritatec.estate.ui.dashboard.RealEstateDashboardFragment
import com.pritatec.estate.ui.dashboard.breakdown.RealEstateProfitBreakdownFragment
import com.pritatec.estate.ui.details.RealSoldaNexFragment
import com.pritatec.estate.ui.invest.RealEstateDepositFragment
import com.pritatec.estate.ui.invest.confirm.RealEstateDepositConfirmationFragment
import com.pritatec.estate.ui.schedule.RealEstatePaymentScheduleFragment
import com.pritatec.estate.ui.invest.available.RealEstateAvailableFragment
import com.pritatec.etfs.ui.dashboard.EtfsDashboardFragment
import com.pritatec.etfs.ui.dashboard.orders.historical.details.EtfOrdersHistoricalDetailsFragment
import com.pritatec.etfs.ui.invest.buy.BuyActions
import com.pritatec.etfs.ui.invest.buy.DynamicRebalancingBottomSheetFragment
import com.pritatec.etfs.ui.invest.buy.LanviLioFragment
import com.pritatec.etfs.ui.invest.buy.confirm.LanviLioConfirmationFragment
import com.pritatec.etfs.ui.invest.sell.JalneVoFragment
import com.pritatec.etfs.ui.invest.sell.confirm.JalneVoConfirmationFragment
import com.pritatec.etfs.ui.landing.TorraNoFragment
import com.pritatec.lei.ui.warning.enter.EnterLeiCodeFragment
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import app.popup.NoticeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.Order
import server.assessed
import server.call

/**
 * The Overview tab's product tiles, through App's graph, the Overview navigation graph and the screens' injectors
 * against the backend stand-in: the ETF tile opens the ETF main screen, which routes a user with no ETF portfolio to
 * the ETF landing; the smart cash tile opens the smart cash main screen, which routes a user who has put money into
 * smart cash to its dashboard; the real estate landing's "Get started" leads to the offers and an offer's details; from
 * the ETF dashboard a buy and a sale (each after its confirmation) reach the server; the bonds landing leads to the
 * bonds on offer.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductScreensTest : AppJobTest() {
    private fun nodes(view: View): List<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode.all() }
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup && view !is ViewRootForTest -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    private fun MainActivity.host(): NavHostFragment? = supportFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment?

    /** The top destination: the last dialog shown over the screen, else the screen. */
    private fun MainActivity.screen(): Fragment? = host()?.childFragmentManager?.fragments?.lastOrNull()

    private fun Fragment.root(): View? = view

    private fun MainActivity.screenTexts(): List<String> = screen()?.root()?.let { texts(it) }.orEmpty()

    /** Taps the clickable node around the first node of the top destination that [matches]. */
    private fun MainActivity.tap(matches: (SemanticsNode) -> Boolean) {
        var node: SemanticsNode? = nodes(screen()!!.root()!!).first(matches)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun MainActivity.tapText(text: String) = tap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun MainActivity.tapTag(tag: String) = tap { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun MainActivity.nodeTagged(tag: String) = screen()?.root()?.let { root -> nodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } } == true

    private fun user() = backend.server.state.users.values.single()

    /**
     * The user's orders, read under the stand-in's lock: its handler books the balance, the product and the order
     * together, and a read after this one sees all of them.
     */
    private fun orders() = synchronized(backend.server.state) { user().orders.toList() }

    /** A returning user who has put [amount] into the ETF portfolio, on the ETF dashboard from the Overview's tile. */
    private fun etfDashboard(amount: Double): MainActivity {
        returningUser(null)
        backend.server.call("POST", "v1/etf-portfolios/orders", mapOf("portfolioId" to 1, "orderType" to "BUY", "monetaryAmount" to amount),
            backend.session.getSessionState().accessToken)
        val activity = startMain()
        settleUntil("the overview's ETF tile") { activity.screenTexts().contains("ETFs") }
        activity.tapText("ETFs")
        settleUntil("the ETF dashboard", { activity.screen() to activity.screenTexts() }) { activity.screen() is EtfsDashboardFragment && activity.nodeTagged("buyButton") }
        return activity
    }

    /**
     * The user answers the suitability survey and locks it at the stand-in, as the web assessment does: every group
     * passed, or with [knowledge] "a" the knowledge group failed.
     */
    private fun passSuitability(knowledge: String = "b") {
        backend.server.assessed("ann@example.com", listOf(knowledge, "a", "a"))
    }

    /** The bonds on offer, from the Overview's bonds tile and the landing's "Get started". */
    private fun bondsAvailable(activity: MainActivity) {
        settleUntil("the overview's bonds tile") { activity.screenTexts().contains("Bonds") }
        activity.tapText("Bonds")
        settleUntil("the bonds landing", { activity.screen() to activity.screenTexts() }) { activity.nodeTagged("investButton") }
        activity.tapTag("investButton")
        settleUntil("the available bonds", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondsAvailableFragment && activity.screenTexts().size > 2 }
    }

    private fun MainActivity.type(text: String) = nodes(screen()!!.root()!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    @Test
    fun theEtfTileOpensTheEtfLandingForAUserWithNoEtfPortfolio() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's ETF tile") { activity.screenTexts().contains("ETFs") }

        activity.tapText("ETFs")
        settleUntil("the ETF landing") { activity.screen() is TorraNoFragment && activity.screenTexts().isNotEmpty() }
        println("ETF landing: " + activity.screenTexts())
    }

    @Test
    fun theSmartCashTileOpensTheDashboardOfAUserWithSmartCash() {
        returningUser(null)
        val token = backend.session.getSessionState().accessToken
        backend.server.call("POST", "v1/smart-cash/orders/deposit", mapOf("amount" to 40.0), token)
        val activity = startMain()
        settleUntil("the overview's smart cash tile") { activity.screenTexts().contains("Smart cash") }

        activity.tapText("Smart cash")
        settleUntil("the smart cash dashboard") { activity.screen() is MelviToDashboardFragment && activity.screenTexts().isNotEmpty() }
        println("Smart cash dashboard: " + activity.screenTexts())
    }

    @Test
    fun realEstateGetStartedReachesTheOffersAndAnOffersDetails() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's real estate tile") { activity.screenTexts().contains("Real estate") }

        activity.tapText("Real estate")
        settleUntil("the real estate landing", { activity.screen() to activity.screenTexts() }) { activity.screenTexts().contains("Get started") }
        activity.tapText("Get started")
        settleUntil("the real estate offers", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateAvailableFragment && activity.screenTexts().contains("Rental apartment") }
        activity.tapText("Rental apartment")
        settleUntil("the offer's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealSoldaNexFragment && activity.screenTexts().contains("Invest") }
    }

    @Test
    fun etfBuyWithAFixedSplitFromTheDashboardPlacesTheOrder() {
        val activity = etfDashboard(50.0)
        println("ETF dashboard: " + activity.screenTexts())
        activity.tapTag("buyButton")
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is Button && it.text == "Invest" }.performClick()
        settleUntil("the ETF buy", { activity.screen() to activity.screenTexts() }) { activity.screen() is LanviLioFragment && activity.nodeTagged("inputField") }
        // Dynamic rebalancing: the option row opens its sheet, where the user picks a fixed split.
        activity.tapText(activity.getString(2132017714))
        val fixed = activity.getString(BuyActions.Fixed.labelRes)
        val sheet = { activity.screen()!!.childFragmentManager.fragments.filterIsInstance<DynamicRebalancingBottomSheetFragment>().singleOrNull() }
        settleUntil("the rebalancing sheet") { sheet()?.view?.let { texts(it) }.orEmpty().contains(fixed) }
        tap(nodes(sheet()!!.requireView()).first { fixed in it.texts() })
        settleUntil("the fixed split chosen", { activity.screenTexts() }) { sheet() == null && activity.screenTexts().contains(fixed) }
        activity.type("50")
        activity.tapTag("nextButton")
        settleUntil("the buy's confirmation", { activity.screen() to activity.screenTexts() }) { activity.screen() is LanviLioConfirmationFragment && activity.nodeTagged("confirmButton") }
        activity.tapTag("confirmButton")
        settleUntil("the buy order at the server", { activity.screen() to activity.screenTexts() }) { orders().count { it.kind == "etf" } == 2 }
        assertEquals(0.0, user().account().balance, 0.001)
        assertEquals(false, user().orders.last().rebalancing)
        noticeClosed(activity)
    }

    @Test
    fun etfSellFromTheDashboardBooksTheShareBack() {
        val activity = etfDashboard(80.0)
        activity.tapTag("sellButton")
        settleUntil("the ETF sell", { activity.screen() to activity.screenTexts() }) { activity.screen() is JalneVoFragment && activity.nodeTagged("nextButton") }
        println("ETF sell: " + activity.screenTexts())
        activity.tapTag("nextButton")
        settleUntil("the sale's confirmation", { activity.screen() to activity.screenTexts() }) { activity.screen() is JalneVoConfirmationFragment && activity.nodeTagged("confirmButton") }
        println("ETF sell confirmation: " + activity.screenTexts())
        activity.tapTag("confirmButton")
        settleUntil("the sell order at the server", { activity.screen() to activity.screenTexts() }) { orders().any { it.kind == "etf" && it.amount < 0 } }
        assertEquals(100.0, user().account().balance, 0.001)
        noticeClosed(activity)
    }

    @Test
    fun bondsTileLeadsFromTheLandingToTheAvailableBonds() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the overview's bonds tile") { activity.screenTexts().contains("Bonds") }
        activity.tapText("Bonds")
        settleUntil("the bonds landing", { activity.screen() to activity.screenTexts() }) { activity.nodeTagged("investButton") }
        println("Bonds landing: " + activity.screen() + " " + activity.screenTexts())
        activity.tapTag("investButton")
        settleUntil("the available bonds", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondsAvailableFragment && activity.screenTexts().size > 2 }
        println("Bonds available: " + activity.screenTexts())
    }

    @Test
    fun aBondBoughtFromItsDetailsIsOrderedAtTheServer() = buyABond(v2 = false)

    /** The same purchase on the second bonds API (the remote bonds_v2 flag, here its local override), which warns of the secondary market. */
    @Test
    fun aBondBoughtThroughTheSecondBondsApiIsOrderedAtTheServer() = buyABond(v2 = true)

    private fun buyABond(v2: Boolean) {
        returningUser(null)
        backend.storage.putBoolean("bonds_v2_local", v2)
        backend.storage.putBoolean("bonds_v2_secondary_market_warning_local", true)
        passSuitability()
        val activity = startMain()
        bondConfirmation(activity, v2)
        activity.tapText("Confirm and invest")
        settleUntil("the bond order at the server", { activity.screen() to activity.screenTexts() }) { orders().any { it.kind == "bond" } }
        assertEquals(60.0, user().orders.single { it.kind == "bond" }.amount, 0.001)
        assertEquals(40.0, user().account().balance, 0.001)
        // The order's notice shows and the buy lands on the bonds dashboard.
        settleUntil("the bonds dashboard after the order", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondsDashboardFragment }
        noticeClosed(activity)
    }

    /** An order the server refuses (the bond sold out meanwhile) books nothing and leaves the confirmation for the amount. */
    @Test
    fun aBondOrderTheServerRefusesLeavesTheConfirmation() {
        returningUser(null)
        passSuitability()
        val activity = startMain()
        bondConfirmation(activity, false)
        backend.server.state.products.first { it.isin == "LV0000801234" && it.kind == "bond" }.available = 0.0
        activity.tapText("Confirm and invest")
        settleUntil("the bond buy again", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondBuyFragment }
        assertTrue(user().orders.none { it.kind == "bond" })
        assertEquals(100.0, user().account().balance, 0.001)
        noticeClosed(activity)
    }

    /** The first bond on offer ([v2]: its second API's listing), 60 on its buy screen, up to the confirmation. */
    /**
     * An order's notice (shown while the order is sent, then its outcome) closes itself two seconds after the app has
     * the server's answer: a test that ended before would leave that answer and the notice's timer to the screens' end.
     */
    private fun noticeClosed(activity: MainActivity) =
        settleUntil("the order's notice closed", { activity.screen() to activity.screenTexts() }) { activity.supportFragmentManager.fragments.none { it is NoticeDialogFragment } }

    private fun bondConfirmation(activity: MainActivity, v2: Boolean) {
        bondsAvailable(activity)
        // A natural person is not asked for a LEI code.
        assertTrue(!activity.nodeTagged("enterLeiCodeClick"))
        // The second API's listing of the bond follows the first API's in the list (the stand-in lists it on both).
        tap(nodes(activity.screen()!!.root()!!).last { it.config.getOrNull(SemanticsProperties.TestTag) == "LV0000801234" })
        settleUntil("the bond's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondDetailsFragment && activity.nodeTagged("investButton") }
        // The secondary market warning is a second-API bond's only.
        assertEquals(v2, activity.nodeTagged("secondaryMarketWarning"))
        activity.tapTag("investButton")
        settleUntil("the bond buy", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondBuyFragment && activity.nodeTagged("inputField") }
        activity.type("60")
        activity.tapTag("nextButton")
        settleUntil("the buy's confirmation", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondBuyConfirmationFragment && activity.screenTexts().contains("Confirm and invest") }
    }

    @Test
    fun theBondsDashboardOfAHolderLeadsToItsProfitBreakdownAndTheBondsDetails() {
        returningUser(null)
        backend.server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 70.0), backend.session.getSessionState().accessToken)
        // The order executed at its placing (the offer's cut-off passed): the bond is held.
        user().orders.replaceAll { Order(it.id, it.kind, it.product, it.accountId, it.amount, it.createdAt, it.createdAt) }
        val activity = startMain()
        settleUntil("the overview's bonds tile") { activity.screenTexts().contains("Bonds") }
        activity.tapText("Bonds")
        settleUntil("the bonds dashboard", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondsDashboardFragment && activity.screenTexts().contains("Baltic Lending") }
        println("Bonds dashboard: " + activity.screenTexts())
        assertTrue(activity.screenTexts().any { it.endsWith("70.00") } && "Scheduled" !in activity.screenTexts())
        // The total return opens its profit breakdown; the held bond its details.
        activity.tapText(activity.getString(2132018904))
        settleUntil("the bonds profit breakdown", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondsProfitBreakdownScreen && activity.screenTexts().isNotEmpty() }
        println("Bonds profit breakdown: " + activity.screenTexts())
        activity.host()!!.navController.popBackStack()
        settleUntil("the bonds dashboard again") { activity.screen() is BondsDashboardFragment && activity.nodeTagged("LV0000801234") }
        activity.tapTag("LV0000801234")
        settleUntil("the held bond's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondDetailsFragment && activity.screenTexts().contains("Baltic Lending") }
    }

    /** The first real estate offer's details, from the Overview's tile, the landing's "Get started" and the offers, once [button] shows. */
    private fun realEstateOffer(activity: MainActivity, button: String) {
        settleUntil("the overview's real estate tile") { activity.screenTexts().contains("Real estate") }
        activity.tapText("Real estate")
        settleUntil("the real estate landing", { activity.screen() to activity.screenTexts() }) { activity.screenTexts().contains("Get started") }
        activity.tapText("Get started")
        settleUntil("the real estate offers", { activity.screen() to activity.screenTexts() }) { activity.screenTexts().contains("Rental apartment") }
        activity.tapText("Rental apartment")
        settleUntil("the offer's $button", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealSoldaNexFragment && activity.nodeTagged(button) }
    }

    /** Real estate needs every suitability group passed (a failed one keeps the assessment's button); bonds only a locked survey. */
    @Test
    fun aFailedSuitabilityGroupKeepsRealEstateBehindTheAssessmentButNotBonds() {
        returningUser(null)
        passSuitability(knowledge = "a")
        val activity = startMain()
        realEstateOffer(activity, "suitabilityButton")
        assertTrue(!activity.nodeTagged("investButton"))
        activity.host()!!.navController.run { popBackStack(graph.startDestinationId, false) }
        bondsAvailable(activity)
        activity.tapTag("LV0000801234")
        settleUntil("the bond's invest button", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondDetailsFragment && activity.nodeTagged("investButton") }
    }

    @Test
    fun aRealEstateInvestmentConfirmedIsOrderedAtTheServer() {
        returningUser(null)
        passSuitability()
        val activity = startMain()
        realEstateOffer(activity, "investButton")
        activity.tapTag("investButton")
        settleUntil("the real estate deposit", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateDepositFragment && activity.nodeTagged("inputField") }
        activity.type("55")
        activity.tapTag("nextButton")
        settleUntil("the deposit's confirmation", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateDepositConfirmationFragment && activity.nodeTagged("confirmButton") }
        activity.tapTag("confirmButton")
        settleUntil("the real estate order at the server", { activity.screen() to activity.screenTexts() }) { orders().any { it.kind == "realEstate" } }
        assertEquals(55.0, user().orders.single { it.kind == "realEstate" }.amount, 0.001)
        settleUntil("the real estate dashboard", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateDashboardFragment && activity.screenTexts().contains("Rental apartment") }
        noticeClosed(activity)
    }

    @Test
    fun anEtfOrderOfTheHistoryOpensItsDetails() {
        val activity = etfDashboard(50.0)
        settleUntil("the finished orders", { activity.screenTexts() }) { activity.nodeTagged("historicalOrder") }
        activity.tapTag("historicalOrder")
        settleUntil("the order's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is EtfOrdersHistoricalDetailsFragment && activity.screenTexts().contains("Government bonds") }
        println("ETF order details: " + activity.screenTexts())
    }

    @Test
    fun anOffersPaymentScheduleShowsItsPayments() {
        returningUser(null)
        val activity = startMain()
        realEstateOffer(activity, "paymentsScheduleLabel")
        activity.tapTag("paymentsScheduleLabel")
        settleUntil("the payment schedule", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstatePaymentScheduleFragment && activity.screenTexts().size > 3 }
        println("Payment schedule: " + activity.screenTexts())
    }

    @Test
    fun theRealEstateDashboardOfAHolderLeadsToItsProfitBreakdownAndTheOffersDetails() {
        returningUser(null)
        backend.server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000850011", "amount" to 65.0), backend.session.getSessionState().accessToken)
        user().orders.replaceAll { Order(it.id, it.kind, it.product, it.accountId, it.amount, it.createdAt, it.createdAt) }
        val activity = startMain()
        settleUntil("the overview's real estate tile") { activity.screenTexts().contains("Real estate") }
        activity.tapText("Real estate")
        settleUntil("the real estate dashboard", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateDashboardFragment && activity.nodeTagged("LV0000850011") }
        println("Real estate dashboard: " + activity.screenTexts())
        activity.tapText(activity.getString(com.pritatec.estate.R.string.dashboard_card_app_title_total_return))
        settleUntil("the real estate profit breakdown", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealEstateProfitBreakdownFragment && activity.screenTexts().isNotEmpty() }
        activity.host()!!.navController.popBackStack()
        settleUntil("the real estate dashboard again") { activity.screen() is RealEstateDashboardFragment && activity.nodeTagged("LV0000850011") }
        activity.tapTag("LV0000850011")
        settleUntil("the held offer's details", { activity.screen() to activity.screenTexts() }) { activity.screen() is RealSoldaNexFragment && activity.screenTexts().contains("Rental apartment") }
    }

    @Test
    fun aScheduledBondOrderCancelledFromTheDashboardIsRefunded() = cancelAScheduledOrder("Bonds", "LV0000801234", BondsDashboardFragment::class.java, 2132018908)

    @Test
    fun aScheduledRealEstateOrderCancelledFromTheDashboardIsRefunded() =
        cancelAScheduledOrder("Real estate", "LV0000850011", RealEstateDashboardFragment::class.java, com.pritatec.estate.R.string.cancel_order)

    /** The order of [isin], scheduled, is cancelled from its dashboard (opened by the Overview's [tile]) after the popup's [confirm]. */
    private fun cancelAScheduledOrder(tile: String, isin: String, dashboard: Class<*>, confirm: Int) {
        returningUser(null)
        backend.server.call("PUT", "v1/note-series/orders", mapOf("isin" to isin, "amount" to 70.0), backend.session.getSessionState().accessToken)
        val activity = startMain()
        settleUntil("the overview's $tile tile") { activity.screenTexts().contains(tile) }
        activity.tapText(tile)
        settleUntil("the scheduled order", { activity.screen() to activity.screenTexts() }) { dashboard.isInstance(activity.screen()) && activity.nodeTagged("cancelButton") }
        activity.tapTag("cancelButton")
        // The popup shows on a later frame: until then the latest dialog may be an earlier one.
        fun confirmButton() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all()
            ?.firstOrNull { it is Button && it.text == activity.getString(confirm) }
        settleUntil("the cancel popup") { confirmButton() != null }
        confirmButton()!!.performClick()
        // The stand-in drops the order before it books the refund: both are read under its lock.
        settleUntil("the order cancelled at the server", { activity.screen() to activity.screenTexts() }) { synchronized(backend.server.state) { user().orders.isEmpty() } }
        assertEquals(100.0, user().account().balance, 0.001)
        settleUntil("the dashboard without the order", { activity.screenTexts() }) { !activity.nodeTagged("cancelButton") }
    }

    @Test
    fun aLegalEntityEntersItsLeiCodeFromTheBondsOnOffer() {
        returningUser(null)
        user().isLegal = true
        val activity = startMain()
        bondsAvailable(activity)
        settleUntil("the LEI code warning", { activity.screenTexts() }) { activity.nodeTagged("enterLeiCodeClick") }
        assertTrue(activity.screenTexts().contains("LEI code required"))
        activity.tapTag("enterLeiCodeClick")
        settleUntil("the LEI code entry", { activity.screen() to activity.screenTexts() }) { activity.screen() is EnterLeiCodeFragment && activity.nodeTagged("leiCodeInput") }
        activity.type("5493001KJTIIGC8Y1R12")
        activity.tapTag("confirmButton")
        settleUntil("the LEI code at the server", { activity.screen() to activity.screenTexts() }) { user().profile["leiCode"] == "5493001KJTIIGC8Y1R12" }
        noticeClosed(activity)
    }

    /** A bond's details ask a legal entity without a LEI code for it, ahead of the survey and funds checks. */
    @Test
    fun aBondsDetailsShowTheLeiNoticeInPlaceOfInvestingToALegalEntityWithoutLei() {
        returningUser(null)
        user().isLegal = true
        passSuitability()
        val activity = startMain()
        bondsAvailable(activity)
        tap(nodes(activity.screen()!!.root()!!).first { it.config.getOrNull(SemanticsProperties.TestTag) == "LV0000801234" })
        settleUntil("the bond's LEI notice", { activity.screen() to activity.screenTexts() }) { activity.screen() is BondDetailsFragment && activity.nodeTagged("enterLeiCodeClick") }
        assertTrue(!activity.nodeTagged("investButton"))
    }

    /** Below the minimum order, an offer's button tells of the missing funds and leads to the deposit dialog. */
    @Test
    fun anOfferAboveTheBalanceOpensTheDepositDialog() {
        returningUser(null)
        passSuitability()
        backend.server.call("PUT", "v1/note-series/orders", mapOf("isin" to "LV0000801234", "amount" to 60.0), backend.session.getSessionState().accessToken)
        val activity = startMain()
        realEstateOffer(activity, "addFundsButton")
        activity.tapTag("addFundsButton")
        val addFunds = activity.getString(com.pritatec.etfs.R.string.product_etf_bond_purchase_status_error_button_positive)
        ShadowDialog.getLatestDialog().window!!.decorView.all().first { it is Button && it.text == addFunds }.performClick()
        settleUntil("the deposit dialog", { activity.screen() }) { activity.screen() is DepositDialogFragment }
    }
}

package com.finance.investing.pritatec.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import api.ApiUrlProvider
import app.binding2.DepositBinding
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.bonds.ui.dashboard.BondsDashboardFragment
import com.pritatec.bonds.ui.invest.BondBuyFragment
import com.pritatec.bonds.ui.invest.confirm.BondBuyConfirmationFragment
import com.pritatec.bonds.ui.invest.details.BondDetailsFragment
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.login.auth.ui.tutorial.TutorialActivity
import com.pritatec.signup.ui.personal.CountryProhibitedSheet
import com.pritatec.money.ui.deposit.card.DepositCardEditAddressFragment
import com.pritatec.money.ui.deposit.card.DepositCardFragment
import com.pritatec.money.ui.depositPage
import com.pritatec.money.ui.moneyTab
import com.pritatec.money.ui.pick
import com.pritatec.money.ui.screen
import com.pritatec.money.ui.verified
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.assessed
import signupflow.SignupFlowDialogFragment

/** Jobs of the jobs list that no other job test ran from the start (README "Jobs and their tests"). */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class JobsMapTest : AppJobTest() {
    /**
     * The tutorial's sign-up dialog against its own stand-in: the e-mail step, then the personal details with the
     * country [pick]ed from the picker (the one preselected when null); [then] runs with the dialog and the stand-in.
     */
    private fun signup(pick: String?, then: (SignupFlowDialogFragment, BackendServer) -> Unit) {
        val server = BackendServer().start()
        var started: ActivityController<TutorialActivity>? = null
        try {
            app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
                .putString(ApiUrlProvider.KEY_API_URL, "http://localhost:${server.port}/").commit()
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
                .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
            val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).create().start().resume().also { started = it }.get()
            val flow = SignupFlowDialogFragment().also { it.show(tutorial.supportFragmentManager, null) }

            settleUntil("the e-mail step") { shown().any { it.id == R.id.signupEmailInput } }
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupEmailInput }.setText("new.user@example.com")
            next()
            settleUntil("the personal details step") { shown().any { it.id == R.id.signupFirstNameInput && it.isShown } }
            val country = shown().filterIsInstance<CountryInputView>().single()
            settleUntil("the countries", { country.countries }) { country.countries.isNotEmpty() && country.country != null }
            if (pick != null) {
                country.clickText(country.country!!.name)
                settleUntil("the country picker", { shown().flatMap { texts(it) } }) { shown().any { v -> pick in texts(v) && v !is CountryInputView } }
                shown().last { pick in texts(it) }.clickText(pick)
                settleUntil("$pick picked") { country.country?.name == pick }
            }
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupFirstNameInput }.setText("Ann")
            shown().filterIsInstance<EditText>().single { it.id == R.id.signupLastNameInput }.setText("Lee")
            shown().filterIsInstance<EditText>().single { it.id == R.id.create_password_field }.setText("Correct-horse1")
            next()
            then(flow, server)
        } finally {
            started?.pause()?.stop()?.destroy()
            server.stop()
        }
    }

    private fun shown(): List<View> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.all() }

    private fun next() = shown().filterIsInstance<PreloaderButton>().last { it.isShown }.all().filterIsInstance<Button>().single().performClick()

    /**
     * Sign-up as the tutorial's "Create account" opens it: the e-mail step, the personal details with the country
     * picked from the picker, and the legal step's agreement register the user at the stand-in, and the sign-up
     * graph goes on to the PIN setup.
     */
    @Test
    fun aSignupFromTheTutorialRegistersTheUserAndOpensThePinSetup() = signup("Latvia") { flow, server ->
        val host = flow.childFragmentManager.fragments.single() as NavHostFragment
        settleUntil("the legal step", { host.navController.currentDestination }) { host.navController.currentDestination?.id == R.id.signupLegalFragment }
        settleUntil("the legal step's button") { shown().any { it is PreloaderButton && it.isShown } }
        next()
        settleUntil("the PIN setup", { host.navController.currentDestination }) { host.navController.currentDestination?.id == R.id.pinCodeEnterFragment }
        val user = server.state.users.getValue("new.user@example.com")
        assertEquals(listOf(true, "Ann", "Lee", "LV"), listOf(user.registered, user.name, user.surname, user.country))
    }

    /** A citizenship the server doesn't take (the preselected United States) opens the prohibited-country sheet. */
    @Test
    fun aSignupWithAProhibitedCountryShowsTheProhibitedSheet() = signup(null) { flow, server ->
        settleUntil("the prohibited-country sheet", { flow.childFragmentManager.fragments }) {
            flow.childFragmentManager.all().any { it is CountryProhibitedSheet && it.view != null }
        }
        val host = flow.childFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        assertEquals(R.id.personalInfoFragment, host.navController.currentDestination?.id)
        assertEquals(null, server.state.users.getValue("new.user@example.com").password)
    }

    /**
     * The card deposit's billing address (its form's address row): the address sheet starts from the user's residence
     * address, and the street edited there is the form's billing address.
     */
    @Test
    fun theCardDepositsBillingAddressEditedOnItsSheetIsTheFormsAddress() {
        // The residence address as the app's residence step sends it (UserResidenceLiveDO).
        returningUser(null).verified().profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
        val activity = moneyTab()
        activity.depositPage().pick("Card", "1000")
        settleUntil("the card form", { activity.screen<DepositCardFragment>()?.texts() }) { activity.screen<DepositCardFragment>()?.bindingHolder != null }
        val form = activity.screen<DepositCardFragment>()!!
        val address = form.bindingHolder!!.toolbarSummary
        assertTrue(address.valueView.text.toString(), address.valueView.text.contains("Brivibas 1"))
        address.root.performClick()
        settleUntil("the address sheet") { activity.screen<DepositCardEditAddressFragment>()?.stateHolder != null }
        val sheet = activity.screen<DepositCardEditAddressFragment>()!!.binding as DepositBinding
        assertEquals(listOf("Riga", "Brivibas 1", "LV-1010"), listOf(sheet.repeatInput, sheet.amountInput, sheet.noteInput).map { it.text.toString() })
        sheet.amountInput.setText("Elizabetes 2")
        sheet.buttonSubmit.performClick()
        settleUntil("the edited address on the form", { address.valueView.text }) { address.valueView.text.contains("Elizabetes 2") }
        assertEquals("Elizabetes 2", form.savedAddress!!.street)
    }

    /** The Overview tab's top destination (a dialog destination included). */
    private fun MainActivity.top(): Fragment? = overviewHost()?.childFragmentManager?.fragments?.lastOrNull()

    private fun tagged(tag: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the last node of [screen] that [matches], once it shows. */
    private fun tapOn(what: String, screen: () -> Fragment?, matches: (SemanticsNode) -> Boolean) {
        settleUntil(what, { screen() to screen()?.texts() }) { screen()?.view?.let { v -> nodes(v).any(matches) } == true }
        tap(nodes(screen()!!.requireView()).last(matches))
    }

    private fun MainActivity.tapOn(what: String, matches: (SemanticsNode) -> Boolean) = tapOn(what, { top() }, matches)

    /**
     * A bond bought by a user whose suitability assessment failed a group (the server's investment warning): the
     * confirmation's "Confirm and invest" shows the suitability warning first, and agreeing to it places the order.
     */
    @Test
    fun aBondBoughtAfterAFailedSuitabilityGroupIsOrderedOnceItsWarningIsAccepted() {
        returningUser(null)
        // The assessment's answers locked at the stand-in, the knowledge group failed.
        backend.server.assessed("ann@example.com", listOf("a", "a", "a"))
        val activity = startMain()
        activity.tapOn("the overview's bonds tile") { "Bonds" in it.texts() }
        activity.tapOn("the bonds landing", tagged("investButton"))
        activity.tapOn("the available bond", tagged("LV0000801234"))
        settleUntil("the bond's details") { activity.top() is BondDetailsFragment }
        activity.tapOn("the bond's invest button", tagged("investButton"))
        settleUntil("the bond buy") { activity.top() is BondBuyFragment }
        val amountField: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.SetText) != null }
        settleUntil("the amount field") { nodes(activity.top()!!.requireView()).any(amountField) }
        nodes(activity.top()!!.requireView()).first(amountField).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("60"))
        activity.tapOn("the buy's next button", tagged("nextButton"))
        settleUntil("the buy's confirmation") { activity.top() is BondBuyConfirmationFragment }
        activity.tapOn("the confirmation's button") { "Confirm and invest" in it.texts() }

        val confirmation = activity.top()!!
        val orders = backend.server.state.users.values.single().orders
        tapOn("the suitability warning", { confirmation.childFragmentManager.findFragmentByTag("BondsSuitabilityWarningFragment") }, tagged("startButton"))
        settleUntil("the bond order at the server") { synchronized(backend.server.state) { orders.any { it.kind == "bond" } } }
        // The order's notice shows and the buy lands on the bonds dashboard.
        settleUntil("the bonds dashboard after the order", { activity.top() }) { activity.top() is BondsDashboardFragment }
    }
}

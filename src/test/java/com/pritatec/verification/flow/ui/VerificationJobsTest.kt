package com.pritatec.verification.flow.ui

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.taxnumber.TaxNumberFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.clickText
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.garsavex.sdk.internal.VerificationActivity
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.signup.ExpandableTextFieldView
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment
import com.pritatec.data.common.model.CountryModel
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.CountryDropDownView
import com.pritatec.dynamic.forms.ui.view.dropdown.countries.fragment.CountryDropDownFragment
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.GenericDropDownView
import com.pritatec.dynamic.forms.ui.view.dropdown.generic.fragment.GenericDropDownFragment
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceView
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.MultipleChoiceFragment
import com.pritatec.garsavex.ui.garsavex.GarsavexFragment
import com.pritatec.garsavex.ui.permissions.GarsavexRequestPermissionFragment
import com.pritatec.garsavex.ui.start.GarsavexLandingFragment
import com.pritatec.overview.ui.OverviewFragment
import com.pritatec.residence.ui.live.ResidenceLiveFragment
import com.pritatec.residence.ui.tax.ResidenceTaxFragment
import com.pritatec.residence.ui.tax.number.TaxNumberInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import server.Routes
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The verification jobs, through App's graph and the tabs' navigation graphs against the backend stand-in: the
 * Overview's notice runs an ID-verification session; the Money tab's verification flow runs the residence steps (the tax
 * residence row taking its number from its sheet) and the AML forms (each of their field kinds answered, or a form's
 * tertiary action answering it, each answer moving the flow on), and at the ID-verification step the landing shows
 * until the camera and microphone are granted.
 */
@Config(qualifiers = "w400dp-h2400dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class VerificationJobsTest : AppJobTest() {
    private inline fun <reified T : Fragment> MainActivity.screen(): T? =
        supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /** Taps the last node of [fragment]'s screen that shows [text] (a button after its title). */
    private fun tapText(fragment: Fragment, text: String) = tap(nodes(fragment.requireView()).last { text in it.texts() })

    @Test
    fun theOverviewsVerifyYourIdentityNoticeRunsAnIdVerificationSession() {
        returningUser(null)
        val activity = startMain()
        settleUntil("the verification notice", { activity.screen<OverviewFragment>()?.texts() }) {
            activity.screen<OverviewFragment>()?.texts()?.contains("Verify your identity") == true
        }

        tapText(activity.screen<OverviewFragment>()!!, "Verify your identity")
        // The screen opens a session at the stand-in and hands its URL to the ID-verification SDK.
        settleUntil("the ID-verification SDK's screen", { activity.supportFragmentManager.all() }) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VerificationActivity::class.java.name, started.intent.component!!.className)

        // The SDK's screen ends the session; its result takes the user back to the Overview.
        val sdk = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        settleUntil("back on the overview") { activity.screen<GarsavexFragment>() == null && activity.screen<OverviewFragment>() != null }
    }

    @Test
    fun theAmlFormsOfAUserWithTheResidenceStepsDoneAreAnsweredFieldByFieldAndTheFlowMovesOnAfterEach() {
        val activity = amlForms()
        // The questionnaire's answer field and its action ("Continue", the page's bottom action), off until answered.
        var form = nextForm(activity, "the politically exposed person form") { it is EditText }
        val submit = form.filterIsInstance<Button>().first { it.isShown && it.text == "Continue" }
        assertFalse(submit.isEnabled)
        form.filterIsInstance<EditText>().first { it.isShown }.setText("No")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)
        assertEquals(mapOf("answer" to "No"), answer(activity, submit, "/v1/user/aml-questionnaire/politically-exposed-person/is-pep"))

        // The next path is another verification step's form: the step is done, the flow moves on to that form. Its line
        // of text, its answer picked from the drop-down's options and the notice under it.
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        form = nextForm(activity, "the source of funds form") { it is GenericDropDownView }
        assertTrue(texts(form[0]).containsAll(listOf("Tell us where the money you invest comes from.",
            "We ask this as the law on the prevention of money laundering requires.")))
        form.filterIsInstance<GenericDropDownView>().single().performClick()
        pick(activity, "Savings") { activity.screen<GenericDropDownFragment>() }
        // The details field is closed until its button opens it.
        val details = form.filterIsInstance<ExpandableTextFieldView>().single()
        assertFalse(details.binding.inputEditText.isShown)
        details.clickText("Add details")
        details.binding.inputEditText.apply { assertTrue(isShown) }.setText("Ten years of salary")
        assertEquals(mapOf("answer" to "savings", "details" to "Ten years of salary"),
            answer(activity, continueOf(form), "/v1/user/aml-questionnaire/source-of-funds"))

        // The economic activity: the page's title and text, the heading, the country picked in its picker, two fields
        // of activity picked in their sheet, the check-marked line and the ticked box.
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        form = nextForm(activity, "the economic activity form") { it is CountryDropDownView }
        assertTrue(texts(form[0]).containsAll(listOf("Your economic activity", "Tell us about the work that brings your income.", "Your work",
            "Country of your work", "Fields of activity", "Only our compliance team sees these answers.", "I confirm that these answers are true")))
        form.filterIsInstance<CountryDropDownView>().single().performClick()
        // A country's row shows its flag at the start; the check mark at the end stays off while none is picked.
        settleUntil("the country picker", { activity.supportFragmentManager.all() }) { activity.screen<CountryDropDownFragment>()?.texts()?.contains("Latvia") == true }
        val check = activity.screen<CountryDropDownFragment>()!!.requireView().all().first { it.id == R.id.trailIcon && texts(it.parent as View) == listOf("Latvia") }
        val flag = (check.parent as View).all().filterIsInstance<ImageView>().first()
        assertTrue(flag.isShown && flag.background != null)
        assertFalse(check.isShown)
        pick(activity, "Latvia") { activity.screen<CountryDropDownFragment>() }
        form.filterIsInstance<MultipleChoiceView>().single().performClick()
        pick(activity, "Finance") { activity.screen<MultipleChoiceFragment>() }
        pick(activity, "Trade") { activity.screen<MultipleChoiceFragment>() }
        pick(activity, "Save") { activity.screen<MultipleChoiceFragment>() }
        settleUntil("the picked answers on the form", { texts(form[0]) }) {
            activity.screen<MultipleChoiceFragment>() == null && texts(form[0]).containsAll(listOf("Latvia", "Finance", "Trade"))
        }
        assertFalse(continueOf(form).isEnabled)
        form.filterIsInstance<CheckBox>().single().performClick()
        assertEquals(mapOf("country" to "LV", "fields" to listOf("Trade", "Finance"), "confirm" to true),
            answer(activity, continueOf(form), "/v1/user/aml-questionnaire/economic-activity"))

        // The monthly turnover: a toggle switch, whose options are the tabs over their fields; the first tab's amount.
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        form = nextForm(activity, "the monthly turnover form") { it is EditText }
        assertTrue(texts(form[0]).containsAll(listOf("Up to 5,000 EUR", "More than 5,000 EUR")))
        form.filterIsInstance<EditText>().first { it.isShown }.setText("3000")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("amount" to "3000", "turnover" to "up_to_5000"),
            answer(activity, continueOf(form), "/v1/user/aml/survey/questionnaire/monthly-turnover-of-investments/form"))
    }

    @Test
    fun thePoliticallyExposedPersonFormsTertiaryActionAnswersTheFormAndTheFlowMovesOn() {
        val activity = amlForms()
        val form = nextForm(activity, "the politically exposed person form") { it is EditText }
        val action = form.last { it.hasOnClickListeners() && "I am not a politically exposed person" in texts(it) }
        assertEquals(mapOf("answer" to "no"), answer(activity, action, "/v1/user/aml-questionnaire/politically-exposed-person/is-pep"))
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        nextForm(activity, "the source of funds form") { it is GenericDropDownView }
    }

    /** The Money tab's verification flow of a user with the residence steps done, once its step (the first AML form) opens. */
    private fun amlForms(): MainActivity {
        returningUser(null)
        user().apply {
            profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
            taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
        }
        val activity = moneyTab()
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        return activity
    }

    /** The views of the next AML form once one of them matching [shown] shows. */
    private fun nextForm(activity: MainActivity, what: String, shown: (View) -> Boolean): List<View> {
        settleUntil(what, { activity.screen<WelnoNoFragment>()?.texts() }) {
            val form = activity.screen<WelnoNoFragment>()?.view?.all().orEmpty()
            form.any { shown(it) && it.isShown } && form.any { it is Button && it.isShown && it.text == "Continue" }
        }
        return activity.screen<WelnoNoFragment>()!!.requireView().all()
    }

    private fun continueOf(form: List<View>) = form.filterIsInstance<Button>().first { it.isShown && it.text == "Continue" }

    /** Taps [text] on the picker or sheet that [screen] finds once it shows. */
    private fun pick(activity: MainActivity, text: String, screen: () -> Fragment?) {
        settleUntil(text, { activity.supportFragmentManager.all() }) { screen()?.texts()?.contains(text) == true }
        screen()!!.requireView().clickText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Submits the form with [submit] (enabled once it is answered): the answers the stand-in holds for [form], and the flow shows. */
    private fun answer(activity: MainActivity, submit: View, form: String): Map<String, Any?> {
        settleUntil("the answered form's submit", { submit.isEnabled }) { submit.isEnabled }
        submit.performClick()
        settleUntil("the answers at the stand-in") { synchronized(backend.server.state) { user().forms[form] != null } }
        settleUntil("back on the flow") { activity.screen<WelnoNoFragment>() == null && activity.screen<VerificationFlowFragment>()?.texts()?.contains("Continue") == true }
        return synchronized(backend.server.state) { user().forms.getValue(form) }
    }

    @Test
    fun theResidenceAddressStepSendsTheUsersAddress() {
        returningUser(null)
        val activity = moneyTab()
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        settleUntil("the residence address sheet", { activity.supportFragmentManager.all() }) {
            activity.screen<ResidenceLiveFragment>()?.view?.all()?.any { it is EditText && it.isShown } == true
        }

        // The countries of birth and residence as their pickers hand them back, the address, and the phone's country
        // from its list.
        val sheet = activity.screen<ResidenceLiveFragment>()!!.requireView().all()
        sheet.filterIsInstance<CountryInputView>().forEach { it.country = CountryModel("Latvia", "LV") }
        sheet.filterIsInstance<EditText>().filter { it.isShown }.forEach { it.setText("1050") }
        sheet.first { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()
        settleUntil("the phone country list", { activity.supportFragmentManager.all() }) {
            activity.screen<SelectCountryWithPhoneFragment>()?.view?.all()?.any { it is TextView && it.text == "Latvia" } == true
        }
        activity.screen<SelectCountryWithPhoneFragment>()!!.requireView().all()
            .first { row -> row.hasOnClickListeners() && row.all().any { it is TextView && it.text == "Latvia" } }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = sheet.filterIsInstance<PreloaderButton>().single().all().filterIsInstance<Button>().single()
        assertTrue(next.isEnabled)
        next.performClick()
        settleUntil("the address at the stand-in") { user().profile["residenceAddress"] != null }
        settleUntil("back on the flow") { activity.screen<ResidenceLiveFragment>() == null && activity.screen<VerificationFlowFragment>() != null }
    }

    @Test
    fun theTaxResidenceStepSendsTheUsersTaxResidence() {
        returningUser(null)
        user().profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
        val activity = moneyTab()
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        settleUntil("the tax residence sheet's row", { activity.screen<ResidenceTaxFragment>()?.texts() }) {
            activity.screen<ResidenceTaxFragment>()?.view?.all()?.any { it is TaxNumberInputView && it.isShown } == true
        }

        // The row's field opens its tax number sheet at the first tap; the number typed there comes back to the row.
        val sheet = activity.screen<ResidenceTaxFragment>()!!.requireView().all()
        val row = sheet.filterIsInstance<TaxNumberInputView>().first { it.isShown }
        fingerTap(row.all().filterIsInstance<EditText>().single())
        settleUntil("the tax number sheet", { activity.supportFragmentManager.all() }) { activity.screen<TaxNumberFragment>() != null }
        val numberSheet = activity.screen<TaxNumberFragment>()!!.requireView()
        numberSheet.findViewById<EditText>(R.id.tax_number_sheet_number)!!.setText("38001085718")
        shadowOf(Looper.getMainLooper()).idle()
        numberSheet.all().filterIsInstance<Button>().first { it.isShown && it.text == "Continue" }.performClick()
        settleUntil("the number in the row", { row.all().filterIsInstance<TextView>().map { it.text } }) {
            activity.screen<TaxNumberFragment>() == null && row.all().any { it is EditText && it.text.toString() == "38001085718" }
        }
        sheet.filterIsInstance<Button>().first { it.isShown && it.text == "Continue" }.performClick()
        settleUntil("the tax residence at the stand-in") { user().taxResidences.isNotEmpty() }
        val saved = user().taxResidences.single() as Map<*, *>
        assertEquals(listOf("LV", "38001085718"), listOf(saved["country"], saved["taxIdentificationNumber"]))
        // Done: the sheet closes on the flow, which moves on to the first AML form.
        settleUntil("back on the flow") { activity.screen<ResidenceTaxFragment>() == null && activity.screen<VerificationFlowFragment>() != null }
    }

    @Test
    fun theIdVerificationStepOpensTheLandingUntilCameraAndMicrophoneAreGrantedThenTheSdksScreen() {
        returningUser(null)
        user().apply {
            profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
            taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
            Routes.AML_FORMS.values.forEach { forms[it] = mapOf("answer" to "no") }
        }
        val activity = moneyTab()
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        // The landing asks for the camera and the microphone first
        settleUntil("the ID-verification landing's permission request", { activity.supportFragmentManager.all() }) {
            activity.screen<GarsavexLandingFragment>() != null && activity.screen<GarsavexRequestPermissionFragment>()?.texts()?.contains("Allow access") == true
        }
        assertEquals(null, shadowOf(activity).peekNextStartedActivityForResult())

        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil("back on the flow") { activity.screen<VerificationFlowFragment>()?.texts()?.contains("Continue") == true }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        settleUntil("the ID-verification SDK's screen", { activity.supportFragmentManager.all() }) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(VerificationActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    /** A finger's tap on the middle of [view]: down, then up. */
    private fun fingerTap(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0).apply { view.dispatchTouchEvent(this) }.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Money tab of the returning user, on the verification flow's next step. */
    private fun moneyTab(): MainActivity {
        val activity = startMain()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.bottomNav.selectedItemId = R.id.main_nav_money
        settleUntil("the verification flow's next step", { activity.supportFragmentManager.all() }) {
            activity.screen<VerificationFlowFragment>()?.texts()?.contains("Continue") == true
        }
        return activity
    }

    private fun user() = backend.server.state.users.getValue("ann@example.com")
}

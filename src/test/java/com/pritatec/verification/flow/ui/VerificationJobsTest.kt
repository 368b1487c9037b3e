package com.pritatec.verification.flow.ui

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.taxnumber.TaxNumberFragment
import com.finance.investing.pritatec.R
import com.finance.investing.pritatec.core.ui.MainActivity
import com.finance.investing.pritatec.start.AppJobTest
import com.finance.investing.pritatec.start.all
import com.finance.investing.pritatec.start.nodes
import com.finance.investing.pritatec.start.settleUntil
import com.finance.investing.pritatec.start.tap
import com.finance.investing.pritatec.start.texts
import com.garsavex.sdk.internal.VerificationActivity
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.countries.ui.CountryInputView
import com.pritatec.countries.ui.phone.SelectCountryWithPhoneFragment
import com.pritatec.data.common.model.CountryModel
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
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
 * Overview's notice runs an ID-verification session; the Money tab's verification flow opens the first AML form, whose answer moves
 * the questionnaire on, the tax residence row takes its number from its sheet, and at the ID-verification step the landing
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
    fun theFirstAmlFormOfAUserWithTheResidenceStepsDoneIsAnsweredAndTheFlowMovesOn() {
        returningUser(null)
        user().apply {
            profile["residenceAddress"] = mapOf("country" to "LV", "city" to "Riga", "street" to "Brivibas 1", "postCode" to "LV-1010")
            taxResidences = listOf(mapOf("country" to "LV", "taxIdentificationNumber" to "123", "primary" to true))
        }
        val activity = moneyTab()
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        // The questionnaire's answer field and its action ("Continue", the page's bottom action), off until answered.
        settleUntil("the politically exposed person form", { activity.screen<WelnoNoFragment>()?.texts() }) {
            val form = activity.screen<WelnoNoFragment>()?.view?.all().orEmpty()
            form.any { it is EditText && it.isShown } && form.any { it is Button && it.isShown && it.text == "Continue" }
        }
        val first = activity.screen<WelnoNoFragment>()!!
        val submit = first.requireView().all().filterIsInstance<Button>().first { it.isShown && it.text == "Continue" }
        assertFalse(submit.isEnabled)
        first.requireView().all().filterIsInstance<EditText>().first { it.isShown }.setText("No")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(submit.isEnabled)

        submit.performClick()
        val pep = "/v1/user/aml-questionnaire/politically-exposed-person/is-pep"
        settleUntil("the answer at the stand-in") { user().forms[pep] != null }
        assertEquals("No", user().forms.getValue(pep)["answer"])
        // The next path is another verification step's form: the step is done, the flow moves on to that form.
        settleUntil("back on the flow") { activity.screen<WelnoNoFragment>() == null && activity.screen<VerificationFlowFragment>()?.texts()?.contains("Continue") == true }
        tapText(activity.screen<VerificationFlowFragment>()!!, "Continue")
        settleUntil("the source of funds form", { activity.supportFragmentManager.all().map { "$it ${it.arguments}" } }) {
            activity.screen<WelnoNoFragment>()?.arguments?.getParcelable<WelnoNoArgs>("args")?.pageUrl == "/v1/user/aml-questionnaire/source-of-funds"
        }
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

/*
 * Inflates the tax-number layout through DataBindingUtil, attaches a TaxNumberFormState and walks
 * one form through its three answers. After each change the test checks that the state took the
 * view's input and that continueButton's enabled state follows the chosen answer. Every change is
 * followed by executePendingBindings, so that the views show the new state before they are read.
 */
package residence.tax.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.taxnumber.CantObtain
import app.taxnumber.NotRequired
import com.pritatec.residence.ui.tax.number.TaxNumberArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxnumber.TaxNumberFormState
import theme.ResourceStringProvider

/**
 * The tax-number sheet inflated through DataBindingUtil (the app's binder mapper picks its binding): Continue
 * is offered once the chosen answer has the text it needs.
 */
@RunWith(RobolectricTestRunner::class)
class TaxNumberFormBindingTest {

    /**
     * The Material theme is wrapped around the application so that the layout's Material views can
     * inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun continueFollowsTheChosenAnswer() {
        // The variable is typed ResidenceFormBinding; the next line checks that the mapper
        // returned TaxNumberFormBinding for this layout.
        val binding = DataBindingUtil.inflate<ResidenceFormBinding>(LayoutInflater.from(context), R.layout.residence_tax_number_fragment, null, false)
        assertTrue(binding is TaxNumberFormBinding)
        // With TaxNumberArgs(null) the form starts with Continue disabled, as the first assertion
        // checks.
        val form = TaxNumberFormState(TaxNumberArgs(null), ResourceStringProvider(context))
        binding.formState = form
        binding.executePendingBindings()
        assertFalse(binding.continueButton.isEnabled)

        binding.lastNameInput.setText("DE123456")
        binding.executePendingBindings()
        assertEquals("DE123456", form.state.standardText.get())
        assertTrue(binding.continueButton.isEnabled)

        // The NotRequired answer carries an empty string yet keeps Continue enabled, so that
        // answer needs no text.
        binding.termsSwitch.isChecked = true
        binding.executePendingBindings()
        assertEquals(NotRequired(""), form.state.taxNumber.get())
        assertEquals(View.GONE, binding.lastNameLayout.visibility)
        assertTrue(binding.continueButton.isEnabled)

        // The CantObtain answer starts with empty cantObtainText, so Continue turns off until
        // firstNameInput is filled.
        binding.hintText.performClick()
        binding.executePendingBindings()
        assertTrue(form.state.taxNumber.get() is CantObtain)
        assertEquals(View.VISIBLE, binding.titleLayout.visibility)
        assertFalse(binding.continueButton.isEnabled)

        binding.firstNameInput.setText("The office does not issue one")
        binding.executePendingBindings()
        assertEquals("The office does not issue one", form.state.cantObtainText.get())
        assertTrue(binding.continueButton.isEnabled)
    }
}

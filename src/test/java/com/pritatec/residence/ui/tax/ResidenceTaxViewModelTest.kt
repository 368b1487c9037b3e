/*
 * Runs the tax residence step's view model, built through ResidenceTaxDelegate, against a
 * LoggedInBackend server with a signed-in user. Tax numbers go in as the Bundle that the tax
 * number sheet returns. The tests check two things: the error a refused number sends on
 * toTaxNumberError, and that Next tracks whether every row is complete.
 */
package com.pritatec.residence.ui.tax

import android.os.Bundle
import app.session.LoggedInBackend
import app.taxnumber.Standard
import com.pritatec.countries.network.model.Country
import com.pritatec.data.common.model.CountryModel
import com.pritatec.residence.ui.tax.number.TaxNumberArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import residence.data.ResidenceApi
import residence.data.ResidenceRepository
import residence.service.ResidenceService

/**
 * The tax residence step's error path: when Next is clicked, a row whose number the backend stand-in refuses opens
 * that row's tax number sheet with the server's message. Next stays off while any row is incomplete.
 */
@RunWith(RobolectricTestRunner::class)
class ResidenceTaxViewModelTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a fresh server, which stop()
     * shuts down afterwards.
     */
    private val backend = LoggedInBackend("residence-tax-test")

    @After
    fun stop() = backend.server.stop()

    private fun viewModel() = ResidenceTaxDelegate(app.bonds2.BondsFlowPair({ backend.schedulers }, {
        ResidenceService(ResidenceRepository(backend.retrofit.create(ResidenceApi::class.java), backend.requests), backend.session, backend.errorMapper())
    })).create(ResidenceTaxArgs(CountryModel("Estonia", "EE"), listOf(Country("1", "EE", "Estonia", "+372", true), Country("2", "LV", "Latvia", "+371", true))))

    /**
     * Builds the Bundle the tax number sheet hands back: the number wrapped as a Standard under
     * KEY_TAX_NUMBER and the row index under INDEX_TAX_NUMBER.
     */
    private fun ResidenceTaxViewModel.enterNumber(index: Int, number: String) =
        onTaxNumberResult(Bundle().apply { putParcelable("KEY_TAX_NUMBER", Standard(number)); putInt("INDEX_TAX_NUMBER", index) })

    @Test
    fun aRefusedNumberReopensItsRowsTaxNumberSheet() {
        backend.signIn("ann@example.com", 10.0)
        val vm = viewModel()
        val refused = vm.state.toTaxNumberError.test()
        // Row 0 gets a number. The row added next is set to Latvia but gets no number, and the
        // server refuses it when Next sends both rows.
        vm.enterNumber(0, "38001085718")
        vm.onAddClicked()
        (vm.state.contentState.items.get()[1] as ResidenceTaxItem).countryOfTax.set(CountryModel("Latvia", "LV"))

        vm.onNextClicked()

        val args: TaxNumberArgs = refused.values().single()
        assertEquals(1, args.taxNumberIndex)
        assertEquals("Enter a tax identification number", args.error)
        // After the refusal, the loading flag on Next is cleared again.
        assertTrue(!vm.state.next.loading.get())
    }

    @Test
    fun nextStaysOffWhileAnyRowIsIncomplete() {
        backend.signIn("ann@example.com", 10.0)
        val vm = viewModel()
        vm.enterNumber(0, "38001085718")
        // A single complete row is enough to enable Next.
        assertTrue(vm.state.next.enabled.get())
        vm.onAddClicked()
        (vm.state.contentState.items.get()[1] as ResidenceTaxItem).countryOfTax.set(CountryModel("Latvia", "LV"))
        // The complete first row reports last, while the second still has no number.
        vm.enterNumber(0, "38001085719")
        assertFalse(vm.state.next.enabled.get())
    }
}

/*
 * Checks that StateStore's lcsChanges emits the current lender-company selection and then each
 * selection it has not emitted yet, skipping Loading and null.
 */
package com.pritatec.invest.strategy.network.model.automated

import app.state.StateStore
import app.wiring.EvlaRexConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class LenderCompanyChangesTest {

    /**
     * The selections differ only in their country set, which makes them unequal.
     */
    private fun selection(vararg countries: String) = DradaNorCreationModel.LCs.Item(
        emptySet(), EvlaRexConfig(emptySet(), emptySet(), emptySet(), countries.toSet(), emptySet()), emptySet()
    )

    private fun model(lenderCompanies: DradaNorCreationModel.LCs?) =
        DradaNorCreationModel(DradaNorCreationModel.Input(lenderCompanies = lenderCompanies), claimsAvailable = false)

    @Test
    fun emitsTheCurrentSelectionThenEachNewOneOnce() {
        val first = selection("EE")
        val second = selection("LV")
        val store = StateStore(model(first))
        val emitted = store.lcsChanges.test()

        store.value = model(DradaNorCreationModel.LCs.Loading)
        store.value = model(second)
        store.value = model(first)
        store.value = model(null)

        // The return to the first selection is not emitted again, nor are Loading and null, yet
        // the store still holds the last value set.
        assertEquals(listOf(first, second), emitted.values())
        assertEquals(model(null), store.current())
    }
}

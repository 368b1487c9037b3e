/*
 * Checks what tapping a strategy card does. OpenWebTabAction takes Content, a callback that opens
 * a web tab, a callback that opens the suitability form, and a kind. On invoke it calls one
 * callback or neither, depending on that strategy's state. The two lists record, in order, which
 * callback ran with what args.
 */
package app.overview

import com.pritatec.suitability.ui.web.SuitabilityWebArgs
import com.pritatec.suitability.ui.web.SuitabilityWebProduct
import com.pritatec.web.pages.ui.tabs.CustomTabArgs
import org.junit.Assert.assertEquals
import org.junit.Test

class OpenWebTabActionTest {

    private val tab = CustomTabArgs("https://example.test/strategy-terms")
    private val automatedForm = SuitabilityWebArgs(SuitabilityWebProduct.LOANS_AUTOMATED)
    private val manualForm = SuitabilityWebArgs(SuitabilityWebProduct.LOANS_MANUAL)

    @Test
    fun strategyCardOpensTheTabWhenSuitableTheFormWhenRequiredAndNothingOtherwise() {
        val tabs = mutableListOf<Any?>()
        val forms = mutableListOf<Any?>()
        // Builds a fresh action for each case and invokes it at once.
        fun open(content: Content, kind: Int) =
            OpenWebTabAction(content, { args: Any? -> tabs += args }, { args: Any? -> forms += args }, kind).invoke()

        // Kind 0 reads the automated strategy's state, any other kind the manual one.
        open(Content(null, Suitable(tab), ManualSuitabilityRequired(manualForm, tab)), 0)
        // The automated strategy needs suitability, so its automated form is opened.
        open(Content(null, SuitabilityRequired(automatedForm, tab), ManualSuitabilityRequired(manualForm, tab)), 0)
        // With no automated state, nothing opens, even though the manual state needs a form.
        open(Content(null, NoneState.INSTANCE, ManualSuitabilityRequired(manualForm, tab)), 0)
        // Kind 1 with the manual form required opens the manual form.
        open(Content(null, NoneState.INSTANCE, ManualSuitabilityRequired(manualForm, tab)), 1)
        // A suitable manual strategy opens its tab.
        open(Content(null, NoneState.INSTANCE, ManualSuitable(tab)), 1)

        // Only the two suitable cases, one automated and one manual, opened the tab.
        assertEquals(listOf<Any?>(tab, tab), tabs)
        assertEquals(listOf<Any?>(automatedForm, manualForm), forms)
    }
}

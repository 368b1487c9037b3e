/*
 * Checks the view types that the list adapter built by ActionHandler gives its rows. LoadingState
 * rows take docs_section, UiEvent rows take docs_item, and any other ViewState subclass makes
 * getItemViewType throw NoWhenBranchMatchedException.
 */
package app.ui.state

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DocsListAdapterTest {

    private fun adapterOf(vararg items: ViewState) =
        ActionHandler {}.apply { submitList(items.toList()) }

    @Test
    fun loadingRowsUseThePlaceholderLayoutAndDocumentsTheItemLayout() {
        val adapter = adapterOf(LoadingState(1), UiEvent(2, "Terms", "https://docs/terms.pdf"))
        assertEquals(R.layout.docs_section, adapter.getItemViewType(0))
        assertEquals(R.layout.docs_item, adapter.getItemViewType(1))
    }

    @Test(expected = NoWhenBranchMatchedException::class)
    fun anyOtherStateHasNoRow() {
        // An anonymous ViewState with only an id matches no branch.
        val other = object : ViewState() {
            override fun getId() = 3
        }
        adapterOf(other).getItemViewType(0)
    }
}

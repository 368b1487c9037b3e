package app.prospectus

import account.ui.mapping.DateFormatter
import app.session.LoggedInBackend
import data.remote.AuthRepository
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.registerWithDeposit
import theme.ResourceStringProvider

/**
 * The base prospectus screen's load against the backend stand-in: after login the view model fetches the base
 * prospectuses and the lender companies with the session's token and shows one section per company.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentsViewModelTest {
    private val backend = LoggedInBackend("documents-test")
    private val server = backend.server
    private val context = backend.context
    private val schedulers = backend.schedulers

    @After
    fun stop() = server.stop()

    private val documents = AuthRepository(DocumentsRepository(backend.retrofit.create(DocumentsApi::class.java), backend.requests), backend.session,
        backend.errorMapper())

    private fun logIn() = backend.logIn("ann@example.com", "correct-horse")

    @Test
    fun baseProspectusesAreListedByLenderCompany() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        logIn()

        val viewModel = DocumentsViewModel(schedulers, documents,
            ProspectusFormatter(ResourceStringProvider(context), DateFormatter("d MMM yyyy", Locale.UK)), RetryDelay())
        repeat(500) { if (viewModel.ui.value !is ProspectusContent) Thread.sleep(20) }

        // One section per lender company, titled with the company's name, holding its base prospectus.
        val sections = (viewModel.ui.value as ProspectusContent).items
        assertEquals(listOf("Baltic Lending", "Nordic Credit", "Vilnius Finance"), sections.map { it.title })
        assertEquals("https://assets.example/docs/bp-lc1.pdf", sections.first().docs.single().url)
    }
}

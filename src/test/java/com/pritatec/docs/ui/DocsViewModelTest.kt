/*
 * Drives the documents view model against a logged-in backend over real Retrofit calls and polls
 * until the sheet's items arrive. It then checks the rows' ids and names and that a tap emits the
 * row's link.
 */
package com.pritatec.docs.ui

import app.session.LoggedInBackend
import app.ui.state.DefaultCallback
import app.ui.state.UiEvent
import data.remote.AuthRepository
import docs.network.DocumentsApi
import docs.network.DocumentsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import server.registerWithDeposit

/**
 * The documents sheet against the backend stand-in: the cession agreements list two rows per lender company (primary
 * and secondary market, ids 2i and 2i+1), and a tapped row hands its link to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class DocsViewModelTest {
    private val backend = LoggedInBackend("docs-sheet-test")
    private val server = backend.server

    /**
     * The server is stopped after each test.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun cessionAgreementsAreListedAndATapOpensTheLink() {
        server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        // The view model reads the documents API through DocumentsRepository, wrapped in
        // AuthRepository with the session and the backend's error mapper.
        val documents = AuthRepository(DocumentsRepository(backend.retrofit.create(DocumentsApi::class.java), backend.requests),
            backend.session, backend.errorMapper())

        val viewModel = DocsViewModel(backend.schedulers, documents, DefaultCallback(), RetryDelay(),
            DocsArgs.from(DocsArgs.Type.CESSION_AGREEMENTS))
        // Polls up to 250 times at 20 ms, about five seconds, then goes on either way, leaving an
        // empty list to the asserts.
        repeat(250) { if (viewModel.contentState.items.get().isEmpty()) Thread.sleep(20) }

        val rows = viewModel.contentState.items.get().map { it as UiEvent }
        // Ids 0 to 5 make six rows, so three lender companies at two rows each.
        assertEquals((0..5).toList(), rows.map { it.getId() })
        assertEquals(listOf("Baltic Lending assignment agreement", "Baltic Lending secondary market agreement"), rows.take(2).map { it.name })
        assertEquals(false, viewModel.contentState.loading.get())

        // Subscribed before the tap, so the emitted link is captured.
        val opened = viewModel.linkClicks.test()
        viewModel.onItemClicked(rows[1])
        opened.assertValue(rows[1].url)
    }
}

package com.pritatec.lei.ui.warning.enter

import app.lei.data.LeiCodeApi
import app.lei.data.LeiCodeRemoteSource
import app.lei.domain.LeiCodeInteractor
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.session.LoggedInBackend
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.call
import server.registerWithDeposit

/**
 * The LEI code sheet: a code off the LEI pattern only sets the input's error and is not sent; a valid one is
 * stored on the user through the app's LEI code API with the session's token.
 */
@RunWith(RobolectricTestRunner::class)
class EnterLeiCodeViewModelTest {
    private val backend = LoggedInBackend("lei-test")
    private val server = backend.server

    @After
    fun stop() = server.stop()

    @Test
    fun validCodeIsStoredAndMalformedCodeOnlyShowsTheError() {
        val token = server.registerWithDeposit("ann@example.com", "correct-horse", 100.0)
        backend.logIn("ann@example.com", "correct-horse")
        val interactor = LeiCodeInteractor(LeiCodeRemoteSource(backend.retrofit.create(LeiCodeApi::class.java), backend.requests),
            backend.session)
        // A real io scheduler: the submit's 15-second timeout would block a trampoline.
        val schedulers = object : SchedulerProvider {
            override fun ioScheduler() = Schedulers.io()
            override fun mainThreadScheduler() = Schedulers.trampoline()
        }
        val viewModel = EnterLeiCodeViewModel(backend.strings, interactor, schedulers, StrategyLazyHolder())

        assertFalse(viewModel.validate("12345"))
        assertNotNull(viewModel.uiState.value.input.error)
        assertNull(server.call("GET", "v1/user", null, token)["leiCode"])

        val code = "5493001KJTIIGC8Y1R12"
        assertTrue(viewModel.validate(code))
        viewModel.submitLeiCode(code).blockingAwait()
        assertEquals(code, server.call("GET", "v1/user", null, token)["leiCode"])
    }
}

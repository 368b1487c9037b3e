package com.pritatec.lei.ui.warning.enter

import app.lei.data.LeiCodeApi
import app.lei.data.LeiCodeRemoteSource
import app.lei.domain.LeiCodeInteractor
import app.provider.StrategyLazyHolder
import app.session.LoggedInBackend
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The LEI code sheet's check: a code off the LEI pattern sets the input's error, which keeps the confirm action from
 * sending it.
 */
@RunWith(RobolectricTestRunner::class)
class EnterLeiCodeViewModelTest {
    private val backend = LoggedInBackend("lei-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun aMalformedCodeOnlyShowsTheError() {
        val interactor = LeiCodeInteractor(LeiCodeRemoteSource(backend.retrofit.create(LeiCodeApi::class.java), backend.requests),
            backend.session)
        val viewModel = EnterLeiCodeViewModel(backend.strings, interactor, backend.schedulers, StrategyLazyHolder())

        assertFalse(viewModel.validate("12345"))
        assertNotNull(viewModel.uiState.value.input.error)
    }
}

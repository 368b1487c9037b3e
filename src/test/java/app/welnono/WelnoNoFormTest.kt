package app.welnono

import analytics2.AnalyticsHolder
import app.form.TextFieldItem
import app.provider.ComponentFactory2
import app.quaravex.FormFieldMapper
import app.session.LoggedInBackend
import com.pritatec.dynamic.forms.ui.WelnoNoArgs
import com.pritatec.dynamic.forms.ui.WelnoNoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retry.RetryDelay
import stats.StatsDependencies

/**
 * The AML forms job against the backend stand-in: a signed-in user opens the first questionnaire, whose view
 * model loads the page with the session's token and shows its field and action; a submit without the answer
 * marks the field with the server's error, and a submit with it completes the step (the next page is the next
 * verification step's questionnaire).
 */
@RunWith(RobolectricTestRunner::class)
class WelnoNoFormTest {
    private val backend = LoggedInBackend("forms-test")

    @After
    fun stop() = backend.server.stop()

    @Test
    fun questionnaireLoadsThenCompletesTheStep() {
        backend.signIn("ann@example.com", 100.0)
        val source = StatsDependencies(WelnoNoDataSource(backend.retrofit.create(WelnoNoApi::class.java), backend.requests, backend.urls),
            backend.errorMapper(), backend.session)
        val viewModel = WelnoNoViewModel(backend.schedulers, source, ComponentFactory2(22).get() as FormFieldMapper, RetryDelay(),
            AnalyticsHolder(backend.analytics), backend.strings, WelnoNoArgs.PEP.pageUrl, true)
        repeat(500) { if (viewModel.state.forms.get().isNullOrEmpty()) Thread.sleep(20) }

        assertEquals("Continue", viewModel.state.bottomActionText.get())
        val answer = viewModel.state.forms.get()!!.filterIsInstance<TextFieldItem>().single()
        assertEquals("answer", answer.id)
        assertFalse(viewModel.state.pageLoading.get())

        viewModel.submitForm(mapOf("answer" to ""))
        repeat(500) { if (viewModel.state.submitLoading.get()) Thread.sleep(20) }
        assertEquals("Answer is required", answer.errorText.get())

        // The next page is another questionnaire, i.e. the next verification step: this step is complete.
        val done = viewModel.retryEvents.test()
        viewModel.submitForm(mapOf("answer" to "No"))
        repeat(500) { if (done.values().isEmpty()) Thread.sleep(20) }
        done.assertValueCount(1)
        assertEquals(mapOf("answer" to "No"), backend.server.state.users.values.single().forms[WelnoNoArgs.PEP.pageUrl])
        assertFalse(viewModel.state.submitLoading.get())
    }
}

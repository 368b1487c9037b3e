package com.pritatec.dynamic.forms.ui

import adapters.FunctionAdapter
import error.ErrorModel
import app.ui.base.BaseViewModel
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager
import app.ui.common.delayInitialLoad
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservableField
import subjects.SubjectFactory
import app.form.CheckBox2
import app.form.Country2
import app.form.ExpandableTextField
import app.form.Generic
import app.form.MultipleChoice
import app.form.ObservableModel
import app.form.TextFieldItem
import stats.StatsDelegate
import stats.StatsDependencies
import stats.StatsErrorHandler
import stats.StatsLambda
import app.quaravex.FormFieldMapper
import app.welnono.navigation.ActionConsumer
import app.welnono.navigation.FormsActionHandler
import app.welnono.navigation.ScreenState
import app.validation.HasErrorText
import app.validation.HasValidity
import app.shared.SharedHelpers
import lambdas.RxLambdas
import theme.ResourceStringProvider
import theme.StringResources
import retry.RetryDelay
import app.scheduler.AppSchedulers
import app.scheduler.SchedulerProvider
import analytics2.AnalyticsHolder
import Te.*

class WelnoNoViewModel(
    val schedulers: SchedulerProvider,
    val repository: StatsDependencies,
    val mapper: FormFieldMapper,
    retryDelay: RetryDelay,
    val analytics: AnalyticsHolder,
    val strings: StringResources,
    val initialPageUrl: String,
    val isReload: Boolean
) : BaseViewModel() {

    val submitEvents: io.reactivex.rxjava3.subjects.PublishSubject<Map<*, *>> = SubjectFactory.create("create(...)")
    val alertEvents: io.reactivex.rxjava3.subjects.PublishSubject<ErrorModel> = SubjectFactory.create("create(...)")
    val loadingEvents: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = SubjectFactory.create("create(...)")
    val refreshEvents: io.reactivex.rxjava3.subjects.PublishSubject<Any> = SubjectFactory.create("create(...)")
    val retryEvents: io.reactivex.rxjava3.subjects.PublishSubject<Any> = SubjectFactory.create("create(...)")

    /**
     * Kotlin runs property initializers in the order they are declared, so the subjects must stay
     * above this line; declared below it, ScreenState would receive null.
     */
    val state = ScreenState(submitEvents, loadingEvents, alertEvents, refreshEvents, retryEvents)

    // Enables or disables every editable field of the form
    fun setLoading(isLoading: Boolean) {
        state.forms.requireValue().forEach {
            when (it) {
                is TextFieldItem -> it.enabled.r(isLoading)
                is CheckBox2 -> it.enabled.r(isLoading)
                is ExpandableTextField -> it.enabled.r(isLoading)
                is Country2 -> it.enabled.r(isLoading)
                is Generic -> it.enabled.r(isLoading)
                is MultipleChoice -> it.enabled.r(isLoading)
                else -> null
            }
        }
    }

    fun submitForm(form: Map<*, *>) {
        // The flag is written straight into each field's enabled value, so passing false disables
        // every field while the submit is in flight.
        setLoading(false)
        state.submitLoading.r(true)
        // pageUrl must hold a String here, or the cast throws.
        val pageUrl = state.pageUrl.requireValue() as String
        val session = (repository.sessionManager as SessionManager).currentSession()
        val submitRequest = hf.f_2(session, FunctionAdapter(StatsDelegate(repository, pageUrl, form, 0), 29), 0)
        val submit = hf.f_2(submitRequest, StatsLambda(StatsErrorHandler(repository, 0), 0), 3)
        val appSchedulers = schedulers as AppSchedulers
        // The request runs on the io scheduler and results are delivered on the main scheduler,
        // where field state is changed.
        val observedSubmit = submit.i(appSchedulers.io()).f(appSchedulers.main())
        val observer = cf.b_2(
            StatsLambda(FormsActionHandler(this, 1), 22),
            StatsLambda(FormsActionHandler(this, 2), 23)
        )
        observedSubmit.a(observer)
        observer.addTo()
    }

    /**
     * This block runs after the properties above, so it relies on state and the subjects already
     * existing.
     */
    init {
        // submitForm reads pageUrl back with requireValue, so it is seeded here before any page
        // load or submit can run.
        state.pageUrl.s(initialPageUrl)

        // Initial page, requested once the session is available and retried on "try again" clicks
        val session = (repository.sessionManager as SessionManager).currentSession()
        val pageRequest = hf.f_2(session, StatsLambda({ token: Any? -> repository.apiClient.fetchForm(initialPageUrl, token as String) }, 1), 0)
        val page = hf.f_2(pageRequest, StatsLambda(StatsErrorHandler(repository, 1), 2), 3)
        val appSchedulers = schedulers as AppSchedulers
        val pageLoad = page.i(appSchedulers.io()).f(appSchedulers.main())
            .let { hf.d_2(it, StatsLambda(FormsActionHandler(this, 4), 27), 1) }
            .let { hf.c_2(1, it, StatsLambda(this, 28)) }
            .let { hf.d_2(it, StatsLambda(FormsActionHandler(this, 7), 29), 2) }
            .let { hf.d_2(it, ActionConsumer(FormsActionHandler(this, 8), 1), 2) }
            .let { hf.d_2(it, ActionConsumer(FormsActionHandler(this, 9), 2), 2) }
            .let { hf.f_2(it, StatsLambda(FormsActionHandler(this, 10), 24), 1) }
            .let { hf.d_2(it, StatsLambda(FormsActionHandler(this, 5), 25), 2) }
            .let { hf.d_2(it, StatsLambda(FormsActionHandler(this, 6), 26), 0) }
        pageLoad.retryOnReasonsFromObservable(state.tryAgainClicks delayInitialLoad retryDelay)
            .subscribe()
            .addTo()

        val forms = state.forms
        val bufferSize = io.reactivex.rxjava3.core.Observable.bufferSize()

        val formActions = forms.toObservableField()
            .concatMapEager(ActionConsumer(kotlin.time.a_2(6), 5), bufferSize, bufferSize)
            .let { ef.S_2(it, SharedHelpers(3), 0) }
            .let { ef.u0_2(it, RxLambdas(3), 0) }
            .concatMapEager(ActionConsumer(kotlin.time.a_2(9), 6), bufferSize, bufferSize)
        val actionsObserver = kf.d_2(StatsLambda(FormsActionHandler(this, 0), 19), af.d_2.e)
        formActions.z(actionsObserver)
        actionsObserver.addTo()

        val formUpdates = forms.toObservableField()
            .concatMapEager(StatsLambda(kotlin.time.a_2(7), 20), bufferSize, bufferSize)
            .concatMapEager(StatsLambda(kotlin.time.a_2(8), 21), bufferSize, bufferSize)
        ef.H_2(formUpdates, ActionConsumer(FormsActionHandler(this, 3), 0), af.d_2.d, af.d_2.c)
            .subscribe()
            .addTo()

        val formsObserver = kf.d_2(ActionConsumer(FormsActionHandler(this, 11), 3), af.d_2.e)
        forms.toObservableField().z(formsObserver)
        formsObserver.addTo()

        val textsConsumer = ActionConsumer(FormsActionHandler(this, 12), 4)
        val texts = state.texts
        val textsObserver = kf.d_2(textsConsumer, af.d_2.e)
        texts.z(textsObserver)
        textsObserver.addTo()
    }

    fun showError(err: Throwable) {
        fun defaultError() {
            val stringProvider = strings as ResourceStringProvider
            alertEvents.c(ErrorModel(stringProvider.getString(2132018959), stringProvider.getString(2132018960)))
        }

        when {
            // Fields are matched to errors by id, and fields with no matching error keep their
            // current error text.
            err is ResponseException.Application && err.error.welnoNoIssues() -> {
                val errors = err.error.errors
                val fieldErrors = state.forms.requireValue().filter { field ->
                    errors.any { it.field == (field as ObservableModel).id }
                }.filterIsInstance<HasErrorText>().map {
                    // Only the first server error for a field is shown, and a null message sets
                    // the error text to an empty string.
                    it.errorText.s(errors.firstOrNull { sErr -> sErr.field == it.id }?.message ?: "")
                }
                // When no field id matched any server error, the generic alert is shown so the
                // failure still reaches the user.
                if (fieldErrors.isEmpty()) {
                    defaultError()
                }
            }
            err is ResponseException.Application && err.error.systemUpdating() -> {
                // Only the first error is shown, and an empty error list shows no alert at all.
                err.error.errors.firstOrNull()?.let {
                    // When the error has no title, the generic error title is used.
                    val title = it.title ?: (strings as ResourceStringProvider).getString(2132018959)
                    val msg = it.message
                    alertEvents.c(ErrorModel(title, msg))
                }
            }
            // The connectivity message is shown under the generic error title.
            err is ResponseException.NoConnectivity -> {
                alertEvents.c(ErrorModel((strings as ResourceStringProvider).getString(2132018959), err.msg))
            }
            else -> {
                defaultError()
            }
        }
    }

    companion object {
        // A field counts as valid when either of its two flags is set
        @JvmStatic
        fun areAllValid(forms: List<*>) =
            forms
                .filterIsInstance<HasValidity>()
                .all {
                    // Items that do not implement HasValidity are skipped, so an empty list, or
                    // one without such items, counts as all valid.
                    it.callbacks.d || it.isValid.d
                }
    }
}

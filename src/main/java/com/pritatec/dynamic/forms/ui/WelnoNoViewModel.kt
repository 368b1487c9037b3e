/*
 * Drives one dynamic form screen: it fetches the form at initialPageUrl with the session token,
 * passes the response through a fixed series of FormsActionHandler steps, and then watches the
 * resulting field list for validity changes and drop-down picks. The five PublishSubjects are
 * wired into ScreenState as its triggers, so emitting on them reaches the screen's navigation and
 * error paths. submitForm and the initial load share the token lookup and the handleErrors
 * wrapper. Both do their work on the io scheduler and deliver results on main. showError maps a
 * failure to per-field error texts or to an alert on alertEvents.
 */
package com.pritatec.dynamic.forms.ui

import error.ErrorModel
import app.ui.base.BaseViewModel
import com.pritatec.data.common.error.ResponseException
import com.pritatec.data.session.SessionManager
import app.ui.common.delayInitialLoad
import app.ui.common.requireValue
import app.ui.common.retryOnReasonsFromObservable
import app.ui.common.toObservable
import subjects.SubjectFactory
import app.data.api.ResponseWithUrl
import app.form.CheckBox2
import app.form.Country2
import app.form.ExpandableTextField
import app.form.Generic
import app.form.MultipleChoice
import app.form.ObservableModel
import app.form.TextFieldItem
import stats.StatsDependencies
import stats.StatsErrorHandler
import stats.StatsLambda as StatsDelegate
import app.quaravex.FormFieldMapper
import app.welnono.navigation.FormsActionHandler
import app.welnono.navigation.State as ScreenState
import app.validation.HasErrorText
import app.validation.HasValidity
import theme.ResourceStringProvider
import theme.StringResources
import retry.RetryDelay
import app.scheduler.SchedulerProvider
import analytics2.AnalyticsHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import androidx.databinding.r
import androidx.databinding.s
import androidx.databinding.d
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

    /** The next page's path, after a submit that did not complete the step. */
    val submitEvents: io.reactivex.rxjava3.subjects.PublishSubject<String> = SubjectFactory.create("create(...)")
    // Receives the ErrorModel alerts built by showError; the state uses it as its error trigger.
    val alertEvents: io.reactivex.rxjava3.subjects.PublishSubject<ErrorModel> = SubjectFactory.create("create(...)")
    /** The URL of an action that opens a link (the binding's submit click). */
    val loadingEvents: io.reactivex.rxjava3.subjects.PublishSubject<String> = SubjectFactory.create("create(...)")
    /** The header action that dismisses the forms. */
    val refreshEvents: io.reactivex.rxjava3.subjects.PublishSubject<Any> = SubjectFactory.create("create(...)")
    /** A submit that completed the step. */
    val retryEvents: io.reactivex.rxjava3.subjects.PublishSubject<Unit> = SubjectFactory.create("create(...)")

    // Properties are initialized in declaration order, so all five subjects exist by the time the
    // state is built from them.
    val state = ScreenState(
        nextPageTrigger = submitEvents, openUrlTrigger = loadingEvents, errorTrigger = alertEvents,
        endWelnoNoTrigger = refreshEvents, completeStepTrigger = retryEvents
    )

    private val appSchedulers get() = schedulers

    /** The session's access token; fails when no session is open. */
    private fun accessToken(): Single<String> = (repository.session as SessionManager).getAccessTokenSingle()

    /** The global error handler's handling runs, then the error goes on to the subscriber. */
    private fun <T : Any> Single<T>.handleErrors(): Single<T> =
        onErrorResumeNext { e -> (StatsErrorHandler(repository).invoke(e) as Completable).andThen(Single.error(e)) }

    // Enables or disables every editable field of the form
    fun setLoading(isLoading: Boolean) {
        // Only the six listed field types are touched; any other item falls to the else branch and
        // is left as it is.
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

    // The result goes to FormsActionHandler with code 1 and a failure with code 2, both delivered
    // after handleErrors has run the global handler.
    fun submitForm(form: Map<*, *>) {
        setLoading(false)
        state.submitLoading.r(true)
        // The URL is read once at call time, so a later change of pageUrl does not affect a submit
        // already in flight.
        val pageUrl = state.pageUrl.requireValue() as String
        @Suppress("UNCHECKED_CAST")
        val submit = accessToken()
            .flatMap { token -> StatsDelegate(repository, pageUrl, form as Map<String, Any?>).invoke(token) as Single<*> }
            .handleErrors()
        // If the token lookup fails, no submit is sent, and that failure takes the same error path
        // as a failed post.
        addDisposable(
            submit.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.main())
                .subscribe({ FormsActionHandler(this, 1).invoke(it) }, { FormsActionHandler(this, 2).invoke(it) })
        )
    }

    // pageUrl starts as the initial URL, so submitForm has a value to read before any other step
    // changes it.
    init {
        state.pageUrl.s(initialPageUrl)

        // Initial page, requested once the session is available and retried on "try again" clicks
        val page = accessToken()
            .flatMap { token -> repository.apiClient.fetchForm(initialPageUrl, token) }
            .map { ResponseWithUrl(repository.apiClient.formUrl(initialPageUrl), it) }
            .handleErrors()
        // The order of this chain matters. Subscribing runs handler 4, success runs handlers 7, 8
        // and 9 on the response, handler 10 turns the response into a list, and handler 5 then
        // runs on that list. A failure, including one thrown by those steps, reaches handler 6,
        // and doFinally updates pageLoading on success, error or disposal.
        val pageLoad = page.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.main())
            .doOnSubscribe { FormsActionHandler(this, 4).invoke(it) }
            .doFinally { state.pageLoading.r(false) }
            .doOnSuccess { FormsActionHandler(this, 7).invoke(it) }
            .doOnSuccess { FormsActionHandler(this, 8).invoke(it) }
            .doOnSuccess { FormsActionHandler(this, 9).invoke(it) }
            .map { FormsActionHandler(this, 10).invoke(it) as List<*> }
            .doOnSuccess { FormsActionHandler(this, 5).invoke(it) }
            .doOnError { FormsActionHandler(this, 6).invoke(it) }
        // The try-again clicks, passed through delayInitialLoad with retryDelay, are the reasons
        // to retry, and each retry fetches a new token and the page again. The empty error
        // callback drops the failure after handler 6 has seen it.
        addDisposable(
            pageLoad.retryOnReasonsFromObservable(state.tryAgainClicks.delayInitialLoad(retryDelay))
                .subscribe({}, {})
        )

        // Each field list emitted here feeds the three subscriptions below; because they use
        // flatMap, the inner streams of an earlier list stay subscribed when a newer list arrives.
        val forms = state.forms.toObservable()

        // Any change of a field's validity re-evaluates the action button
        val formActions = forms
            .flatMap { Observable.fromIterable(it) }
            .filter { it is HasValidity }
            .map { it as HasValidity }
            .flatMap { it.isValid.toObservable() }
        // Every validity value from any field goes to handler 0, so a single field's change is
        // enough to trigger it.
        addDisposable(formActions.subscribe({ FormsActionHandler(this, 0).invoke(it) }, {}))

        // A code picked in a generic drop-down shows or hides the fields that it references
        val formUpdates = forms
            .flatMap { Observable.fromIterable(it.filterIsInstance<Generic>()) }
            .flatMap { @Suppress("UNCHECKED_CAST") (it.code as androidx.databinding.ObservableField<Any>).toObservable().map { code -> code.toString() } }
        // Codes are turned into strings with toString before handler 3 receives them.
        addDisposable(formUpdates.doOnNext { FormsActionHandler(this, 3).invoke(it) }.subscribe({}, {}))

        // Handler 11 receives each whole field list.
        addDisposable(forms.subscribe({ FormsActionHandler(this, 11).invoke(it) }, {}))

        // Handler 12 receives each tab selection event from the state.
        addDisposable(state.tabSelectionHandler.subscribe({ FormsActionHandler(this, 12).invoke(it) }, {}))
    }

    // The cases are checked in order, so an application error that matches welnoNoIssues never
    // reaches the systemUpdating branch.
    fun showError(err: Throwable) {
        // Shows the generic alert, built from two string resources.
        fun defaultError() {
            val stringProvider = strings as ResourceStringProvider
            alertEvents.c(ErrorModel(stringProvider.getString(2132018959), stringProvider.getString(2132018960)))
        }

        when {
            err is ResponseException.Application && err.error.welnoNoIssues() -> {
                val errors = err.error.errors
                // A message is set only on fields whose id appears in the error list and that
                // carry error text. For example, with errors for ids a and b and a form holding
                // only field a, only a gets a message.
                val fieldErrors = state.forms.requireValue().filter { field ->
                    errors.any { it.field == (field as ObservableModel).id }
                }.filterIsInstance<HasErrorText>().map {
                    // When several errors name the same field, the message of the first one is
                    // used.
                    @Suppress("UNCHECKED_CAST")
                    (it.errorText as androidx.databinding.ObservableField<String>)
                        .s(errors.firstOrNull { sErr -> sErr.field == (it as ObservableModel).id }?.message ?: "")
                }
                // If none of the reported ids matched a field on the screen, the generic alert is
                // shown so the failure does not pass silently.
                if (fieldErrors.isEmpty()) {
                    defaultError()
                }
            }
            err is ResponseException.Application && err.error.systemUpdating() -> {
                // Only the first error is shown; an empty error list raises no alert.
                err.error.errors.firstOrNull()?.let {
                    // A missing title falls back to the generic title string.
                    val title = it.title ?: (strings as ResourceStringProvider).getString(2132018959)
                    val msg = it.message
                    alertEvents.c(ErrorModel(title, msg))
                }
            }
            // Connectivity failures keep the generic title but show the exception's own message.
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
                    (it as ObservableModel).getCallbacks().d || it.isValid.d
                }
    }
}

/*
 * Holds the email screen's State and connects it to the error handler. Email errors reported by
 * the handler fill the error text. Each change of the typed email re-evaluates the button and the
 * error text through EnterEmailViewModelCallback mode 2.
 */
package app.signup.email

import app.ui.base.BaseViewModel
import app.bootstrap.SessionServices
import com.pritatec.signup.ui.personal.PersonalInfoArgs
import app.ui.common.UiHelpers
import countries.CountriesRepository
import io.reactivex.rxjava3.functions.Consumer
import errors.ErrorHandler
import Te.z
import app.registration.SignupErrorHandler
import subjects.SubjectFactory
import app.scheduler.SchedulerProvider
import app.form.validation.FieldValidator

class EnterEmailViewModel(
    val schedulers: SchedulerProvider,
    val signupRepository: SessionServices,
    val countriesRepository: CountriesRepository,
    val errorHandler: ErrorHandler,
    val validator: FieldValidator
) : BaseViewModel() {
    val submitSubject: io.reactivex.rxjava3.subjects.PublishSubject<PersonalInfoArgs> = SubjectFactory.create("create(...)")
    /**
     * errorHandler must be a SignupErrorHandler, or construction fails with ClassCastException;
     * its alert events become the state's error stream and submitSubject its success stream.
     */
    val state = State(submitSubject, (errorHandler as SignupErrorHandler).alertEvents)

    init {
        // Shows the email errors reported by the error handler
        val consumer = kf.d_2(Consumer<Any>(EnterEmailViewModelCallback(this, 0)), af.d_2.e)
        (errorHandler as SignupErrorHandler).emailErrorEvents.z(consumer)
        addDisposable(consumer)
        // Enables the button and clears the error once an email is typed
        val y = ef.H_2(UiHelpers.toObservableField(state.email), Consumer<Any>(EnterEmailViewModelCallback(this, 2)), af.d_2.d, af.d_2.c).subscribe()
        addDisposable(y)
    }
}

/*
 * Shows one survey step as a list driven by a step view model whose subscriptions live only
 * between resume and pause. Dependencies come from SurveyLazyProvider: the step arguments and the
 * parent's group view model are lazy, and the view model factory reads both, so they resolve on
 * the first view model access. On resume it combines repository state, a survey reload, the step
 * subject and the validation flag into state building, and wires next-button clicks to submission.
 * On pause it clears those subscriptions and hides the keyboard.
 */
package app.suitability.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseViewModel2
import app.databinding2.SuitabilityStepBinding
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment
import io.reactivex.rxjava3.core.Observable
import app.ui.common.toObservable

class SurveyStepFragment : SlidingContentFragment<BaseViewModel2, SuitabilityQuestionHelper>() {

    val stepArgs by lazy(SurveyLazyProvider(this, 0))
    val groupViewModel by lazy(SurveyLazyProvider(this, 1))

    /**
     * The factory ignores modelClass and always builds a SuitabilityViewModel through code 2, so
     * it serves only this property.
     */
    val stepViewModel: SuitabilityViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SurveyLazyProvider(this@SurveyStepFragment, 2)() as T
        }
    })

    val adapter by lazy(SurveyLazyProvider(this, 3))

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        // Inflated with a null parent and without attaching, and the group container passed to
        // onCreateView is not used.
        val rootView = SuitabilityStepBinding.inflate(
            inflater, null, false
        ).apply {
            recyclerView.adapter = adapter as SurveyAdapter
            viewModel = this@SurveyStepFragment
            stepViewModel = this@SurveyStepFragment.stepViewModel
        }.root
        return rootView
    }

    override fun onPause() {
        // Clears the subscriptions added in onResume, so each resume adds a fresh set.
        stepViewModel.eventRelay.clear()
        requireActivity().run {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.windowToken?.let { inputManager.hideSoftInputFromWindow(it, 0) }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        with(stepViewModel) {
            // startWithItem seeds the step subject and the validation flag with their current
            // values, so combineLatest can emit before either of them changes.
            eventRelay.add(
                Observable.combineLatest(
                    Observable.merge(
                        repository.combinedState,
                        repository.loadSurvey(showProgress = false)
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.main())
                            .toObservable()
                    ),
                    stepSubject.startWithItem(stepSubject.requireValue()),
                    state.validateAnswer.toObservable().startWithItem(state.validateAnswer.get()),
                    SurveyStateBuilder(this, 2)
                ).subscribe()
            )

            eventRelay.add(state.next.clicks.flatMap { SurveyStepSubmitter(this, 1)(it) as Observable<*> }.subscribe())

            // Handler code 2 passes this fragment's position to the pager listener whenever
            // toNextScreen emits.
            state.toNextScreen
                .subscribe(SurveyEventHandler(this@SurveyStepFragment, 2))
                .disposeOnPause()
        }
    }
}

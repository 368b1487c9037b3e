/*
 * Hosts a multi-step creation flow for an automated strategy as a sliding dialog, showing one step
 * fragment at a time in a child container and adding each one to the child back stack. The
 * ViewModel is built from the holder's dependencies, the nav args and a SavedStateHandle. It owns
 * the step list and the state that steps read through the DradaNorViewState getters. Pager
 * callbacks drive navigation: scrolling updates the step counter, a scroll-state change advances
 * or leaves, selection pops back, and reset asks for confirmation when data was entered. Editing a
 * single field opens DradaNorEditStepFragment, and a creation signal from the ViewModel opens
 * StrategyCreatedDialog.
 */
package com.pritatec.invest.strategy.ui.automated

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.databinding.DradaNorCreationBinding
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.core.ui.pager.sliding.SlidingPagerListener
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepArgs
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment
import androidx.navigation.fragment.findNavController
import app.ui.common.showDialog
import strategy.created.StrategyCreatedDialog
import com.pritatec.invest.strategy.ui.creation.success.StrategyCreatedArgs
import app.di.StrategyField
import app.popup.PopupButton
import app.popup.PopupHelper
import strategy.automated.preload.DradaNorCreationPreloadFragment

class DradaNorCreationFragment :
    BaseDialogFragment2(direction = SlideDirection.RIGHT),
    SlidingPagerListener,
    DradaNorListener,
    DradaNorViewState {
    /**
     * Built through a saved-state factory so the ViewModel gets a SavedStateHandle. The cast
     * throws if vmFactory is not an DradaNorArgsHolder.
     */
    private val creationViewModel: DradaNorCreationViewModel by viewModels(
        factoryProducer = {
            val factory = { savedStateHandle: SavedStateHandle ->
                (vmFactory as DradaNorArgsHolder).strategyArgs.run {
                    // Each dependency is fetched with get() from the holder when the ViewModel is
                    // created, and navArgs.args!! throws if the fragment was opened without args.
                    DradaNorCreationViewModel(
                        schedulers.get(),
                        repository.get(),
                        interactor.get(),
                        dataChangesPublisher.get(),
                        strings.get(),
                        savedStateHandle,
                        navArgs.args!!
                    )
                }
            }
            object : AbstractSavedStateViewModelFactory(this@DradaNorCreationFragment, arguments) {
                /**
                 * Always returns DradaNorCreationViewModel, whatever modelClass is asked
                 * for.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = factory(handle) as T
            }
        }
    )

    fun getViewModel() = creationViewModel

    // The steps' shared state: "next" enabled, the model being built, the amount suggestions.
    override fun getBindingData() = getViewModel().state.step.continueEnabled

    override fun getValidationState() = getViewModel().state.model

    override fun getSuggestionState(): GalvoVikState = getViewModel().state.galvoVik

    /**
     * args is nullable, but every use in this class forces it with !!, so the flow needs it to be
     * present.
     */
    val navArgs: DradaNorCreationFragmentArgs by navArgs()

    override fun applyDialogStyle() {
        // With skipIntro the dialog uses the full-screen style; otherwise the base class applies
        // its own style.
        if (navArgs.args!!.skipIntro) {
            setStyle(
                STYLE_NORMAL,
                R.style.FullScreenDialogStyle
            )
        } else {
            super.applyDialogStyle()
        }
    }

    override fun onPageSelected(position: Int) {
        // Position 0 leaves the flow. Any other position pops one step fragment from the child
        // back stack.
        if (position == 0) {
            navigateBack()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    companion object {
        // Leaves the creation flow and dismisses the hosting preload dialog, if any
        private fun closeFlow(fragment: DradaNorCreationFragment) {
            // The flow pops two navigation destinations in a row. Then, only if the parent is a
            // DradaNorCreationPreloadFragment, that parent is dismissed; the safe cast gives null
            // for any other parent.
            fragment.findNavController().navigateUp()
            fragment.findNavController().navigateUp()
            val preloadFragment = (fragment.parentFragment as? DradaNorCreationPreloadFragment)
            preloadFragment?.dismiss()
        }
    }

    override fun onResultReceived(type: StrategyField) {
        // INVESTMENT_AMOUNT and AMOUNT_PER_LOAN both map to the InvestmentPerLoan step, so both
        // fields open the same edit screen.
        fun getTargetClass(): Class<out SlidingDradaNorCreationArgs> = when (type) {
            StrategyField.NAME -> SlidingDradaNorCreationArgs.Name::class.java
            StrategyField.TARGET -> SlidingDradaNorCreationArgs.Target::class.java
            StrategyField.INVESTMENT_AMOUNT -> SlidingDradaNorCreationArgs.InvestmentPerLoan::class.java
            StrategyField.AMOUNT_PER_LOAN -> SlidingDradaNorCreationArgs.InvestmentPerLoan::class.java
            StrategyField.ADVANCED_FILTERS -> SlidingDradaNorCreationArgs.LenderCompanies::class.java
            StrategyField.INTERESTS_AND_TERMS -> SlidingDradaNorCreationArgs.InterestAndTerms::class.java
            StrategyField.DIVERSIFICATION -> SlidingDradaNorCreationArgs.Diversification::class.java
        }
        (getViewModel().steps + listOf(SlidingDradaNorCreationArgs.Diversification)).firstOrNull {
            it.javaClass == getTargetClass()
        }?.let { stepArgs ->
            val editStepArgs = DradaNorEditStepArgs(
                stepArgs,
                navArgs.args!!.user,
                navArgs.args!!.accounts
            )
            DradaNorEditStepFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_AUTOMATED_STRATEGY_EDIT_STEP_ARGS", editStepArgs)
                    }
                }
                .showDialog(childFragmentManager)
        }
    }

    override fun onPageReset() {
        fun closeDialog() {
            closeFlow(this)
        }
        // The cast throws if the model held in state is not a DradaNorCreationModel.
        val strategyData = getViewModel().state.model.get() as DradaNorCreationModel
        // When anyFilled is true, OK closes the flow and Cancel does nothing. When nothing was
        // entered, the flow closes at once.
        if (strategyData.anyFilled) {
            PopupHelper.showPopup(
                context = requireContext(),
                title = getString(R.string.pop_up_title_attention),
                message = getString(R.string.pop_up_body_dismiss_strategy_creation),
                firstButton = PopupButton(getString(R.string.button_ok)) { closeDialog() },
                secondButton = PopupButton(getString(R.string.button_cancel)) { }
            )
        } else {
            closeDialog()
        }
    }

    override fun onPageScrolled(position: Int) {
        // This runs on every scroll callback, keeping the counter in step with the position, e.g.
        // position 2 of 5 steps sets current to 2 and total to 5.
        getViewModel().state.step.current.set(position)
        getViewModel().state.step.total.set(getViewModel().steps.size)
    }

    override fun onPageScrollStateChanged(position: Int) {
        // The argument is treated as a step index. At the last index the flow leaves. Otherwise
        // the fragment for index + 1 replaces the container, e.g. 0 loads steps[1], and is added
        // to the back stack so onPageSelected can pop it later.
        if (position == getViewModel().steps.indices.last) {
            navigateBack()
        } else {
            val nextPosition = position + 1
            childFragmentManager.beginTransaction()
                .replace(
                    2131363262,
                    SlidingDradaNorCreationArgs.fragmentBy(
                        getViewModel().steps[nextPosition],
                        nextPosition
                    ),
                    null
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only done on first creation; after recreation the child fragment manager restores its
        // own back stack, and adding the first step again would duplicate it.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    2131363262,
                    SlidingDradaNorCreationArgs.fragmentBy(
                        getViewModel().steps.first(),
                        0
                    ),
                    null
                )
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the binding gets both the fragment and the ViewModel for
        // the layout's expressions.
        val binding = DradaNorCreationBinding.inflate(inflater)
        binding.fragment = this
        binding.viewModel = getViewModel()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(getViewModel()) {
            // The current model is stored in the ViewModel's SavedStateHandle under this key,
            // alongside the normal saved state.
            savedStateHandle["KEY_AUTOMATED_STRATEGY_CREATION_MODEL"] = state.model.get()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes on each start and hands the subscription to disposeOnStop. Each emission
        // opens a StrategyCreatedDialog in the child fragment manager.
        disposeOnStop(
            getViewModel().state.toStrategyCreatedScreen.subscribe {
                // An automated strategy is a custom one.
                val strategyArgs = StrategyCreatedArgs(isCustom = true)
                StrategyCreatedDialog()
                    .apply {
                        arguments = Bundle().apply {
                            putParcelable("KEY_STRATEGY_CREATED", strategyArgs)
                        }
                    }
                    .showDialog(childFragmentManager)
            }
        )
    }
}

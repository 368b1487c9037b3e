/*
 * Shows a bottom-sheet dialog for editing an existing automated strategy. The view model is built
 * from five injected providers, a retry delay and the edit args parsed from the fragment
 * arguments. Tapping a field maps it to step arguments and opens a DradaNorEditStepFragment as a
 * child dialog. From onStart on, the view model's toEditScreen and toPopScreen streams drive
 * StepDialogCallback, which either swaps in the confirmation step or dismisses. Leaving the pager
 * asks for confirmation only when pendingSubscription and creationState differ.
 */
package app.strategy2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.provider.StrategyLazyHolder
import app.scheduler.SchedulerProvider
import app.strategy.DiversificationRepository
import data.portfolio.PortfolioRepository
import retry.RetryDelay
import theme.StringResources
import app.databinding.ActionBarBinding
import app.databinding.listener
import app.databinding.viewModel
import app.di.StrategyField
import app.estate.invest.FunctionAdapter
import app.popup.PopupButton
import app.popup.PopupHelper
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import app.ui.common.DialogUtils
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.core.ui.pager.sliding.SlidingPagerListener
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.DradaNorListener
import com.pritatec.invest.strategy.ui.automated.DradaNorViewState
import com.pritatec.invest.strategy.ui.automated.SlidingDradaNorCreationArgs
import com.pritatec.invest.strategy.ui.automated.edit.remote.DradaNorEditArgs
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepArgs
import com.pritatec.invest.strategy.ui.automated.edit.step.DradaNorEditStepFragment

class DradaNorEditFragment :
    BaseBottomSheetDialogFragment<BaseViewModel2, DependencyProvider>(4, true, true),
    DradaNorListener,
    SlidingPagerListener, DradaNorViewState {

    //region Fields
    val viewModelProvider: Lazy<DradaNorEditViewModel> = viewModels(
        // The five providers of the injected factory, in order, then a retry delay and the edit args.
        factoryProducer = { viewModelFactory { initializer { (vmFactory as DependencyProvider).source.run {
            // The factory runs on the first read of viewModelProvider, so the arguments bundle
            // must hold the edit args by then; a provider returning another type fails here with
            // ClassCastException.
            DradaNorEditViewModel(first.get() as SchedulerProvider, second.get() as PortfolioRepository, third.get() as DiversificationRepository,
                fourth.get() as StrategyLazyHolder, fifth.get() as StringResources, RetryDelay(), getEditArgs())
        } } } }
    )
    //endregion

    //region Utils

    @Suppress("DEPRECATION")
    fun getEditArgs(): DradaNorEditArgs = (when {
        // API 33 added the class-typed overload; older versions use the deprecated untyped call
        // with a safe cast, so a missing key or a wrong type both end in IllegalArgumentException.
        Build.VERSION.SDK_INT >= 33 -> requireArguments().getParcelable("KEY_AUTOMATED_STRATEGY_EDIT_ARGS", DradaNorEditArgs::class.java)
        else -> requireArguments().getParcelable<Parcelable>("KEY_AUTOMATED_STRATEGY_EDIT_ARGS") as? DradaNorEditArgs
    } ?: throw IllegalArgumentException("Parcelable with key=KEY_AUTOMATED_STRATEGY_EDIT_ARGS not found.")) as DradaNorEditArgs

    /**
     * Every read goes through the lazy delegate, so the view model is created once and then
     * reused.
     */
    val viewModel: DradaNorEditViewModel
        get() = viewModelProvider.value
    //endregion

    //region BaseFragment
    override fun getBindingData() = ObservableBoolean()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated without a parent; the fragment framework attaches the returned
        // view.
        val binding: ActionBarBinding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.automated_strategy_edit_fragment, null, false)
        binding.listener = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions are made again on every start; the disposables are handed to the
        // base class.
        addDisposable(
            viewModel.viewState.toEditScreen.subscribe(FunctionAdapter(StepDialogCallback(this, 0), 6))
        )
        // A toPopScreen emission reaches StepDialogCallback index 1, which dismisses this dialog.
        addDisposable(
            viewModel.viewState.toPopScreen.subscribe(FunctionAdapter(StepDialogCallback(this, 1), 7))
        )
    }
    //endregion

    //region DradaNorViewState
    override fun getSuggestionState(): GalvoVikState = viewModel.viewState.galvoVik

    /**
     * This is the state that onPageReset compares with pendingSubscription to detect unsaved
     * edits.
     */
    override fun getValidationState() = viewModel.creationState
    //endregion

    //region DradaNorListener
    override fun onResultReceived(type: StrategyField) {
        // The when is used as a value, so every StrategyField needs a branch here before the code
        // compiles.
        val args: SlidingDradaNorCreationArgs = when (type) {
            StrategyField.NAME -> SlidingDradaNorCreationArgs.Name(true, false)

            // Only this branch and the advanced-filters branch pass data from the edit args; the
            // others pass only flags.
            StrategyField.TARGET -> SlidingDradaNorCreationArgs.Target(
                true,
                getEditArgs().params
            )

            // This and AMOUNT_PER_LOAN open the same step type and differ only in which of the
            // last two flags is true.
            StrategyField.INVESTMENT_AMOUNT -> SlidingDradaNorCreationArgs.InvestmentPerLoan(
                false,
                false,
                true
            )

            StrategyField.AMOUNT_PER_LOAN -> SlidingDradaNorCreationArgs.InvestmentPerLoan(
                false,
                true,
                false
            )

            StrategyField.ADVANCED_FILTERS -> SlidingDradaNorCreationArgs.LenderCompanies(
                false,
                getEditArgs().params.advancedFilters
            )

            StrategyField.INTERESTS_AND_TERMS -> SlidingDradaNorCreationArgs.InterestAndTerms(
                true
            )

            StrategyField.DIVERSIFICATION -> SlidingDradaNorCreationArgs.Diversification
        }

        // getEditArgs reads the bundle again on each call, so user and accounts come from the same
        // arguments as above.
        val stepArgs = DradaNorEditStepArgs(args, getEditArgs().user, getEditArgs().accounts)
        val fragment = DradaNorEditStepFragment()
        val bundle = Bundle()
        bundle.putParcelable("KEY_AUTOMATED_STRATEGY_EDIT_STEP_ARGS", stepArgs)
        fragment.arguments = bundle
        // Showing it through childFragmentManager makes the step dialog a child of this fragment.
        DialogUtils.show(fragment, childFragmentManager)
    }
    //endregion

    //region SlidingPagerListener
    override fun onPageSelected(p1: Int) = Unit

    override fun onPageScrolled(p1: Int) = Unit

    override fun onPageScrollStateChanged(p1: Int) = Unit

    override fun onPageReset() {
        // On load both fields are set to the same model, so this is false until one of them
        // changes; the comparison uses equals.
        val hasChanges = viewModel.pendingSubscription.get() != viewModel.creationState.get()

        if (hasChanges) {
            // Only the quit button carries an action, index 2, which falls into the else branch of
            // StepDialogCallback and dismisses; the other button has no action attached here.
            PopupHelper.showPopup(
                context = requireContext(),
                title = getString(R.string.quit_editing),
                message = getString(R.string.quit_without_saving_message),
                firstButton = PopupButton(getString(R.string.quit), StepDialogCallback(this, 2)),
                secondButton = PopupButton(getString(R.string.no_thanks))
            )
        } else {
            dismiss()
        }
    }
    //endregion
}

package com.pritatec.invest.strategy.ui.automated.edit.step

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.BaseViewModel2
import com.pritatec.core.ui.input.suggestion.GalvoVikState
import com.pritatec.core.ui.pager.sliding.SlidingPagerListener
import com.pritatec.invest.strategy.R
import com.pritatec.invest.strategy.ui.automated.DradaNorFlowScreen
import app.databinding.DradaNorEditStepBinding
import app.pay.holder.DradaNorEditStepViewModel
import app.pay.holder.DataSourceHolder
import app.pay.holder.StrategyEditStepProvider
import androidx.fragment.app.Fragment

class DradaNorEditStepFragment :
  BaseBottomSheetDialogFragment<BaseViewModel2, DataSourceHolder>(4, true, true),
  SlidingPagerListener,
  DradaNorFlowScreen {

  /**
   * Read on first access, so the arguments only need to be set before the view model is first
   * created.
   */
  // The model shared with the parent flow; edits go to the view model's local copy first.
  val lazyArgs = lazy(StrategyEditStepProvider(this, 0))
  val viewModel by viewModels<DradaNorEditStepViewModel>(
    factoryProducer = {
      viewModelFactory { initializer { StrategyEditStepProvider(this@DradaNorEditStepFragment, 1)() as DradaNorEditStepViewModel } }
    },
  )
  // The step's own page, in edit mode.
  private val stepFragment by lazy { StrategyEditStepProvider(this, 2)() as Fragment }

  /**
   * Throws unless this fragment is hosted by a parent fragment that implements
   * DradaNorFlowScreen.
   */
  override fun getSuggestionState(): GalvoVikState = (requireParentFragment() as DradaNorFlowScreen).getSuggestionState()
  override fun getValidationState() = viewModel.localModel
  override fun getBindingData(): ObservableBoolean = viewModel.state.doneEnabled

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = DradaNorEditStepBinding.inflate(inflater, null, false)
    binding.fragment = this
    binding.viewModel = viewModel
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only on first creation: after recreation the child fragment manager restores the child
    // itself, and replacing it would discard that restored instance.
    if (savedInstanceState == null) {
      childFragmentManager
        .commit { replace(R.id.container, stepFragment) }
    }
  }

  fun getStepArgs(): DradaNorEditStepArgs {
    val bundle = requireArguments()
    // API 33 adds the typed getParcelable; older versions use the deprecated call with a safe
    // cast, so a wrong type yields null.
    val args: DradaNorEditStepArgs? =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        bundle.getParcelable("KEY_AUTOMATED_STRATEGY_EDIT_STEP_ARGS", DradaNorEditStepArgs::class.java)
      } else {
        @Suppress("DEPRECATION")
        bundle.getParcelable<Parcelable>("KEY_AUTOMATED_STRATEGY_EDIT_STEP_ARGS") as? DradaNorEditStepArgs
      }
    // Missing or mistyped arguments throw IllegalArgumentException here.
    return requireNotNull(args) { "Parcelable with key=KEY_AUTOMATED_STRATEGY_EDIT_STEP_ARGS not found." }
  }

  // Back on the step's only page and its close button both close the sheet.
  override fun onPageSelected(position: Int) = dismiss()
  override fun onPageReset() = dismiss()
  override fun onPageScrolled(position: Int) {}
  override fun onPageScrollStateChanged(state: Int) {}
}

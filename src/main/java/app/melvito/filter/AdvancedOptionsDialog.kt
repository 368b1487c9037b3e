package app.melvito.filter

import app.R
import app.databinding.AdvancedOptionsFilterBinding
import com.pritatec.core.ui.toolbar.ToolbarLayout
import app.melvito.main.ViewModelOwnerLambda
import app.ui.base.BaseDialogFragment
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import app.dashboard.mapping.MultiCaseLambda
import app.util.LazyFactory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil as d_2
import androidx.databinding.ViewDataBinding as n_2
import androidx.lifecycle.ViewModelLazy as w0_2
import Te.*
import androidx.databinding.r

public class AdvancedOptionsDialog public constructor() : BaseDialogFragment(animationDirection =
    SlideDirection.RIGHT) {
  /**
   * Lazy so arguments are read on first use, after the fragment has them, not during construction.
   */
  public val filterArgs: Lazy<Any?> = lazy(LazyProvider(this, 0))

  public val viewModel: w0_2

  public val adapter: Lazy<Any?>

  public val toolbar: Lazy<Any?>

  public val toolbarContent: Lazy<Any?>

  init {
    val factoryProducer = FragmentViewModelInitializer(this, LazyProvider(this, 1), 26)
    val ownerProducer = MultiCaseLambda(this, 25)
    // This lazy has no synchronization, so it must be read from a single thread.
    val owner = lazy(LazyThreadSafetyMode.NONE, MultiCaseLambda(ownerProducer, 26))
    viewModel = w0_2(FilterViewModel::class,
        ViewModelOwnerLambda(owner, 2),
        factoryProducer,
        ViewModelOwnerLambda(owner, 3))
    adapter = lazy(LazyFactory(17))
    // Both read through the binding, so they must not be touched before onCreateView has run.
    toolbar = lazy(LazyProvider(this, 2))
    toolbarContent = lazy(LazyProvider(this, 3))
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated without a parent and not attached; the returned root is the dialog's view.
    val binding = androidx.databinding.DataBindingUtil.inflate(inflater,
        R.layout.advanced_options_filter,
        null,
        false,
        d_2.getDefaultComponent()) as AdvancedOptionsFilterBinding
    binding.mFragment = this
    synchronized(binding) {
      binding.mDirtyFlags = binding.mDirtyFlags or 0x80L
    }
    binding.p(8)
    binding.H()
    // First access here creates the FilterViewModel through the factory given in init.
    binding.mViewModel = viewModel.value as FilterViewModel
    synchronized(binding) {
      binding.mDirtyFlags = binding.mDirtyFlags or 0x100L
    }
    binding.p(38)
    binding.H()
    binding.recyclerView.setAdapter(adapter.value as OptionsAdapter)
    return binding.g
  }

  public override fun dismiss() {
    val model = viewModel.value as FilterViewModel
    // Nothing checked: restore the selection the dialog was opened with
    if (model.getCheckedOptions().isEmpty()) model.args.variants.forEach({
          // selectedVariants was captured when the view model was built, so each variant's flag is
          // reset to that snapshot.
          it.selected.r(model.selectedVariants.contains(it))
        })
    // Selection is restored before the dialog is dismissed.
    super.dismiss()
  }

  public override fun onStart() {
    super.onStart()
    val trigger = (viewModel.value as FilterViewModel).state.atLeastOneTrigger
    // Each onStart subscribes anew to atLeastOneTrigger and passes the observer to
    // registerDisposable.
    val observer = kf.d_2({ (toolbar.value as ToolbarLayout).setToolbarBottomLine(it as Boolean) }, af.d_2.e)
    trigger.z(observer)
    registerDisposable(observer)
  }
}

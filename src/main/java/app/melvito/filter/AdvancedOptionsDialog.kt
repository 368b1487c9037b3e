package app.melvito.filter

import app.R
import app.adapter.diff.EqualityDiffCallback
import app.databinding.AdvancedOptionsFilterBinding
import app.popup.PopupHelper
import app.ui.base.BaseDialogFragment2
import app.ui.base.SlideDirection
import app.ui.compose.FragmentViewModelInitializer
import com.pritatec.core.ui.toolbar.ToolbarLayout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import io.reactivex.rxjava3.core.Observable

public class AdvancedOptionsDialog public constructor() : BaseDialogFragment2(SlideDirection.RIGHT) {
  /**
   * Lazy so arguments are read on first use, after the fragment has them, not during construction.
   */
  public val filterArgs: Lazy<Any?> = lazy(LazyProvider(this, 0))

  /** Built by LazyProvider 1 from the injected holder's schedulers and the filter args. */
  public val viewModel: Lazy<FilterViewModel> = viewModels { FragmentViewModelInitializer(this, LazyProvider(this, 1)) }

  public val adapter: Lazy<OptionsAdapter> = lazy { OptionsAdapter(EqualityDiffCallback()) }

  // Both read through the binding, so they must not be touched before onCreateView has run.
  public val toolbar: Lazy<Any?> = lazy(LazyProvider(this, 2))

  public val toolbarContent: Lazy<Any?> = lazy(LazyProvider(this, 3))

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // Inflated without a parent and not attached; the returned root is the dialog's view.
    val binding = DataBindingUtil.inflate(inflater,
        R.layout.advanced_options_filter,
        null,
        false,
        DataBindingUtil.getDefaultComponent()) as AdvancedOptionsFilterBinding
    binding.localFragment = this
    // First access here creates the FilterViewModel through the factory above.
    binding.localViewModel = viewModel.value
    binding.invalidateAll()
    binding.recyclerView.setAdapter(adapter.value)
    return binding.root
  }

  public override fun dismiss() {
    val model = viewModel.value
    // Nothing checked: restore the selection the dialog was opened with
    if (model.getCheckedOptions().isEmpty()) model.args.variants.forEach({
          // selectedVariants was captured when the view model was built, so each variant's flag is
          // reset to that snapshot.
          it.selected.set(model.selectedVariants.contains(it))
        })
    // Selection is restored before the dialog is dismissed.
    super.dismiss()
  }

  public override fun onStart() {
    super.onStart()
    // Each onStart subscribes anew to atLeastOneTrigger; the subscription ends on stop.
    addDisposable((viewModel.value.state.atLeastOneTrigger as Observable<Any>).subscribe { showAtLeastOneWarning(it as Boolean) })
  }

  /**
   * While no option is checked the message container slides in under the toolbar; otherwise it
   * slides out (-50 to 200 over 200 ms) and leaves the toolbar.
   */
  private fun showAtLeastOneWarning(visible: Boolean) {
    val parentView = toolbar.value as ToolbarLayout
    val message = toolbarContent.value as ViewGroup
    if (visible) {
      PopupHelper.showSnackBar(parentView, message)
    } else if (message.parent === parentView) {
      val animator = ObjectAnimator.ofFloat(message, "translationY", -50.0f, 200.0f)
      animator.duration = 200L
      animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          parentView.removeView(message)
        }
      })
      animator.start()
    }
  }
}

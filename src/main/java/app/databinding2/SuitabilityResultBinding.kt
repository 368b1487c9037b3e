/*
 * Drives the suitability result screen: a content view fed from the view model's contentState and
 * an action button whose visibility follows showBackNavigation. That flag is observed through
 * local field 1, so toggling it marks 0x2 and reruns executeBindings. invalidateAll sets 0x10 for
 * a full pass that also pushes content state and attaches the click listener. onItemClick forwards
 * to the fragment's onActionClick. mViewModel and mFragment are plain fields, so callers must
 * invalidate after changing them.
 */
package app.databinding2

import app.ui.common.UiComponents
import app.ui.binding.ViewBindingAdapters
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import databinding.listeners.ClickListener
import com.pritatec.core.ui.button.AppButton
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.suitability.ui.result.SuitabilityResultFragment
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.ui.listener.ItemClickListener
import suitability.result.SuitabilityResultState
import suitability.result.SuitabilityResultViewModel

/**
 * Binds the result screen. Local field 1 observes the view model's showBackNavigation; field 0
 * (the content state value) is no longer registered.
 */
class SuitabilityResultBinding private constructor(component: DataBindingComponent?, root: View,
                                                   bindings: Array<Any?>) : ViewDataBinding(component, root, 2), ItemClickListener {
  @JvmField
  var mFragment: SuitabilityResultFragment? = null

  /**
   * Read only inside executeBindings; assigning it does not request a rebind.
   */
  @JvmField
  var mViewModel: SuitabilityResultViewModel? = null

  @JvmField
  val mboundView1: GeneralContentView = bindings[1] as GeneralContentView

  @JvmField
  val mboundView2: AppButton = bindings[2] as AppButton

  /**
   * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
   * 0x10.
   */
  @JvmField
  var dirtyFlags: Long = -1L

  @JvmField
  val mCallback1: ClickListener

  /**
   * Maps three views from the inflated root: index 0 the root FrameLayout, 1 the content view and
   * 2 the action button.
   */
  constructor(component: DataBindingComponent?, root: View) : this(component, root,
      ViewDataBinding.mapBindings(component, root, 3, null, null))

  init {
    // Throws at construction when no DataBindingComponent was supplied, naming ViewBindingAdapters
    // in the error.
    ensureBindingComponentIsNotNull(ViewBindingAdapters::class.java)
    mboundView1.tag = null
    mboundView2.tag = null
    (bindings[0] as FrameLayout).tag = null
    setRootTag(root)
    mCallback1 = ClickListener(this, 1)
    // Runs last so the first executeBindings sees the views, tags and callback already set up.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L
    }
    requestRebind()
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    // A change on field 1 marks 0x2 and a change on field 0 marks 0x1. Returning true asks the
    // base class to rebind; any other fieldId is ignored.
    if (localFieldId != 0) {
      if (localFieldId == 1) {
        observable as ObservableBoolean?
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
            return true
          }
        }
      }
    } else {
      observable as NonNullObservableField<*>?
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
          return true
        }
      }
    }
    return false
  }

  /**
   * Does nothing while no fragment is set.
   */
  override fun onItemClick(view: View?, position: Int) {
    val fragment = mFragment
    if (fragment != null) {
      fragment.onActionClick()
    }
  }

  public override fun executeBindings() {
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val viewModel = mViewModel
    val stateFlags = dirtyFlags and 0x1bL
    var bottomMarginDp = 0
    val contentState: SuitabilityResultState?
    val backNavigationHidden: Boolean
    if (stateFlags != 0L) {
      contentState = if (viewModel != null) viewModel.contentState else null
      val showBackNavigation: ObservableBoolean? = if (viewModel != null) viewModel.showBackNavigation else null
      // Swaps the field-1 observer to the current ObservableBoolean, so later toggles come back
      // through onFieldChange. A null view model or flag unregisters it.
      updateRegistration(1, showBackNavigation)
      // A missing flag counts as false, so with no view model the button still shows.
      val showBackNavigationGet = if (showBackNavigation != null) showBackNavigation.get() else false
      backNavigationHidden = !showBackNavigationGet
      if (stateFlags != 0L) {
        // 0x40 marks back navigation as hidden; only then can the action button show.
        dirtyFlags = dirtyFlags or if (!showBackNavigationGet) 0x40L else 0x20L
      }
    } else {
      contentState = null
      backNavigationHidden = false
    }
    var buttonShown: Boolean = (0x40L and dirtyFlags) != 0L
    val bindFlags = dirtyFlags and 0x1bL
    if (bindFlags != 0L) {
      // The button shows only when back navigation is hidden.
      if (!backNavigationHidden) {
        buttonShown = false
      }
      if (bindFlags != 0L) {
        dirtyFlags = dirtyFlags or if (buttonShown) 0x100L else 0x80L
      }
      // leaves room below the content for the visible action button
      if (buttonShown) {
        bottomMarginDp = 88
      }
    } else {
      buttonShown = false
    }
    // For example, showBackNavigation false gives buttonShown true, so the content's bottom margin
    // becomes 88 dp in pixels and the button is visible. true gives a zero margin and a gone
    // button. The content view's layoutParams must be MarginLayoutParams or the cast throws.
    if ((0x1bL and dirtyFlags) != 0L) {
      val contentView: View = mboundView1
      val bottomMargin = UiComponents.dpToPx(contentView, bottomMarginDp)
      val params = contentView.layoutParams as ViewGroup.MarginLayoutParams
      params.bottomMargin = bottomMargin.toInt()
      contentView.layoutParams = params
      BondUtils.setVisibleOrGone(mboundView2, buttonShown)
    }
    // Content state is pushed only on 0x10 or 0x8, not when just showBackNavigation changed. A
    // null state leaves whatever the view already shows.
    if ((0x18L and dirtyFlags) != 0L) {
      if (contentState != null) mboundView1.setContentState(contentState)
    }
    // The click listener is attached only on invalidateAll, since mCallback1 is fixed at
    // construction.
    if ((dirtyFlags and 0x10L) != 0L) {
      mboundView2.setOnClickListener(mCallback1)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  companion object {
    /** Inflates suitability_result_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    @JvmStatic
    fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): SuitabilityResultBinding =
        androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.suitability_result_fragment, root, attachToRoot)

    /**
     * Inflates without a parent and without attaching.
     */
    @JvmStatic
    fun inflate(inflater: android.view.LayoutInflater): SuitabilityResultBinding = inflate(inflater, null, false)

    @JvmField
    val NO_FLAGS: Int = 0
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

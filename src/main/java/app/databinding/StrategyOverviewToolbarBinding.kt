/*
 * Binds the strategy overview screen's toolbar and its content view to a StrategyOverviewViewModel
 * and a StrategyOverviewFragment, and builds the toolbar button's popup menu on each tap. A full
 * invalidate (bit 0x8) restyles the toolbar, attaches the button and navigation listeners, pushes
 * the view state into the content view's own binding and sets the title. A later change of the
 * observed title field sets only bit 0x1, which redoes the title alone. invalidateAll and
 * onFieldChange set the dirty bits, and executeBindings reads and clears them under the binding's
 * lock. onItemClick reads the menu model from the fragment's view model when the button is tapped,
 * so the popup shows the state at that moment rather than at the last bind.
 */
package app.databinding

import android.view.View
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewFragment
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewMenuListener
import com.pritatec.invest.strategy.ui.overview.StrategyMenuItemClickListener
import com.pritatec.invest.strategy.ui.overview.ViewEnablingDismissListener
import com.pritatec.invest.strategy.ui.overview.MenuModel
import com.pritatec.invest.strategy.ui.overview.OverviewState
import com.pritatec.invest.strategy.ui.overview.StrategyOverviewViewModel
import app.ui.common.AppUiHelpers
import ui.state.NavigationClickListener
import app.invest.rebalance.InvestComposables
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.toolbar.ToolbarBindings

/**
 * Implements OnItemClickListener itself so the toolbar button's adapter can hand taps to
 * onItemClick. The 1 passed to the base is the number of observable slots, and slot 0 holds the
 * view state's title field.
 */
class StrategyOverviewToolbarBinding private constructor(
  bindingComponent: DataBindingComponent,
  root: View,
  bindings: Array<Any?>
) : ViewDataBinding(bindingComponent, root, 1), OnItemClickListener {
  val buttonClickListener: ClickListenerAdapter

  /**
   * Bit 0x1 marks a change of the observed title field and 0x8 a full rebind. It starts at -1,
   * with all bits set, until the init block's invalidateAll narrows it to 0x8. The masks 0xa, 0xc
   * and 0xd below also test bits 0x2 and 0x4; within this class those blocks run through 0x8,
   * which every mask includes.
   */
  var dirtyFlags: Long = -1

  val contentView: GeneralContentView

  val toolbarLayout: ToolbarLayout

  /**
   * Read once per executeBindings pass. Assigning it directly schedules no rebind, unlike the
   * viewmodel property below.
   */
  var viewModel: StrategyOverviewViewModel? = null

  /** The view model under the name the screen sets it by; a new one rebinds everything. */
  var viewmodel: StrategyOverviewViewModel?
    get() = viewModel
    set(value) {
      viewModel = value
      invalidateAll()
    }

  /**
   * Read by executeBindings for the navigation handler and by onItemClick when the button is
   * tapped. Setting it schedules nothing, so the navigation handler only picks it up on the next
   * rebind that has bit 0x2 or 0x8.
   */
  var fragment: StrategyOverviewFragment? = null

  /**
   * Created on the first bind that has a fragment and reused afterwards; each such bind points its
   * mFragment at the current fragment.
   */
  var navigationClickHandler: StrategyOverviewCallback? = null

  /**
   * Looks up two bound views under the root; init takes index 0 as the toolbar and index 1 as the
   * content view.
   */
  constructor(bindingComponent: DataBindingComponent, root: View) :
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

  init {
    this.contentView =bindings[1] as GeneralContentView
    this.toolbarLayout =bindings[0] as ToolbarLayout
    // Fails at construction when no binding component was supplied, before any view is touched.
    ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
    // Clears the tags the view lookup relied on; setRootTag then marks the root as belonging to
    // this binding.
    this.contentView.setTag(null)
    this.toolbarLayout.setTag(null)
    setRootTag(root)
    // listeners
    this.buttonClickListener = ClickListenerAdapter(1, 0, this)
    invalidateAll()
  }

  /**
   * Overwrites the flags rather than ORing into them. This is enough because 0x8 is part of every
   * mask in executeBindings, so any pending work is still covered.
   */
  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L
    }
    requestRebind()
  }

  /**
   * True while any dirty bit is still waiting for executeBindings.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Slot 0 is the only registration, made in executeBindings for the view state's title field. Any
   * other slot id is ignored and returns false.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelViewState((`object` as NonNullObservableField<*>?), fieldId)
      }
    }
    return false
  }

  /**
   * Field id 0 means the whole observable changed. It sets bit 0x1 and returns true so the base
   * schedules a rebind. For example, a new title value makes executeBindings match only the 0xd
   * masks and call setTitle again.
   */
  private fun onChangeViewModelViewState(
    ViewStateObservableField: NonNullObservableField<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          dirtyFlags = dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Applies the dirty bits to the views in a fixed order: content view, toolbar styling,
   * navigation listener, then title.
   */
  override fun executeBindings() {
    var modelViewStateNotificationsDrawable = 0
    var javaLangStringModelViewStateNotifications: String? = null
    var dirtyFlagsLocal: Long
    // Takes and clears the flags in one locked step, so a change that arrives mid-bind sets fresh
    // bits and triggers another pass instead of being wiped.
    synchronized(this) {
      dirtyFlagsLocal = dirtyFlags
      dirtyFlags = 0
    }
    val fragmentJavaLangObjectNull = fragment
    val viewModelJavaLangObjectNull = viewModel
    // The icon resource is fixed and is applied only on a full bind.
    if ((dirtyFlagsLocal and 0x8L) != 0L) {
      modelViewStateNotificationsDrawable = 2131230994
    }
    var navigationClickHandlerLocal: StrategyOverviewCallback? = null
    // With no fragment the handler stays null, and the navigation listener at the end is built
    // with null.
    if ((dirtyFlagsLocal and 0xaL) != 0L && fragmentJavaLangObjectNull != null) {
      navigationClickHandlerLocal = navigationClickHandler ?: StrategyOverviewCallback().also { navigationClickHandler = it }
      navigationClickHandlerLocal.mFragment = fragmentJavaLangObjectNull
    }
    var nonNullObservableFieldModelViewState: OverviewState? = null
    var modelViewStateNotifications: NonNullObservableField<*>? = null
    // Matched by bit 0x1 as well as by a full bind. A null anywhere along viewModel, viewState or
    // title leaves the title null, which is shown as an empty string below.
    if ((dirtyFlagsLocal and 0xdL) != 0L) {
      if (viewModelJavaLangObjectNull != null) {
        // read viewModel.viewState
        nonNullObservableFieldModelViewState = viewModelJavaLangObjectNull.viewState
      }
      if (nonNullObservableFieldModelViewState != null) {
        // read viewModel.viewState.notifications
        modelViewStateNotifications = nonNullObservableFieldModelViewState.title
      }
      // Runs even with null, so the listener moves off a previously observed title field when the
      // view model or its state is replaced.
      updateRegistration(0, modelViewStateNotifications)

      if (modelViewStateNotifications != null) {
        // read viewModel.viewState.notifications.get()
        javaLangStringModelViewStateNotifications = modelViewStateNotifications.get() as String?
      }
    }
    // 0xc is contained in 0xd, so the view state handed to the content view here was already read
    // above; it may be null.
    if ((dirtyFlagsLocal and 0xcL) != 0L) {
      // hand the content dimension and state to the content view's own binding
      val dimension = contentView.resources.getDimension(2131166106)
      val contentBinding = contentView.binding
      contentBinding.dimension = dimension
      // Merges bit 0x8 into the content binding's flags under that binding's own lock before
      // requesting its rebind.
      synchronized(contentBinding) {
        contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
      }
      contentBinding.notifyPropertyChanged(6)
      contentBinding.requestRebind()
      contentView.binding.setContentState(nonNullObservableFieldModelViewState)
    }
    // The styling, button listener and icon depend on nothing observable, so they run only on a
    // full bind.
    if ((dirtyFlagsLocal and 0x8L) != 0L) {
      toolbarLayout.setButtonClickListener(buttonClickListener)
      toolbarLayout.setButtonIcon(modelViewStateNotificationsDrawable)
      ToolbarBindings.bindColor(toolbarLayout, 2131100662, toolbarLayout, "toolbarLayout")
      io.realm.internal.p_2.B(toolbarLayout, 2131231310, toolbarLayout, "toolbarLayout")
      io.realm.internal.p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
      toolbarLayout.setToolbarTitleColor(getColorFromResource(toolbarLayout, 2131100662))
      toolbarLayout.setToolbarColor(getColorFromResource(toolbarLayout, 2131100663))
    }
    if ((dirtyFlagsLocal and 0xaL) != 0L) {
      // A new listener is built on each matching bind, wrapping either the shared handler or null.
      this.toolbarLayout.setNavigationIconClickListener(NavigationClickListener(1, navigationClickHandlerLocal))
    }
    if ((dirtyFlagsLocal and 0xdL) != 0L) {
      // A null from any step of the chain above shows as an empty title rather than leaving the
      // old one in place.
      toolbarLayout.setTitle(javaLangStringModelViewStateNotifications ?: "")
    }
  }

  /**
   * Builds and shows a new popup on each tap, from the menu model current at that moment; without
   * a fragment the tap does nothing. Items appear in a fixed order: edit, change target, cash out,
   * resume, stop, delete, agreements, and finally one item that is always present.
   */
  override fun onItemClick(view: View, item: Int) {
    val fragmentJavaLangObjectNull = fragment
    if (fragmentJavaLangObjectNull != null) {
      // read fragment.viewModel
      val callbackViewModel = fragmentJavaLangObjectNull.viewModel
      // read fragment.viewModel.viewState
      val nonNullObservableFieldViewState = callbackViewModel.viewState
      // read fragment.viewModel.viewState.menu.get()
      val menu = (nonNullObservableFieldViewState.menu.get() as MenuModel)

      // The button stays disabled while the popup is open; the dismiss listener registered below
      // is given this view.
      view.isEnabled = false

      val popupMenu = PopupMenu(fragmentJavaLangObjectNull.requireContext(), view)

      val menuRes = popupMenu.menu

      // Items that carry arguments are added only when their args are non-null. They pass those
      // args, with an index from 0 to 3, to StrategyMenuItemClickListener.
      val editListener = menu.editArgs
      if (editListener != null) {
        val modelStrategyOverviewFragmentString0GetStringModelEditText = fragmentJavaLangObjectNull.getString(2132019158)
        // read fragment.requireContext()
        val fragmentRequireContextCallbackViewModelString0GetStringModelEditText = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131230995, fragmentRequireContextCallbackViewModelString0GetStringModelEditText, modelStrategyOverviewFragmentString0GetStringModelEditText)).setOnMenuItemClickListener(StrategyMenuItemClickListener(fragmentJavaLangObjectNull, editListener, 0))
      }
      val changeTargetListener = menu.changeTargetArgs
      if (changeTargetListener != null) {
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetString = fragmentJavaLangObjectNull.getString(2132017914)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131230972,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetString))
            .setOnMenuItemClickListener(StrategyMenuItemClickListener(fragmentJavaLangObjectNull,
            changeTargetListener, 1))
      }
      val cashOutListener = menu.cashOutArgs
      if (cashOutListener != null) {
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetString = fragmentJavaLangObjectNull.getString(2132017913)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131230970,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetString))
            .setOnMenuItemClickListener(StrategyMenuItemClickListener(fragmentJavaLangObjectNull,
            cashOutListener, 2))
      }
      // Flag-driven items use StrategyOverviewMenuListener instead, with indexes 0, 1 and 2; the
      // final item uses index 3.
      val isResumable = menu.resume
      if (isResumable) {
        val fragmentGetStringModelStrategyOverviewFragmentRequireContext = fragmentJavaLangObjectNull.getString(2132017999)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131231329, fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext, fragmentGetStringModelStrategyOverviewFragmentRequireContext)).setOnMenuItemClickListener(StrategyOverviewMenuListener(fragmentJavaLangObjectNull, 0))
      }
      val isRemovable = menu.stop
      if (isRemovable) {
        val fragmentGetStringModelStrategyOverviewFragmentRequireContext = fragmentJavaLangObjectNull.getString(2132017915)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131231343, fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext, fragmentGetStringModelStrategyOverviewFragmentRequireContext)).setOnMenuItemClickListener(StrategyOverviewMenuListener(fragmentJavaLangObjectNull, 1))
      }
      val deleteListener = menu.delete
      if (deleteListener) {
        val fragmentGetStringModelStrategyOverviewFragmentRequireContext = fragmentJavaLangObjectNull.getString(2132019094)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131230993, fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringRequireContext, fragmentGetStringModelStrategyOverviewFragmentRequireContext)).setOnMenuItemClickListener(StrategyOverviewMenuListener(fragmentJavaLangObjectNull, 2))
      }
      val agreementsListener = menu.agreements
      if (agreementsListener != null) {
        // Unlike the fixed labels, the agreements title resource comes from the model.
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringModelAgreementsTitleCallbackViewModel = fragmentJavaLangObjectNull.getString(agreementsListener.title)
        // read fragment.requireContext()
        val fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringModelAgreementsTitleCallbackViewModelRequireContext = fragmentJavaLangObjectNull.requireContext()
        menuRes.add(InvestComposables.appendLeadingIcon(2131230932,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringModelAgreementsTitleCallbackViewModelRequireContext,
            fragmentRequireContextModelStrategyOverviewFragmentCallbackViewModelString0GetStringModelAgreementsTitleCallbackViewModel))
            .setOnMenuItemClickListener(StrategyMenuItemClickListener(fragmentJavaLangObjectNull,
            agreementsListener, 3))
      }
      val fragmentGetStringModelStrategyOverviewFragmentRequireContext = fragmentJavaLangObjectNull.getString(2132018923)
      // read fragment.requireContext()
      val fragmentRequireContextModelStrategyOverviewFragmentRequireContext = fragmentJavaLangObjectNull.requireContext()
      // Added unconditionally, so the popup always has at least this item, even when every flag is
      // off and every args field is null.
      menuRes.add(InvestComposables.appendLeadingIcon(2131231263, fragmentRequireContextModelStrategyOverviewFragmentRequireContext, fragmentGetStringModelStrategyOverviewFragmentRequireContext)).setOnMenuItemClickListener(StrategyOverviewMenuListener(fragmentJavaLangObjectNull, 3))

      // Set before show, so a dismissal reaches this listener whether an item was chosen or the
      // popup was closed another way.
      popupMenu.setOnDismissListener(ViewEnablingDismissListener(view))

      popupMenu.show()
    }
  }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds a toolbar layout and one action button to a view model. Clicks on the toolbar button and
 * the action button go through ClickListenerAdapter instances back into onItemClick, keyed by
 * index. dirtyFlags records what must be rebound; invalidateAll sets it and requests a rebind, and
 * executeBindings takes the flags under the lock and then applies them. Bit 0x2 runs the one-time
 * listener and text setup. Any bit in 0x3 recomputes the navigation icon and its click handler
 * from the view model's args.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import ui.state.NavigationClickListener as FunctionClickListener
import app.ui.common.BindingAdapters as ToolbarBindingAdapters
import app.ui.handlers.ClickHandler
import messages.showMessage
import drawables.Drawables
import com.pritatec.core.ui.toolbar.ToolbarLayout

class SlidingStrategyIntroBinding private constructor(
  dataBindingComponent: DataBindingComponent,
  v: View,
  bindings: Array<Any?>
) : ToolbarButtonBinding(dataBindingComponent, v, bindings[1] as Button, bindings[0] as ToolbarLayout),
    OnItemClickListener {
  /**
   * Created on the first binding pass that has a view model, then reused; later passes only
   * retarget it.
   */
  var navigationClickHandler: ClickHandler? = null

  /**
   * Starts at -1 so every bit is set until init calls invalidateAll. It is read and written only
   * inside synchronized(this).
   */
  var dirtyFlags: Long = -1L

  val toolbarButtonClickListener: ClickListenerAdapter

  val actionButtonClickListener: ClickListenerAdapter

  constructor(dataBindingComponent: DataBindingComponent, v: View) : this(
    dataBindingComponent,
    v,
    mapBindings(dataBindingComponent, v, 11, null, viewsWithIds)
  )

  init {
    ensureBindingComponentIsNotNull(ToolbarBindingAdapters::class.java)
    actionButton.tag = null
    toolbar.tag = null
    setRootTag(v)
    // The first argument is the index that onItemClick switches on: 1 dismisses and 2 shows a
    // message.
    toolbarButtonClickListener = ClickListenerAdapter(1, 0, this)
    actionButtonClickListener = ClickListenerAdapter(2, 0, this)
    // Runs after both listeners are assigned, because the binding pass it requests attaches them
    // to the views.
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  /**
   * This binding registers no observable fields, so field changes never mark it dirty.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun onItemClick(view: View, index: Int) {
    when (index) {
      1 -> {
        val strategyIntroViewModel = viewModel
        if (strategyIntroViewModel != null) {
          strategyIntroViewModel.notifyListenerDismiss()
        }
      }
      2 -> {
        val strategyIntroViewModel = viewModel
        if (strategyIntroViewModel != null) {
          showMessage(strategyIntroViewModel, 2132018929)
        }
      }
    }
  }

  override fun executeBindings() {
    // Takes and clears the flags in one locked step, so a change that arrives during this pass
    // sets fresh bits for the next pass.
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val strategyIntroViewModel = viewModel
    val introFlags = dirtyFlags and 0x3L
    var navigationIcon: Drawable? = null
    var handler: ClickHandler? = null
    if (introFlags != 0L) {
      val intro = strategyIntroViewModel?.args
      if (strategyIntroViewModel != null) {
        var cachedHandler = navigationClickHandler
        if (cachedHandler == null) {
          cachedHandler = ClickHandler(4)
          navigationClickHandler = cachedHandler
        }
        cachedHandler.target = strategyIntroViewModel
        handler = cachedHandler
      }
      val strategyIntroViewModelHideBack = intro?.hideBack ?: false
      if (introFlags != 0L) {
        // Bits 0x8 and 0x4 record which hideBack branch was taken; this method does not read them
        // afterwards.
        dirtyFlags = if (strategyIntroViewModelHideBack) dirtyFlags or 0x8L else dirtyFlags or 0x4L
      }
      // With null args hideBack counts as false, so the icon loads. Only an explicit true leaves
      // navigationIcon null.
      if (!strategyIntroViewModelHideBack) {
        navigationIcon = Drawables.load(toolbar.context, 2131231310)
      }
    }
    // Set only by invalidateAll, so this setup runs on the first pass after init.
    if ((dirtyFlags and 0x2L) != 0L) {
      actionButton.setOnClickListener(actionButtonClickListener)
      toolbar.setButtonClickListener(toolbarButtonClickListener)
      toolbar.setButtonText(toolbar.resources.getString(2132018944))
      io.realm.internal.p_2.w(toolbar, 2131100647, toolbar, "toolbarLayout")
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      toolbar.setNavigationIcon(navigationIcon)
      toolbar.setNavigationIconClickListener(FunctionClickListener(1, handler!!))
    }
  }

  companion object {
    @JvmField
    val viewsWithIds = SparseIntArray()

    init {
      // Maps view ids to slots 2 to 10 of the 11-slot array given to mapBindings. Slots 0 and 1
      // hold the toolbar and the button passed to the superclass.
      viewsWithIds.put(2131362907, 2)
      viewsWithIds.put(R.id.titleText, 3)
      viewsWithIds.put(2131363094, 4)
      viewsWithIds.put(2131362779, 5)
      viewsWithIds.put(2131362892, 6)
      viewsWithIds.put(2131362780, 7)
      viewsWithIds.put(2131362893, 8)
      viewsWithIds.put(2131362781, 9)
      viewsWithIds.put(2131362894, 10)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

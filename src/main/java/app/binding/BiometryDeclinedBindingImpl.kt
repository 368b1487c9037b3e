/*
 * Binds the screen shown after biometry is declined, and wires its single button to a click
 * handler. Which way the button leads depends on the path value in the fragment's navigation
 * arguments: on to a newsletter step inside the navigation graph, or into the main activity as a
 * fresh task. The layout has no observables, so a pass only attaches the listener.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.handler.ClickHandler
import app.dispatch.NavigationHelpers
import androidx.navigation.fragment.findNavController
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.ui.button.AppButton
import databinding.listeners.ClickListener
import kotlin.NoWhenBranchMatchedException

class BiometryDeclinedBindingImpl private constructor(component: DataBindingComponent, view: View, bindings: Array<Any?>) :
  BiometryDeclinedBinding(component, view,
    bindings[0] as ConstraintLayout,
    bindings[1] as AppButton),
    ClickHandler {
  /**
   * Only bit 0x2, the full rebind, is ever tested.
   */
  var mDirtyFlags: Long = -1
  val mCallback4: ClickListener = ClickListener(this, 1)

  // Views are mapped once and handed to the base binding by index
  constructor(component: DataBindingComponent, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

  /**
   * Sets only bit 2, so the next pass re-attaches the click listener.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  /**
   * Nothing here is observed, so no field change ever asks for a rebind.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    if (dirtyFlags and 0x2L != 0L) {
      actionButton.setOnClickListener(mCallback4)
    }
  }

  override fun onClick(view: View, sourceId: Int) {
    val fragment = this.fragment
    if (fragment != null) {
      // The path enum's ordinal picks the route. Ordinal 0 navigates through the fragment's nav
      // controller, ordinal 1 restarts the main activity, and any other ordinal throws.
      when (fragment.navArgs.args.path.ordinal) {
        0 -> {
          NavigationHelpers.navigateTo(R.id.action_biometry_declined_to_news_letter,
              "actionBiometryDeclinedFr\u2026ToNewsLetterFragment(...)",
              findNavController(fragment))
        }
        1 -> {
          val context: Context = fragment.requireContext()
          val tab = Tab.Main.OVERVIEW()
          val intent: Intent = Intent(context, MainActivity::class.java)
          // NEW_TASK together with CLEAR_TASK replaces the existing task, so back does not return
          // to the setup screens. The extra asks for the overview tab.
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
          intent.putExtra("KEY_TAB", tab)
          fragment.startActivity(intent)
        }
        else -> {
          throw NoWhenBranchMatchedException()
        }
      }
    }
  }

  companion object {
    val sViewsWithIds: SparseIntArray
    init {
      sViewsWithIds = SparseIntArray()
      // Unbound views take slots 2 to 5, after the root layout in slot 0 and the button in slot 1.
      sViewsWithIds.put(2131362891, 2)
      sViewsWithIds.put(2131363928, 3)
      sViewsWithIds.put(R.id.titleText, 4)
      sViewsWithIds.put(R.id.subtitleText, 5)
    }
  }

  init {
    layout.setTag(null)
    actionButton.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

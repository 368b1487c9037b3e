package app.databinding2

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.fields.NonNullObservableField
import app.dispatch4.UiHelpers
import app.suitability.question.SuitabilityViewModel
import app.suitability.question.SurveyStepFragment

import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.suitability.ui.step.SuitabilityStepArgs

/**
 * Binds the toolbar and step list of a suitability step. Observable slot 0 is the next button's
 * loading flag, slot 1 the item list.
 */
class SuitabilityStepBinding(
  bindingComponent: DataBindingComponent?,
  root: View
) : ViewDataBinding(bindingComponent, root, 2) {

  /** The step fragment: its toolbar back arrow goes one step back, its button leaves the survey. */
  var mClickListener: SurveyStepFragment? = null
    set(value) {
      field = value
      markDirty(0x4L)
    }

  /** The step's view model: the title of its args and its state's items and next button. */
  internal var mActionBar: SuitabilityViewModel? = null
    set(value) {
      field = value
      markDirty(0x8L)
    }

  val recyclerView: RecyclerView

  val toolbar: ToolbarLayout

  /** 0x1 next-loading, 0x2 items, 0x4 fragment, 0x8 view model, 0x10 full rebind. */
  var mDirtyFlags: Long = -0x1L

  init {
    val views = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    recyclerView = views[1] as RecyclerView
    toolbar = views[0] as ToolbarLayout
    this.recyclerView.tag = null
    this.toolbar.tag = null
    setRootTag(root)
    invalidateAll()
  }

  private fun markDirty(flag: Long) {
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or flag
    }
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    if (fieldId != BR._all) return false
    when (localFieldId) {
      0 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
      1 -> synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
      else -> return false
    }
    return true
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val fragment = mClickListener
    val stepViewModel = mActionBar
    val state = stepViewModel?.state

    // The first step shows no navigation icon; the others go one step back.
    if (dirtyFlags and 0x14L != 0L) {
      val isFirstStep = ((fragment?.stepArgs as SuitabilityStepArgs?)?.position ?: 0) == 0
      toolbar.setNavigationIcon(if (isFirstStep) null else UiHelpers.loadDrawable(toolbar.context, 2131231310))
      toolbar.setNavigationIconClickListener(View.OnClickListener { fragment?.onContentSelected() })
    }
    if (dirtyFlags and 0x18L != 0L) {
      toolbar.setTitle(stepViewModel?.args?.title.orEmpty())
    }
    if (dirtyFlags and 0x19L != 0L) {
      val loading: ObservableBoolean? = state?.next?.loading
      // Re-registers slot 0 on the current loading flag, so later changes set bit 0x1.
      updateRegistration(0, loading)
      // Items are clickable only while the next step is not loading.
      setItemsClickable(!(loading?.get() ?: false))
    }
    if (dirtyFlags and 0x1aL != 0L) {
      val items: NonNullObservableField<*>? = state?.items
      updateRegistration(1, items)
      // A null list leaves the current list in place; an adapter that is not a ListAdapter is
      // never fed.
      val list = items?.get() as List<Any?>?
      if (list != null) {
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as? ListAdapter<Any?, *>)?.submitList(list)
      }
    }
    // Static toolbar setup runs only on a full rebind; the button leaves the survey.
    if (dirtyFlags and 0x10L != 0L) {
      toolbar.setButtonClickListener(View.OnClickListener { mClickListener?.notifyListenerDismiss() })
      toolbar.setButtonText(toolbar.resources.getString(2132018944))
      toolbar.setButtonColor(ViewDataBinding.getColorFromResource(toolbar, 2131100647))
      toolbar.setNavigationIconColor(ViewDataBinding.getColorFromResource(toolbar, 2131099858))
      toolbar.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbar, 2131100647))
    }
  }

  /**
   * Only direct children and their direct children are toggled, and only those with click
   * listeners or that are Checkable; views attached later wait for the next rebind.
   */
  private fun setItemsClickable(clickable: Boolean) {
    val recyclerGroup: ViewGroup = recyclerView
    for (i in 0 until recyclerGroup.childCount) {
      val child = recyclerGroup.getChildAt(i)
      if (child is ViewGroup) {
        for (j in 0 until child.childCount) {
          val groupChild = child.getChildAt(j)
          if (groupChild.hasOnClickListeners() || groupChild is Checkable) {
            groupChild.isClickable = clickable
          }
        }
      }
      if (child.hasOnClickListeners() || child is Checkable) {
        child.isClickable = clickable
      }
    }
  }

  companion object Companion {
    /** Inflates suitability_step_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
    @JvmStatic
    fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): SuitabilityStepBinding =
        androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.suitability_step_fragment, root, attachToRoot)

    const val NO_FLAGS = 0
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false

}

package app.databinding2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.common.StepBindingAdapters
import app.databinding.fields.NonNullObservableField
import app.dispatch4.UiHelpers
import app.listeners.ViewClickAdapter
import app.suitability.callback.ClickCallback
import app.suitability.question.SuitabilityViewModel
import app.suitability.question.SurveyStepFragment
import app.ui.listener.ItemClickListener
import com.pritatec.core.ui.pager.sliding.SlidingContentFragment

import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.suitability.ui.step.SuitabilityStepArgs

/**
 * Binds the toolbar and step list of a suitability step. Observable slot 0 is the next-clicks
 * flag, slot 1 the item list.
 */
class SuitabilityStepBinding(
  bindingComponent: DataBindingComponent?,
  root: View
) : ViewDataBinding(bindingComponent, root, 2), ClickCallback {

  var mClickListener: SurveyStepFragment? = null

  internal var mActionBar: SuitabilityViewModel? = null

  var mClickListenerProviderClicks: SlidingContentFragment? = null

  val recyclerView: RecyclerView

  val toolbar: ToolbarLayout

  /**
   * All bits set until init calls invalidateAll. 0x1 is next-clicks, 0x2 items, 0x10 full rebind;
   * 0x4 is read with mClickListener, 0x8 with mActionBar; 0x20 and 0x40 record the first-step
   * choice.
   */
  var mDirtyFlags: Long = -0x1L

  val mCallback23: ItemClickListener

  init {
    val views = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null)
    recyclerView = views[1] as RecyclerView
    toolbar = views[0] as ToolbarLayout
    ensureBindingComponentIsNotNull(StepBindingAdapters::class.java)
    this.recyclerView.tag = null
    this.toolbar.tag = null
    setRootTag(root)

    // One callback instance serves the toolbar button for the binding's lifetime; built before
    // invalidateAll so the first rebind can attach it.
    mCallback23 = ItemClickListener(this, 1)
    invalidateAll()
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L
    }

    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeDataStateNext(observable as ObservableBoolean?, fieldId)
      }
      1 -> {
        return onChangeDataStateItems(observable as NonNullObservableField<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeDataStateNext(
    DataStateNext: ObservableBoolean?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  private fun onChangeDataStateItems(
    DataStateItems: NonNullObservableField<*>?,
    fieldId: Int
  ): Boolean {
    when (fieldId) {
      BR._all -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * sourceId is ignored because the toolbar button is the only callback; without a listener the
   * click does nothing.
   */
  override fun onCallbackClick(view: View?, sourceId: Int) {
    val clickListener = mClickListener
    if (clickListener != null) {
      clickListener.onToolbarButtonClick()
    }
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val clickListener = mClickListener
    val actionBar = mActionBar
    val navigationFlags = dirtyFlags and 0x14L
    val navigationClick: SlidingContentFragment?
    val navigationIcon: Drawable?
    if (navigationFlags != 0L) {
      val args: SuitabilityStepArgs?
      if (clickListener != null) {
        // The handler is created once and reused, but is pointed at the current listener on every
        // rebind.
        var handler = mClickListenerProviderClicks
        if (handler == null) {
          handler = SlidingContentFragment(28)
          mClickListenerProviderClicks = handler
        }
        handler.fragment = clickListener
        navigationClick = handler
        args = clickListener.args.value as SuitabilityStepArgs?
      } else {
        args = null
        navigationClick = null
      }
      // The first step shows no navigation icon
      val isFirstStep = (args?.position ?: 0) == 0
      if (navigationFlags != 0L) {
        dirtyFlags = if (isFirstStep) {
          dirtyFlags or 0x40L
        } else {
          dirtyFlags or 0x20L
        }
      }
      navigationIcon = if (isFirstStep) {
        null
      } else {
        UiHelpers.loadDrawable(toolbar.context, 2131231310)
      }
    } else {
      navigationIcon = null
      navigationClick = null
    }
    val actionBarGetArgsTitle: String?
    val clickable: Boolean
    val dataStateItemsList: List<Any?>?
    if (dirtyFlags and 0x1bL != 0L) {
      actionBarGetArgsTitle = if (dirtyFlags and 0x18L != 0L) {
        actionBar?.args?.title
      } else {
        null
      }
      val dataState = actionBar?.dataState
      if (dirtyFlags and 0x19L != 0L) {
        val dataStateNext = dataState?.next
        val dataStateNextClicks = dataStateNext?.clicks
        // Re-registers slot 0 on the current clicks field, so later changes set bit 0x1.
        updateRegistration(0, dataStateNextClicks)
        // Items are clickable only while clicks is false; a missing field counts as false, making
        // them clickable.
        clickable = !(dataStateNextClicks?.get() ?: false)
      } else {
        clickable = false
      }
      if (dirtyFlags and 0x1aL != 0L) {
        val dataStateItems = dataState?.items
        updateRegistration(1, dataStateItems)
        dataStateItemsList = dataStateItems?.get() as List<Any?>?
      } else {
        dataStateItemsList = null
      }
    } else {
      clickable = false
      dataStateItemsList = null
      actionBarGetArgsTitle = null
    }
    if (dirtyFlags and 0x1aL != 0L) {
      // A null list leaves the current list in place; an adapter that is not a ListAdapter is
      // never fed.
      if (dataStateItemsList != null) {
        val adapter = recyclerView.adapter
        val listAdapter = if (adapter is ListAdapter<*, *>) {
          adapter as ListAdapter<Any?, *>
        } else {
          null
        }
        listAdapter?.submitList(dataStateItemsList)
      }
    }
    if (dirtyFlags and 0x19L != 0L) {
      val recyclerGroup: ViewGroup = recyclerView
      val childCount = recyclerGroup.childCount
      // Only direct children and their direct children are toggled, and only those with click
      // listeners or that are Checkable; views attached later wait for the next rebind.
      for (i in 0 until childCount) {
        val child = recyclerGroup.getChildAt(i)
        val group = if (child is ViewGroup) child else null
        if (group != null) {
          val groupChildCount = group.childCount
          for (j in 0 until groupChildCount) {
            val groupChild = group.getChildAt(j)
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
    // Static toolbar setup runs only on a full rebind.
    if (dirtyFlags and 0x10L != 0L) {
      toolbar.setButtonClickListener(mCallback23)
      toolbar.setButtonText(toolbar.resources.getString(2132018944))
      W.a_2.v(toolbar, 2131100647, toolbar, "toolbarLayout")
      io.realm.internal.p_2.w(toolbar, 2131099858, toolbar, "toolbarLayout")
      toolbar.setToolbarTitleColor(ViewDataBinding.getColorFromResource(toolbar, 2131100647))
    }
    // Bits 0x4 and 0x10 refresh the navigation icon and its click handler together.
    if (dirtyFlags and 0x14L != 0L) {
      toolbar.setNavigationIcon(navigationIcon)
      toolbar.setNavigationIconClickListener(ViewClickAdapter(1, navigationClick))
    }
    if (dirtyFlags and 0x18L != 0L) {
      toolbar.setTitle(actionBarGetArgsTitle)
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

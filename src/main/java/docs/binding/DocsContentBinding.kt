/*
 * Binds the docs screen. A DocsPresenter supplies args that set the toolbar's title, close icon,
 * button visibility and navigation click, and a DocsViewModel supplies the content state passed to
 * the GeneralContentView's inner binding. Work is gated by bits in dirtyFlags, and 0x4, set by
 * invalidateAll, falls inside every mask used (0x4, 0x5, 0x6), so a full invalidate reruns all
 * blocks. executeBindings takes and clears the bits under a lock before touching views. The
 * toolbar button leads to onClick, which dismisses the presenter and passes on a back click.
 */
package docs.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.common.BindingAdapters
import app.callback.ToolbarClickListener
import androidx.databinding.DataBindingComponent
import androidx.appcompat.content.res.AppCompatResources
import app.toolbar.ToolbarBindings
import app.ui.state.DocsPresenter
import com.pritatec.core.ui.content.GeneralContentView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.docs.ui.DocsArgs
import com.pritatec.docs.ui.DocsViewModel

public class DocsContentBinding private constructor(
  component: DataBindingComponent,
  view: View,
  
  public val contentView: GeneralContentView,
  public val toolbar: ToolbarLayout,
) : ViewDataBinding(component, view, 0), ToolbarClickListener {
  public var dirtyFlags: Long = -1

  public val buttonClickHandler: View.OnClickListener

  public var docsViewModel: DocsViewModel? = null

  public var presenter: DocsPresenter? = null

  /**
   * Kept across rebinds: executeBindings creates it once and points its value at the current
   * presenter.
   */
  public var navigationClick: NavigationClickImpl? = null

  init {
    ensureBindingComponentIsNotNull(BindingAdapters::class.java)
    this.contentView.tag = null
    this.toolbar.tag = null
    setRootTag(view)
    buttonClickHandler = View.OnClickListener { onClick(it, 1) }
    invalidateAll()
  }

  private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>,
  ) : this(component, view, bindings[1] as GeneralContentView, bindings[0] as ToolbarLayout)

  public constructor(component: DataBindingComponent, view: View) : this(
    component, view, mapBindings(component, view, 2, null, null))

  public override fun executeBindings() {
    var argsCancelFlow: Boolean = false
    var presenterNavigationClick: NavigationClickImpl? = null
    var argsTitle: Int = 0
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }

    val presenterArgs: DocsArgs?
    val drawableClose: Drawable?
    val presenter = this.presenter
    val docsViewModel = this.docsViewModel
    if ((dirtyFlags and 0x5L) != 0L) {
      if(presenter != null) {
        // read presenter.args
        presenterArgs = presenter.args
        // read presenter.navigationClick
        var presenterNavigationClick1 = this.navigationClick
        if(presenterNavigationClick1 == null) {
          presenterNavigationClick1 = NavigationClickImpl()
          this.navigationClick = presenterNavigationClick1
        }
        presenterNavigationClick1.value = presenter
        presenterNavigationClick = presenterNavigationClick1
      } else {
        presenterNavigationClick = null
        presenterArgs = null
      }
      // Without a presenter or args, cancelFlow is false and the title id is 0.
      if(presenterArgs != null) {
        // read presenter.args.cancelFlow
        argsCancelFlow = presenterArgs.cancelFlow
        // read presenter.args.title
        argsTitle = presenterArgs.title
      } else {
        argsCancelFlow = false
        argsTitle = 0
      }

      // Records which cancelFlow branch was taken as bit 0x10 (true) or 0x8 (false) in the local
      // copy of the flags.
      dirtyFlags = dirtyFlags or if(argsCancelFlow) 0x10L else 0x8L

      // read toolbarLayout.getContext()
      val toolbarLayoutContext = this.toolbar.context
      // The close icon follows cancelFlow: one drawable when cancelFlow is true, otherwise the
      // same drawable id used for the toolbar button.
      if (argsCancelFlow) {
        drawableClose = AppCompatResources.getDrawable(toolbarLayoutContext, 2131231310)
      } else {
        drawableClose = AppCompatResources.getDrawable(toolbarLayoutContext, 2131230983)
      }
    } else {
      presenterNavigationClick = null
      presenterArgs = null
      drawableClose = null
    }

    // Keeps the icon id only when bit 0x4 is set, which is also the only case where it is applied.
    var buttonIcon: Int = 2131230983
    if ((dirtyFlags and 0x4L) == 0L) {
      buttonIcon = 0
    }

    // read docsViewModel.contentState
    val contentState =
        if ((dirtyFlags and 0x6L) != 0L && docsViewModel != null) docsViewModel.contentState else null

    // Requires docsViewModel to be set whenever bit 0x2 or 0x4 is pending, since contentState is
    // unwrapped with !!.
    if ((dirtyFlags and 0x6L) != 0L) {
      val dimension = this.contentView.resources.getDimension(2131166106)
      val state = contentState!!
      val contentBinding = this.contentView.binding
      contentBinding.spacing = dimension
      // The inner binding's bit 0x8 is raised under its own lock before it notifies property id 6
      // and requests a rebind, so its next pass picks up the new spacing; the content state is set
      // after that.
      synchronized(contentBinding) {
        contentBinding.dirtyFlags = contentBinding.dirtyFlags or 0x8L
      }
      contentBinding.notifyPropertyChanged(6)
      contentBinding.requestRebind()
      this.contentView.binding.setContentState(state)
    }

    if ((dirtyFlags and 0x4L) != 0L) {
      this.toolbar.setButtonClickListener(buttonClickHandler)
      this.toolbar.setButtonIcon(buttonIcon)
      ToolbarBindings.applyColor(this.toolbar, 2131099858, this.toolbar, "toolbarLayout")
    }

    // Needs presenter to be set, because the navigation click is unwrapped with !!; each pass
    // installs a fresh listener that wraps the cached NavigationClickImpl.
    if ((dirtyFlags and 0x5L) != 0L) {
      this.toolbar.setButtonVisible(argsCancelFlow)
      this.toolbar.setNavigationIcon(drawableClose)
      val onClick = presenterNavigationClick!!
      this.toolbar.setNavigationIconClickListener(View.OnClickListener { onClick() })
      this.toolbar.setTitle(this.toolbar.context.getString(argsTitle))
    }
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
          dirtyFlags = 0x4L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
      return false
  }

  /**
   * Dismisses the presenter first, then calls onBackClick on whatever
   * presenter.docsViewModel.get() returns, and skips the call when that is null.
   */
  public override fun onClick(view: View?, position: Int): Unit {
    val presenter = this.presenter
    if(presenter != null) {
      presenter.dismiss()
      // read presenter.docsViewModel
      val listener = presenter.docsViewModel.get()
      if (listener != null) {
        listener.onBackClick()
      }
    }
  }

  // Forwards navigation icon clicks to the bound presenter.
  public class NavigationClickImpl : () -> Unit {
    /**
     * Set by executeBindings on each rebind; while it is null, invoke does nothing.
     */
    public var value: DocsPresenter? = null

    public override fun invoke() {
      value?.navigationClick()
    }
  }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        /** Inflates docs_fragment; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DocsContentBinding =
            DataBindingUtil.inflate(inflater, com.pritatec.docs.R.layout.docs_fragment, parent, attachToParent)
    }
}

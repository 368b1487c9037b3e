/*
 * Binds an FAQ entry to a detail screen: a linkified text view, a button and a toolbar with a
 * title, a navigation icon and a navigation click. The base binding holds the views and the model,
 * visible and fragment values. Work that reads the model runs under bit 0x1, visibility under 0x2
 * and the fragment under 0x4, each also under the full-rebind bit 0x8 set by invalidateAll.
 * executeBindings derives the text and title from the model and picks the icon and click handler
 * from visible. It caches one FaqClickHandlerImpl of each kind and repoints it at the current
 * fragment.
 */
package faq.databinding

import com.finance.investing.pritatec.R
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.Observable
import androidx.databinding.DataBindingComponent
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.faq.ui.PlainText
import com.pritatec.faq.ui.ResourceText
import app.ui.common.BindingAdapters
import app.ui.common.UiHelpers
import app.ui.common.setLinkifiedText
import drawables.Drawables
import ui.state.NavigationClickListener

class FaqDetailBinding private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : FaqFragmentBinding(component, view, os[1] as TextView, os[2] as Button, os[0] as ToolbarLayout) {
    /**
     * Holds the kind-0 handler, which calls close. It is created the first time the false branch
     * of visible needs it.
     */
    @JvmField
    var backClickHandler: FaqClickHandlerImpl? = null

    /**
     * Holds the kind-1 handler, which calls navigateBack. It is used when visible unboxes to true.
     */
    @JvmField
    var linkClickHandler: FaqClickHandlerImpl? = null

    /**
     * init replaces the -1 with 0x8. Bits above 0x8 are only ever added to the local copy inside
     * executeBindings.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    // The base binding names this layout's views and variables otherwise.
    private val textView: TextView get() = titleView
    private val button: Button get() = backButton
    private val faqModel get() = viewModel
    private val navigationEnabled get() = visible

    /** The button shows the FAQ's message (string 2132017899) over the fragment, as the shared click listener's kind 4 does. */
    @JvmField
    val buttonClickListener = View.OnClickListener { fragment?.let { UiHelpers.showFragmentMessage(it, 2132017899) } }

    init {
        // Throws if no DataBindingComponent was given, before any view is touched.
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        textView.tag = null
        button.tag = null
        toolbar.tag = null
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps five slots. The base class gets slots 0 to 2, and slots 3 and 4 come from
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component, view, 5,
            null, sViewsWithIds
        )
    )

    /**
     * Every mask in executeBindings includes 0x8, so one full pass redoes all of the work.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * No observables are registered, so no field change ever asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The local flags gain derived bits: 0x20 or 0x10 for the icon and 0x80 or 0x40 for the
     * handler, each chosen by visible. For example, on the first pass (0x8) with visible null,
     * 0x10 and 0x40 are added, icon 2131231310 is set and the click goes to the kind-0 handler.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val faqModel = this.faqModel
        val navigationEnabled = this.navigationEnabled
        val faqFragment = this.fragment

        val textText: String?
        val title: String?

        if (dirtyFlags and 0x9L != 0L) {
            val context = root.context
            // Any model other than ResourceText or PlainText throws here, so the cast on the title
            // line is reached only for PlainText.
            textText = when (faqModel) {
                is ResourceText -> context.getString(faqModel.messageRes)
                is PlainText -> faqModel.message
                else -> throw NoWhenBranchMatchedException()
            }
            title = if (faqModel is ResourceText) context.getString(faqModel.titleRes) else (faqModel as PlainText).title
        } else {
            textText = null
            title = null
        }
        var hasNavigation = false
        if (dirtyFlags and 0xeL != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset visible acts like false.
            hasNavigation = ViewDataBinding.safeUnbox(navigationEnabled)
            if (dirtyFlags and 0xaL != 0L) {
                if (hasNavigation) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                if (hasNavigation) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
        }
        var toolbarNavigationIcon: Drawable? = null
        if (dirtyFlags and 0xaL != 0L) {
            toolbarNavigationIcon = if (hasNavigation) {
                Drawables.get(
                    toolbar.context,
                    2131230983
                )
            } else {
                Drawables.get(toolbar.context, 2131231310)
            }
        }
        var backClickHandlerNavigation: FaqClickHandlerImpl? = null
        var linkClickHandlerNavigation: FaqClickHandlerImpl? = null
        // Only one of 0x80 and 0x40 is added in a pass, so at most one handler is fetched. A null
        // fragment leaves both of them null.
        if (dirtyFlags and 0xc0L != 0L) {
            if (dirtyFlags and 0x80L != 0L) {
                if (faqFragment != null) {
                    backClickHandlerNavigation = linkClickHandler
                    if (backClickHandlerNavigation == null) {
                        backClickHandlerNavigation = FaqClickHandlerImpl(1)
                        linkClickHandler = backClickHandlerNavigation
                    }
                    backClickHandlerNavigation.value = faqFragment
                }
            }
            if (dirtyFlags and 0x40L != 0L) {
                if (faqFragment != null) {
                    linkClickHandlerNavigation = backClickHandler
                    if (linkClickHandlerNavigation == null) {
                        linkClickHandlerNavigation = FaqClickHandlerImpl(0)
                        backClickHandler = linkClickHandlerNavigation
                    }
                    linkClickHandlerNavigation.value = faqFragment
                }
            }
        }
        // When 0xe is clear, no handler was chosen and the listener below is not rebuilt.
        val toolbarOnNavClick = if (dirtyFlags and 0xeL != 0L) {
            if (hasNavigation) {
                backClickHandlerNavigation
            } else linkClickHandlerNavigation
        } else null

        if (dirtyFlags and 0x9L != 0L) {
            // A null message or title is shown as an empty string.
            textView.setLinkifiedText(textText ?: "", null)
            toolbar.setTitle(title ?: "")
        }
        if (dirtyFlags and 0x8L != 0L) {
            // The button listener never changes, so it is set only in full passes.
            button.setOnClickListener(buttonClickListener)
        }
        if (dirtyFlags and 0xaL != 0L) {
            toolbar.setNavigationIcon(toolbarNavigationIcon)
        }
        if (dirtyFlags and 0xeL != 0L) {
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, toolbarOnNavClick))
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

    /**
     * Gives mapBindings the slots for the two views that carry ids but are not passed to the base
     * class: slots 3 and 4.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dividerView, 3)
            sViewsWithIds.put(2131362474, 4)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/**
 * The FAQ toolbar's navigation click (the binding's shrunk handler): kind 1, with the back arrow, goes back;
 * kind 0, with the close icon, closes the dialog.
 */
class FaqClickHandlerImpl(private val kind: Int) : () -> Unit {
    /**
     * executeBindings repoints this each time the handler is reused. While it is null, invoke does
     * nothing.
     */
    @JvmField
    var value: app.ui.base.BaseDialogFragment2? = null

    /**
     * Any kind other than 1 closes the fragment, passing false for all three arguments.
     */
    override fun invoke() {
        val fragment = value ?: return
        if (kind == 1) fragment.navigateBack() else fragment.close(false, false, false)
    }
}

/*
 * Shows a swipe-to-refresh list, a loading spinner or an error view, chosen from three observables
 * of an info-dialog view state: the list, the dialog model and the loading flag. Field changes set
 * bits 0x1 (list), 0x2 (dialog) and 0x4 (loading). setViewModel sets 0x10 and invalidateAll sets
 * 0x20. executeBindings copies the bits and reads and re-registers the observables. It then ORs in
 * extra local bits that record which branch each boolean took, and later checks those bits to
 * decide which values to reread. Each view is written only when its mask matches.
 */
package app.ui.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bonds.ui.setVisibleOrGone
import app.databinding.fields.NonNullObservableField
import app.dialog.model.DialogModel
import app.dialog.model.InfoDialogViewState
import androidx.databinding.DataBindingComponent
import app.ui.binding.ViewBindingAdapters
import com.pritatec.core.ui.error.GeneralErrorView

/**
 * The private constructor receives the views that mapBindings found under the roots: index 0 is
 * the swipe container, 1 the list, 2 the progress bar and 3 the error view.
 */
class RefreshableListBinding private constructor(
    component: DataBindingComponent,
    roots: Array<View>,
    bindings: Array<out Any?>,
) : ViewDataBinding(component, roots[0], 3) {

    @JvmField
    var viewModel: InfoDialogViewState? = null

    @JvmField
    var bottomInset: Float? = null

    @JvmField
    val recyclerView: RecyclerView

    /** The list (GeneralContentView's items). */
    val items: RecyclerView get() = recyclerView

    @JvmField
    val swipeRefresh: SwipeRefreshLayout

    /**
     * Starts at -1, but the init block's invalidateAll replaces it with 0x20 before any bind runs.
     */
    @JvmField
    var dirtyFlags: Long = -1

    @JvmField
    val loadingView: ProgressBar

    @JvmField
    val errorView: GeneralErrorView

    constructor(component: DataBindingComponent, roots: Array<View>) : this(
        component,
        roots,
        ViewDataBinding.mapBindings(component, roots, 4, null, null),
    )

    init {
        this.recyclerView = bindings[1] as RecyclerView
        this.swipeRefresh = bindings[0] as SwipeRefreshLayout
        // Fails at construction if the DataBindingComponent cannot supply ViewBindingAdapters.
        ensureBindingComponentIsNotNull(ViewBindingAdapters::class.java)

        // Mapping located the views by their tags, so the tags are cleared once the views are
        // found.
        this.recyclerView.setTag(null)
        this.loadingView = bindings[2] as ProgressBar
        this.loadingView.setTag(null)
        this.errorView = bindings[3] as GeneralErrorView
        this.errorView.setTag(null)
        this.swipeRefresh.setTag(null)
        setRootTag(roots)
        // 0x20 lies in every mask of executeBindings, so the first pass writes every view.
        invalidateAll()
    }

    /** Public so that the binding that includes this one can schedule its rebind. */
    public override fun requestRebind() = super.requestRebind()

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local ids match the registrations in executeBindings: 0 is the list field, 1 the dialog
        // field and 2 the loading flag. Only fieldId 0 marks a bit; anything else returns false.
        when (localFieldId) {
            0 -> {
                observable as ObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }

            1 -> {
                observable as NonNullObservableField<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }

            2 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    /** [bottomInset] and [setViewModel] under the names other list screens' bindings use. */
    var spacing: Float?
        get() = bottomInset
        set(value) {
            // Neither spacing nor bottomInset marks a bit. A new inset reaches the error view
            // margin only on a pass whose flags hit mask 0x28, such as after invalidateAll.
            bottomInset = value
        }

    fun setContentState(state: InfoDialogViewState?) = setViewModel(state)

    /**
     * 0x10 lies in every mask except 0x28. A new state therefore rewires the listeners and rereads
     * all three observables, but leaves the inset margin alone.
     */
    fun setViewModel(viewModel: InfoDialogViewState?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val f = this.dirtyFlags
            this.dirtyFlags = 0
            f
        }

        val inset = bottomInset
        val vm = viewModel

        var insetValue = 0f
        // With a null inset the margin is written as 0.
        if ((dirtyFlags and 0x28L) != 0L && inset != null) {
            insetValue = inset
        }

        var loadingVisible = false

        // Publishers are taken only when the state was replaced or everything was invalidated
        // (0x30), because a field change cannot swap them.
        val hasEvents = (dirtyFlags and 0x37L) != 0L && (dirtyFlags and 0x30L) != 0L && vm != null
        val swipeRefreshPublisher = if (hasEvents) vm?.message else null
        val retryClickPublisher = if (hasEvents) vm?.retryClicks else null

        var listObservable: ObservableField<*>? = null
        var items: List<*>? = null
        var empty = false
        var hasList = false
        var infoDialogObservable: NonNullObservableField<*>? = null
        var infoDialog: DialogModel? = null
        var dialogVisible = false
        var isLoading = false

        if ((dirtyFlags and 0x37L) != 0L) {
            if ((dirtyFlags and 0x31L) != 0L) {
                listObservable = vm?.binding
                updateRegistration(0, listObservable)
                items = listObservable?.get() as List<*>?
                empty = items?.isEmpty() ?: false
                hasList = !empty
            }

            if ((dirtyFlags and 0x33L) != 0L) {
                infoDialogObservable = vm?.dialog
                updateRegistration(1, infoDialogObservable)
                infoDialog = infoDialogObservable?.get() as DialogModel?
                dialogVisible = infoDialog?.visible ?: false
                if ((dirtyFlags and 0x33L) != 0L) {
                    // Bit 0x10000 means the dialog is hidden and 0x20000 means it is shown. They
                    // live only in the local copy and guide the rereads further down.
                    dirtyFlags = if (dialogVisible) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
            }

            // The loading flag is read and registered on every pass whose bits touch 0x37.
            val loadingObservable = vm?.loading
            updateRegistration(2, loadingObservable)
            isLoading = loadingObservable?.get() ?: false

            if ((dirtyFlags and 0x37L) != 0L) {
                // 0x80 means loading and 0x40 means not loading. 0x80 triggers the dialog reread
                // that showProgress depends on.
                dirtyFlags = if (isLoading) {
                    dirtyFlags or 0x80L
                } else {
                    dirtyFlags or 0x40L
                }
            }
            if ((dirtyFlags and 0x35L) != 0L) {
                dirtyFlags = if (isLoading) {
                    // 0x8000 means loading on the refresh path; it makes the pass read isVisible
                    // from the state.
                    dirtyFlags or 0x8000L
                } else {
                    dirtyFlags or 0x4000L
                }
            }
        }

        var isVisible = false
        var notVisible = false
        if ((dirtyFlags and 0x8000L) != 0L) {
            isVisible = vm?.isVisible ?: false
            notVisible = !isVisible
        }

        // showProgress ends up true only when loading is on and the dialog model is hidden.
        var showProgress = false
        if ((dirtyFlags and 0x80L) != 0L) {
            if (vm != null) {
                infoDialogObservable = vm.dialog
            }
            updateRegistration(1, infoDialogObservable)
            if (infoDialogObservable != null) {
                infoDialog = infoDialogObservable.get() as DialogModel?
            }
            if (infoDialog != null) {
                dialogVisible = infoDialog.visible
            }
            if ((dirtyFlags and 0x33L) != 0L) {
                dirtyFlags = if (dialogVisible) {
                    dirtyFlags or 0x20000L
                } else {
                    dirtyFlags or 0x10000L
                }
            }
            showProgress = !dialogVisible
        }

        if ((dirtyFlags and 0x37L) != 0L) {
            if (!isLoading) {
                showProgress = false
            }
            dirtyFlags = if (showProgress) {
                dirtyFlags or 0x2000L
            } else {
                dirtyFlags or 0x1000L
            }
        } else {
            showProgress = false
        }

        var canRefresh = false
        if ((dirtyFlags and 0x35L) != 0L) {
            // canRefresh holds only while loading and while the state's isVisible is false.
            canRefresh = if (isLoading) notVisible else false
            dirtyFlags = if (canRefresh) {
                dirtyFlags or 0x200L
            } else {
                dirtyFlags or 0x100L
            }
        }

        if ((dirtyFlags and 0x2000L) != 0L) {
            notVisible = !(if (vm != null) vm.isVisible else isVisible)
        }

        // 0x200 (canRefresh) or 0x20000 (dialog shown) forces a fresh read of the list, so empty
        // and hasList reflect the current items.
        if ((dirtyFlags and 0x20200L) != 0L) {
            if (vm != null) {
                listObservable = vm.binding
            }
            updateRegistration(0, listObservable)
            if (listObservable != null) {
                items = listObservable.get() as List<*>?
            }
            if (items != null) {
                empty = items.isEmpty()
            }
            if ((dirtyFlags and 0x200L) != 0L) {
                hasList = !empty
            }
        }

        // Example: after invalidateAll with loading true, dialog hidden, isVisible false and items
        // [a], canRefresh is true and hasList is true, so refreshing is true. With an empty list,
        // refreshing is false.
        val refreshing = if ((dirtyFlags and 0x35L) != 0L && canRefresh) hasList else false

        if ((dirtyFlags and 0x37L) != 0L) {
            if (!showProgress) {
                notVisible = false
            }
            dirtyFlags = if (notVisible) {
                dirtyFlags or 0x800L
            } else {
                dirtyFlags or 0x400L
            }
        } else {
            notVisible = false
        }

        val dialogMask = dirtyFlags and 0x33L
        // The error view shows only when the dialog model is visible and the list is empty. A null
        // list gives empty false, so the error view stays hidden.
        val errorVisible = if (dialogMask != 0L && dialogVisible) empty else false

        if ((dirtyFlags and 0x800L) != 0L) {
            if (vm != null) {
                listObservable = vm.binding
            }
            updateRegistration(0, listObservable)
            if (listObservable != null) {
                items = listObservable.get() as List<*>?
            }
            if (items != null) {
                empty = items.isEmpty()
            }
        }

        val progressMask = dirtyFlags and 0x37L
        // In the empty-list case of the example above, notVisible is still true and empty is true,
        // so the centered spinner shows while the swipe container is hidden.
        if (progressMask != 0L && notVisible) {
            loadingVisible = empty
        }

        if ((dirtyFlags and 0x31L) != 0L) {
            if (items != null) {
                @Suppress("UNCHECKED_CAST")
                val listAdapter = recyclerView.adapter as? ListAdapter<Any?, *>
                @Suppress("UNCHECKED_CAST")
                listAdapter?.submitList(items as List<Any?>)
            }
            // An empty list hides the swipe container. A null list or null state leaves hasList
            // true, so the container stays visible with the adapter untouched.
            setVisibleOrGone(swipeRefresh, hasList)
        }

        if (progressMask != 0L) {
            setVisibleOrGone(loadingView, loadingVisible)
        }

        if ((dirtyFlags and 0x34L) != 0L) {
            // Bits 0x4, 0x10 or 0x20 pass the loading flag on to the error view.
            errorView.setLoading(isLoading)
        }

        if ((dirtyFlags and 0x28L) != 0L) {
            val params = errorView.layoutParams as ViewGroup.MarginLayoutParams
            // The float inset is truncated, so 12.7 becomes a margin of 12.
            params.bottomMargin = insetValue.toInt()
            errorView.layoutParams = params
        }

        if ((dirtyFlags and 0x32L) != 0L) {
            if (infoDialog != null) {
                // A null dialog model leaves the error view's current content in place.
                errorView.bindModel(infoDialog)
            }
        }

        if ((dirtyFlags and 0x30L) != 0L) {
            if (retryClickPublisher != null) {
                errorView.setTryAgainClickListener(retryClickPublisher)
            }

            // Each matching pass installs a new listener. It sends Unit to the publisher captured
            // on this pass, and does nothing if that publisher is null.
            swipeRefresh.setOnRefreshListener { swipeRefreshPublisher?.onNext(Unit) }
        }

        if (dialogMask != 0L) {
            setVisibleOrGone(errorView, errorVisible)
        }

        if ((dirtyFlags and 0x35L) != 0L) {
            // Uses the refreshing value derived above and is written on the same mask, 0x35.
            swipeRefresh.isRefreshing = refreshing
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds the diversification strategy screen to a view model's observable state and to a host
 * fragment. Six observed fields (error, loading, distribution total, model, total warning, items)
 * each set one dirty bit through onFieldChange, and invalidateAll sets the full-rebind bit 0x100.
 * executeBindings clears the bits under a lock and updates only the views whose mask overlaps
 * them. Loading, error and content visibility are worked out together, and the model switches
 * between the list section and the off-state views. Three click adapters send title, action-button
 * and toolbar-button taps to onItemClick, which acts on the fragment held in listModel.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bonds.ui.BondUtils
import app.dialog.model.DialogModel
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.handlers.ClickHandler
import app.ui.verify.VerifyHostFragment
import app.ui.common.WelcomeUi
import app.ui.common.BindingAdapters as StrategyCreationAdapters
import app.ui.common.TextViewBindings
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.invest.strategy.network.model.automated.DradaNorCreationModel
import app.events.ClickEvents
import messages.showMessage
import ui.state.NavigationClickListener

/**
 * Passes twelve mapped views to the superclass by slot; slots 1, 7, 12 and 13 are kept in this
 * class as private views.
 */
class StrategyCreationBinding3 private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    StrategyListBinding(
        component,
        view,
        os[4] as TextView,
        os[5] as TextView,
        os[6] as RecyclerView,
        os[11] as Button,
        os[8] as ImageView,
        os[10] as TextView,
        os[9] as TextView,
        os[2] as SwitchMaterial,
        os[3] as View,
        os[0] as ToolbarLayout), OnItemClickListener {

    /**
     * Collects fifteen views from the root; sViewsWithIds adds one entry found by id, at slot 14.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
            mapBindings(component, view, 15, null, sViewsWithIds))

    /**
     * Created on first use in executeBindings and reused after that, with its target set to the
     * current fragment each time.
     */
    private var navigationHandlerProviderNavigation: ClickHandler? = null
    /**
     * Every bit is set until init calls invalidateAll, which replaces them with 0x100.
     */
    private var mDirtyFlags: Long = -1L

    private val contentLayout: ConstraintLayout
    private val loadingIndicator: ProgressBar
    private val errorView: GeneralErrorView
    private val divider: View
    private val onClickItemClick1: ClickListenerAdapter
    private val onClickItemClick0: ClickListenerAdapter
    private val onClickItemClick2: ClickListenerAdapter

    init {
        ensureBindingComponentIsNotNull(StrategyCreationAdapters::class.java)
        titleText.tag = null
        subtitleText.tag = null
        itemsList.tag = null
        contentLayout = os[1] as ConstraintLayout
        contentLayout.tag = null
        loadingIndicator = os[12] as ProgressBar
        loadingIndicator.tag = null
        errorView = os[13] as GeneralErrorView
        errorView.tag = null
        divider = os[7] as View
        divider.tag = null
        actionButton.tag = null
        actionIcon.tag = null
        statusText.tag = null
        descriptionText.tag = null
        diversificationSwitch.tag = null
        separator.tag = null
        toolbar.tag = null
        setRootTag(view)
        // The first arguments are 2 for the title, 1 for the toolbar button and 3 for the action
        // button, matching the cases in onItemClick; the first bind attaches the adapters.
        onClickItemClick1 = ClickListenerAdapter(2, 0, this)
        onClickItemClick0 = ClickListenerAdapter(1, 0, this)
        onClickItemClick2 = ClickListenerAdapter(3, 0, this)
        invalidateAll()
    }

    /**
     * 0x100 alone forces a full pass, since every view-update mask includes it; it also runs the
     * listener and toolbar setup, which nothing else triggers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256L
        }
        requestRebind()
    }

    /**
     * Slot n sets bit 1 shl n: 0 error, 1 loading, 2 distributionTotal, 3 model, 4
     * distributionTotalWarning, 5 items. Any other fieldId is ignored and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            1 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            2 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            3 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            4 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            5 -> if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each case does nothing while listModel is null.
     */
    override fun onItemClick(v: View, position: Int) {
        when (position) {
            1 -> {
                listModel?.notifyListenerDismiss()
            }
            2 -> {
                val fragment: Fragment? = listModel
                if (fragment != null) {
                    val dialog = VerifyHostFragment()
                    // The verification dialog goes through the fragment's child fragment manager,
                    // which ties it to that fragment.
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    WelcomeUi.showDialog(dialog, childFragmentManager)
                }
            }
            3 -> {
                // Passes the fragment and a string resource id to showMessage.
                listModel?.let { showMessage(it, 2132018934) }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the bits under the lock keeps changes that arrive during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val fragment = this.listModel
        val viewModel = this.sortModel
        var translateNavigation: ClickHandler? = null
        // With no fragment, translateNavigation stays null and that null handler is what the
        // listener below wraps.
        if (dirtyFlags and 0x140L != 0L && fragment != null) {
            // the navigation click handler is created once and reused
            var provider = this.navigationHandlerProviderNavigation
            if (provider == null) {
                provider = ClickHandler(2)
                this.navigationHandlerProviderNavigation = provider
            }
            provider.target = fragment
            translateNavigation = provider
        }
        var error: DialogModel? = null
        var loading = false
        var errorHidden = false
        var distributionTotalText: String? = null
        var diversificationIsOn = false
        var diversificationStatusText: String? = null
        var distributionTotalColor = 0
        var items: List<*>? = null
        var switchEnabled = false
        var diversificationOff = false
        var tryAgainClicks: ClickEvents? = null
        var errorVisible = false
        // 0x1bf covers every field bit, 0x80 and the rebind bit, but not 0x40, which only gates
        // navigation.
        if (dirtyFlags and 0x1bfL != 0L) {
            val state = viewModel?.state
            // Error and loading are read together because the visibility rules below combine them,
            // so a change to either one re-reads both.
            val errorOrLoadingFlags = dirtyFlags and 0x183L
            if (errorOrLoadingFlags != 0L) {
                val errorField = state?.error
                val loadingField = state?.loading
                updateRegistration(0, errorField)// read sortModel.state.error
                updateRegistration(1, loadingField)// read sortModel.state.loading
                error = errorField?.get()
                loading = loadingField?.get() ?: false
                if (errorOrLoadingFlags != 0L) {
                    dirtyFlags = if (loading) {
                        dirtyFlags or 65536L
                    } else {
                        dirtyFlags or 32768L
                    }
                }
                // A missing error model counts as no error.
                errorVisible = error?.visible ?: false
                errorHidden = !errorVisible
                // Of these branch bits, only 0x1000 (error hidden) is used below, where it decides
                // contentReady.
                if (dirtyFlags and 0x183L != 0L) {
                    dirtyFlags = if (!errorVisible) {
                        dirtyFlags or 0x1000L
                    } else {
                        dirtyFlags or 0x800L
                    }
                }
            }
            if (dirtyFlags and 0x184L != 0L) {
                val distributionTotalField = state?.distributionTotal
                updateRegistration(2, distributionTotalField)// read sortModel.state.distributionTotal
                val distributionTotal = distributionTotalField?.get()
                // The subtitle is a string resource formatted with the total; a null field passes
                // null to the formatter.
                distributionTotalText = String.format(subtitleText.resources.getString(2132017506), distributionTotal)
            }
            val modelFlags = dirtyFlags and 0x188L
            if (modelFlags != 0L) {
                val modelField = state?.model
                updateRegistration(3, modelField)// read sortModel.state.model
                val model: DradaNorCreationModel? = modelField?.get()
                // A null model means diversification is off, so the off-state views show.
                diversificationIsOn = model?.diversificationIsOn ?: false
                val diversification = model?.diversification
                diversificationOff = !diversificationIsOn
                val enabled = diversification?.enabled ?: false
                if (modelFlags != 0L) {
                    dirtyFlags = if (!enabled) {
                        dirtyFlags or 1024L
                    } else {
                        dirtyFlags or 512L
                    }
                }
                // The status text uses one of two string resources, chosen by
                // diversification.enabled, which is false when missing.
                diversificationStatusText = statusText.resources.getString(if (!enabled) 2132017550 else 2132017549)
            }
            val warningFlags = dirtyFlags and 0x190L
            if (warningFlags != 0L) {
                val warningField = state?.distributionTotalWarning
                updateRegistration(4, warningField)// read sortModel.state.distributionTotalWarning
                val warning = warningField?.get() ?: false
                if (warningFlags != 0L) {
                    dirtyFlags = if (warning) {
                        dirtyFlags or 16384L
                    } else {
                        dirtyFlags or 8192L
                    }
                }
                // The warning flag, false when missing, chooses one of two color resources for the
                // subtitle.
                distributionTotalColor = getColorFromResource(subtitleText, if (warning) 2131100621 else 2131100661)
            }
            if (dirtyFlags and 0x180L != 0L && state != null) {
                // The retry stream is not registered, so it refreshes only when bit 0x80 or 0x100
                // is set.
                tryAgainClicks = state.tryAgainClicks
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val itemsField = state?.items
                updateRegistration(5, itemsField)// read sortModel.state.items
                items = itemsField?.get()
                // Example: a null or one-item list disables the switch; two or more items enable
                // it.
                switchEnabled = (items?.size ?: 0) >= 2
            }
        }
        // Content is ready only when the error is hidden and nothing is loading.
        val contentReady = if (dirtyFlags and 0x1000L != 0L) !loading else false
        val stateFlags = dirtyFlags and 0x183L
        // Cases: an error shown hides both content and spinner; no error while loading shows only
        // the spinner; no error and not loading shows only the content.
        val loadingVisible = if (stateFlags != 0L) (if (loading) errorHidden else false) else false
        val contentVisible = if (stateFlags != 0L) (if (errorHidden) contentReady else false) else false
        // Click listeners and toolbar texts depend on no observable, so they are applied only on a
        // full rebind.
        if (dirtyFlags and 0x100L != 0L) {
            titleText.setOnClickListener(onClickItemClick1)
            actionButton.setOnClickListener(onClickItemClick2)
            toolbar.setButtonClickListener(onClickItemClick0)
            toolbar.setButtonText(toolbar.resources.getString(2132018944))
            io.realm.internal.p_2.w(toolbar, 2131100647, toolbar, "toolbarLayout")
            io.realm.internal.p_2.B(toolbar, 2131231310, toolbar, "toolbarLayout")
            toolbar.setSubtitle(toolbar.resources.getString(2132017507))
            io.realm.internal.p_2.x(toolbar, 2132017509, toolbar, "toolbarLayout", "title")
        }
        // diversificationIsOn shows the title, subtitle and list; diversificationOff shows the
        // divider, action, status and description views, and the separator, which goes through
        // setVisibleOrInvisible instead.
        if (dirtyFlags and 0x188L != 0L) {
            BondUtils.setVisibleOrGone(titleText, diversificationIsOn)
            BondUtils.setVisibleOrGone(subtitleText, diversificationIsOn)
            BondUtils.setVisibleOrGone(itemsList, diversificationIsOn)
            BondUtils.setVisibleOrGone(divider, diversificationOff)
            BondUtils.setVisibleOrGone(actionButton, diversificationOff)
            BondUtils.setVisibleOrGone(actionIcon, diversificationOff)
            TextViewBindings.setTextIfChanged(statusText, diversificationStatusText)
            BondUtils.setVisibleOrGone(statusText, diversificationOff)
            BondUtils.setVisibleOrGone(descriptionText, diversificationOff)
            WelcomeUi.bindChecked(diversificationSwitch, diversificationIsOn)
            BondUtils.setVisibleOrInvisible(separator, diversificationOff)
        }
        if (dirtyFlags and 0x184L != 0L) {
            TextViewBindings.setTextIfChanged(subtitleText, distributionTotalText)
        }
        if (dirtyFlags and 0x190L != 0L) {
            subtitleText.setTextColor(distributionTotalColor)
        }
        if (dirtyFlags and 0x1a0L != 0L) {
            val recyclerView = itemsList
            // Items reach the list only through a ListAdapter; with any other adapter or none, the
            // list is untouched, but the switch is still updated.
            if (items != null) {
                val adapter = recyclerView.adapter
                @Suppress("UNCHECKED_CAST")
                val listAdapter = if (adapter is ListAdapter<*, *>) adapter as ListAdapter<Any?, *> else null
                listAdapter?.submitList(items)
            }
            diversificationSwitch.isEnabled = switchEnabled
        }
        if (stateFlags != 0L) {
            BondUtils.setVisibleOrGone(contentLayout, contentVisible)
            BondUtils.setVisibleOrGone(loadingIndicator, loadingVisible)
        }
        if (dirtyFlags and 0x182L != 0L) {
            errorView.setLoading(loading)
        }
        if (dirtyFlags and 0x181L != 0L) {
            // A null error skips bindModel, and errorVisible is then false, so the view is hidden.
            if (error != null) {
                errorView.bindModel(error)
            }
            BondUtils.setVisibleOrGone(errorView, errorVisible)
        }
        if (dirtyFlags and 0x180L != 0L) {
            if (tryAgainClicks != null) {
                errorView.setTryAgainClickListener(tryAgainClicks)
            }
        }
        if (dirtyFlags and 0x140L != 0L) {
            // Each pass with these bits builds a new NavigationClickListener that wraps the cached
            // handler, or null when there was no fragment.
            toolbar.setNavigationIconClickListener(NavigationClickListener(1, translateNavigation))
        }
    }

    /**
     * Any set bit, including the initial -1, counts as pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Maps one layout view id to slot 14, so mapBindings finds that view by its id.
            sViewsWithIds.put(2131363769, 14)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

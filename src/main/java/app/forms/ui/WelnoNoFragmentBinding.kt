/*
 * Keeps the form screen's views in step with WelnoNoViewModel's observable state, and turns
 * toolbar and submit clicks into view-model calls. Each observable it reads is registered in a
 * numbered slot. A change in one sets that slot's bit in dirtyFlags and requests a rebind.
 * executeBindings later takes the bits under the lock, clears them and refreshes only the views
 * whose masks overlap them. invalidateAll sets the full-rebind bit 0x1000, which every view-update
 * mask includes, so the first pass reads every field and also wires the click listeners. Clicks
 * arrive through two ClickListener instances with ids 1 and 2, and onItemClick dispatches on those
 * ids.
 */
package app.forms.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.dynamic.forms.network.model.ActionOperation
import com.pritatec.dynamic.forms.network.model.ActionStyle
import com.pritatec.dynamic.forms.ui.WelnoNoFragment
import com.pritatec.dynamic.forms.ui.WelnoNoViewModel
import com.pritatec.dynamic.forms.ui.view.multiplechoice.MultipleChoiceModel
import app.dialog.model.DialogModel
import app.databinding.fields.NonNullObservableField
import app.form.CheckBox2
import app.form.Country2
import app.form.ExpandableTextField
import app.form.Generic
import app.form.MultipleChoice
import app.form.ObservableModel
import app.form.TextFieldItem
import app.ui.items.ItemClickListener
import app.tabs.TabSelectionListener
import app.ui.common.AppUiHelpers
import app.ui.common.FocusChangeListener
import app.ui.common.requireValue
import app.ui.views.VisibilityUtils
import databinding.listeners.ClickListener
import io.realm.internal.p_2
import Te.c
import app.welnono.navigation.hidden as ignored

/**
 * Binds WelnoNoViewModel state to the form screen. Ten observed fields use registration slots
 * 0..9, each with its own dirty bit (1 shl slot).
 */
class WelnoNoFragmentBinding
/**
 * Takes the views that mapBindings collected from the layout, indexed 0..9. The 10 passed to
 * ViewDataBinding is the number of observable slots that onFieldChange and updateRegistration use.
 */
private constructor(bindingComponent: DataBindingComponent,
                    view: View,
                    bindings: Array<Any?>) :
        ViewDataBinding(bindingComponent, view, 10), ItemClickListener {

    // Public entry point: it gathers the ten bound views from the inflated root and hands the
    // array to the private constructor.
    constructor(bindingComponent: DataBindingComponent, view: View) :
            this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, null))

    // Created at most once, on the first pass that runs with the fragment set, then reused; later
    // passes only point it at the current fragment.
    var fragmentCallback: FragmentCallback? = null

    // A plain property: assigning it sets no dirty bit, so it is picked up by the next pass that
    // something else triggers.
    var fragment: WelnoNoFragment? = null

    // Also a plain property; each pass reads its state only when one of the state-related bits is
    // dirty.
    var viewModel: WelnoNoViewModel? = null

    val submitButton: PreloaderButton

    val recyclerView: RecyclerView

    val progressBar: ProgressBar

    val tabLayout: TabLayout

    val tabsDivider: View

    val toolbarLayout: ToolbarLayout

    // Starts with every bit set until init replaces it with 0x1000 through invalidateAll. All
    // reads and writes happen inside synchronized(this).
    var dirtyFlags = -1L

    val contentLayout: ConstraintLayout

    val errorView: GeneralErrorView

    val footerView: View
    // Holds the listener added by the last tab rebuild, so the next rebuild can remove it before
    // adding a new one.
    private var tabSelectionListener: TabSelectionListener? = null
    // Id 1 routes toolbar button taps to the first branch of onItemClick.
    val toolbarClickListener: ClickListener
    // Id 2 routes submit taps to the second branch of onItemClick.
    val submitClickListener: ClickListener

    init {
        submitButton = bindings[9] as PreloaderButton
        recyclerView = bindings[5] as RecyclerView
        progressBar = bindings[7] as ProgressBar
        tabLayout = bindings[3] as TabLayout
        tabsDivider = bindings[4] as View
        toolbarLayout = bindings[1] as ToolbarLayout
        // Fails early if the binding component does not supply AppUiHelpers.
        ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
        // Clears the layout tags that mapBindings used to find these views.
        submitButton.setTag(null)
        recyclerView.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        contentLayout = bindings[2] as ConstraintLayout
        contentLayout.setTag(null)
        errorView = bindings[6] as GeneralErrorView
        errorView.setTag(null)
        footerView = bindings[8] as View
        footerView.setTag(null)
        progressBar.setTag(null)
        tabLayout.setTag(null)
        tabsDivider.setTag(null)
        toolbarLayout.setTag(null)
        // Links the root view to this binding.
        this.setRootTag(view)
        toolbarClickListener = ClickListener(this, 1)
        submitClickListener = ClickListener(this, 2)
        // Schedules the first full pass, which installs listeners and reads every observable.
        this.invalidateAll()
    }

    // Replaces any pending bits with only 0x1000 rather than OR-ing them in, since a full pass
    // covers every view anyway.
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1000L
        }
        this.requestRebind()
    }

    // Called by the data-binding library when a registered observable changes. Returning true
    // makes the library schedule a rebind, while an unknown slot returns false and changes
    // nothing.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelError(`object` as NonNullObservableField<*>?, fieldId)
            1 -> return onChangeViewModelTitle(`object` as NonNullObservableField<*>?, fieldId)
            2 -> return onChangeViewModelForms(`object` as NonNullObservableField<*>?, fieldId)
            3 -> return onChangeViewModelPageLoading(`object` as ObservableBoolean?, fieldId)
            4 -> return onChangeViewModelBackButtonImageRes(
                    `object` as ObservableInt?, fieldId)
            5 -> return onChangeViewModelTabs(`object` as NonNullObservableField<*>?, fieldId)
            6 -> return onChangeViewModelHeaderActionText(`object` as NonNullObservableField<*>?, fieldId)
            7 -> return onChangeViewModelBottomActionText(`object` as NonNullObservableField<*>?, fieldId)
            8 -> return onChangeViewModelSubmitLoading(`object` as ObservableBoolean?, fieldId)
            9 -> return onChangeViewModelActionButtonEnabled(`object` as ObservableBoolean?, fieldId)
        }
        return false
    }

    // A field id of 0 (BR._all) means the whole observable changed.
    private fun onChangeViewModelError(
            viewModelError: NonNullObservableField<*>?, fieldId: Int): Boolean {
        // Sub-property notifications (non-zero ids) are ignored, so only whole-value changes set
        // the bit.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(
            viewModelTitle: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelForms(
            viewModelForms: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // Bit 0x8 lies in the masks for the back icon, submit visibility, progress bar and error-view
    // loading, so one loading change refreshes all four.
    private fun onChangeViewModelPageLoading(
            viewModelPageLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    // Bit 0x10 lies in mask 0x1899, so an icon change also re-reads pageLoading, because the icon
    // is hidden while loading.
    private fun onChangeViewModelBackButtonImageRes(
            viewModelBackButtonImageRes: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTabs(
            viewModelTabs: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHeaderActionText(
            viewModelHeaderActionText: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    // Bit 0x80 lies in both 0x1888 (submit visibility, which depends on loading) and 0x1B80
    // (button state).
    private fun onChangeViewModelBottomActionText(
            viewModelBottomActionText: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    // Bits 0x100 and 0x200 both fall under 0x1B80, so a change to either re-reads all three
    // bottom-action fields together.
    private fun onChangeViewModelSubmitLoading(
            viewModelSubmitLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelActionButtonEnabled(
            viewModelActionButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    // sourceId comes from the ClickListener ids given in init. A missing viewModel makes either
    // branch return without effect.
    override fun onItemClick(sourceView: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel ?: return
                // Only the first action styled BUTTON_HEADER counts, and only a DISMISS operation
                // reaches refreshEvents; anything else returns.
                val headerAction = viewModel.state.actions.requireValue()
                        .firstOrNull { it.style === ActionStyle.BUTTON_HEADER }
                if (headerAction == null || headerAction.operation !== ActionOperation.DISMISS) {
                    return
                }
                viewModel.refreshEvents.c(Unit)
            }
            2 -> {
                val z = this.viewModel ?: return
                val state = z.state

                // Expects actions to hold an entry at the selected tab index. A non-empty url
                // takes priority over every form submission below.
                val currentAction = state.actions.requireValue()[state.selectedTabPosition.get()]
                val actionUrl = currentAction.url
                if (!actionUrl.isNullOrEmpty()) {
                    z.loadingEvents.c(actionUrl)
                    return
                }

                // Second choice: when the bottom action has non-empty postProperties, those are
                // submitted as they are and the fields are not read.
                val actionToSubmit = state.bottomAction.get()

                val postProperties = actionToSubmit?.postProperties ?: emptyMap()
                if (postProperties.isNotEmpty()) {
                    z.submitForm(postProperties)
                    return
                }

                // Last choice: forms whose ignored flag is set are dropped, and the click is
                // dropped unless areAllValid accepts the rest.
                val formsValidationData =
                        state.forms.requireValue()
                                .filterNot { it.ignored.get() }
                                .takeIf { WelnoNoViewModel.areAllValid(it) } ?: return

                val toggleSwitch = state.toggleSwitch.get()
                // Each supported field becomes id to value. Text fields give their text, CheckBox2
                // gives a Boolean, and Country2 and Generic give their code. Other types,
                // MultipleChoice included, are skipped here.
                val formData =
                        formsValidationData
                                .mapNotNull { t ->
                                    when (t) {
                                        is TextFieldItem -> t.id to t.text.requireValue()
                                        is ExpandableTextField -> t.id to t.text.requireValue()
                                        is CheckBox2 -> t.id to t.selected.get()
                                        is Country2 -> t.id to t.code.get()
                                        is Generic -> t.id to t.code.get()
                                        else -> null
                                    }
                                }

                // Entries are appended in order: plain fields, then choices and their Input texts,
                // then the toggle. The map built from them keeps the last value for a repeated
                // key, so a toggle sharing an id with a field wins.
                val finalData = formData.toMutableList()
                val multipleChoiceData = formsValidationData.filterIsInstance<MultipleChoice>()
                for (data in multipleChoiceData) {
                    val id = data.id
                    @Suppress("UNCHECKED_CAST")
                    val values = data.selectedValues as NonNullObservableField<List<MultipleChoiceModel>>
                    // A choice submits the names of its picked options under its own id (the
                    // sheet hands them back as they are). Its Input options add separate entries
                    // keyed by parentId.
                    val displayTitle =
                            values.requireValue().map { it.name }
                    finalData.add(id to displayTitle)

                    values.requireValue()
                            .filterIsInstance<MultipleChoiceModel.Input>()
                            .takeIf { it.isNotEmpty() }
                            ?.forEach { finalData.add(it.parentId to it.text.requireValue()) }
                }

                // A null toggle adds nothing; otherwise its value goes in under its own id.
                if (toggleSwitch != null) {
                    finalData.add(toggleSwitch.id to toggleSwitch.value)
                }

                // Example: a text field "name" holding "Ann" and a checked CheckBox2 "terms"
                // produce a map of name to "Ann" and terms to true.
                z.submitForm(finalData.toMap())
            }
        }
    }

    // Runs on the binding's rebind request. Views whose mask shares no bit with the pending flags
    // keep their current values.
    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val fragment = this.fragment
        val viewModel = this.viewModel

        var fragmentCallback: FragmentCallback? = null
        // Mask 0x1400 includes the full-rebind bit, so the first pass with a fragment set creates
        // the callback.
        if (dirtyFlags and 0x1400L != 0L && fragment != null) {
            fragmentCallback = this.fragmentCallback
            if (fragmentCallback == null) {
                fragmentCallback = FragmentCallback()
                this.fragmentCallback = fragmentCallback
            }
            fragmentCallback.fragment = fragment
        }

        // Bits 0x1..0x200 mark changed fields and 0x1000 a full rebind;
        // the higher bits carry which branch each derived value took.
        val state = if (dirtyFlags and 0x1BFFL != 0L) viewModel?.state else null
        var errorField: NonNullObservableField<DialogModel>? = null
        var error: DialogModel? = null
        var errorVisible = false
        var title: String? = null
        var forms: List<ObservableModel>? = null
        var tabs: Map<*, *>? = null
        var tabsVisible = false
        var pageLoading = false
        var notPageLoading = false
        var headerActionText: String? = null
        var headerActionVisible = false
        var bottomActionTextField: NonNullObservableField<String>? = null
        var bottomActionText: String? = null
        var submitLoading = false
        var isActionButtonEnabled = false

        if (dirtyFlags and 0x1BFFL != 0L) {
            if (dirtyFlags and 0x1801L != 0L) {
                errorField = state?.error
                updateRegistration(0, errorField)
                error = errorField?.get()
                errorVisible = error?.visible ?: false
            }

            if (dirtyFlags and 0x1802L != 0L) {
                val titleField = state?.title
                updateRegistration(1, titleField)
                title = titleField?.get()
            }

            if (dirtyFlags and 0x1804L != 0L) {
                val formsField = state?.forms
                updateRegistration(2, formsField)
                forms = formsField?.get()
            }

            if (dirtyFlags and 0x1820L != 0L) {
                val tabsField = state?.tabs
                updateRegistration(5, tabsField)
                tabs = tabsField?.get()
                tabsVisible = !(tabs?.isEmpty() ?: false)
            }

            // pageLoading is read once here, and it chooses branch bits for three derived values:
            // back icon (0x4000 or 0x2000), error check for the progress bar (0x100000 or 0x80000)
            // and submit visibility (0x8000 or 0x10000).
            if (dirtyFlags and 0x1899L != 0L) {
                val pageLoadingField = state?.pageLoading
                updateRegistration(3, pageLoadingField)
                pageLoading = pageLoadingField?.get() ?: false
                // Example: only 0x8 is dirty and loading becomes true. This sets 0x4000, 0x100000
                // and 0x8000, so the icon clears, the submit button hides and the progress bar
                // follows the error's visibility.
                if (dirtyFlags and 0x1818L != 0L) {
                    dirtyFlags = if (pageLoading) {
                        dirtyFlags or 0x4000L
                    } else {
                        dirtyFlags or 0x2000L
                    }
                }
                if (dirtyFlags and 0x1809L != 0L) {
                    dirtyFlags = if (pageLoading) {
                        dirtyFlags or 0x100000L
                    } else {
                        dirtyFlags or 0x80000L
                    }
                }
                if (dirtyFlags and 0x1888L != 0L) {
                    notPageLoading = !pageLoading
                    dirtyFlags = if (!pageLoading) {
                        dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags or 0x8000L
                    }
                }
            }

            if (dirtyFlags and 0x1840L != 0L) {
                val headerActionTextField = state?.headerActionText
                updateRegistration(6, headerActionTextField)
                headerActionText = headerActionTextField?.get()
                // An empty or null header text hides the toolbar button.
                headerActionVisible = !TextUtils.isEmpty(headerActionText)
            }

            if (dirtyFlags and 0x1B80L != 0L) {
                bottomActionTextField = state?.bottomActionText
                val submitLoadingField = state?.submitLoading
                val actionButtonEnabledField = state?.actionButtonEnabled
                updateRegistration(7, bottomActionTextField)
                updateRegistration(8, submitLoadingField)
                updateRegistration(9, actionButtonEnabledField)
                bottomActionText = bottomActionTextField?.get()
                submitLoading = submitLoadingField?.get() ?: false
                isActionButtonEnabled = actionButtonEnabledField?.get() ?: false

                // 0x40000 marks the enabled case; only then is submitNotLoading computed below.
                if (isActionButtonEnabled) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
        }

        var errorHidden = false
        // Entered only while loading. It re-reads the error even when its own bit is clean,
        // because the progress bar shows only while no error is visible.
        if (dirtyFlags and 0x100000L != 0L) {
            if (state != null) {
                errorField = state.error
            }
            updateRegistration(0, errorField)
            if (errorField != null) {
                error = errorField.get()
            }
            if (error != null) {
                errorVisible = error.visible
            }
            errorHidden = !errorVisible
        }

        // Outside the enabled branch this stays false, which keeps submitEnabled false.
        val submitNotLoading = if (dirtyFlags and 0x40000L != 0L) !submitLoading else false

        var backButtonImageRes = 0
        // The icon resource is read only on the not-loading branch; otherwise it stays 0.
        if (dirtyFlags and 0x2000L != 0L) {
            val backButtonImageResField = state?.backButtonImageRes
            updateRegistration(4, backButtonImageResField)
            backButtonImageRes = backButtonImageResField?.get() ?: 0
        }

        var submitButtonVisible = false
        // Entered only when not loading. A null text counts as non-empty here, so the button
        // shows; an empty string hides it.
        if (dirtyFlags and 0x10000L != 0L) {
            if (state != null) {
                bottomActionTextField = state.bottomActionText
            }
            updateRegistration(7, bottomActionTextField)
            if (bottomActionTextField != null) {
                bottomActionText = bottomActionTextField.get()
            }
            submitButtonVisible = !(bottomActionText?.isEmpty() ?: false)
        }

        val navigationIconFlags = dirtyFlags and 0x1818L
        // While loading, or when no icon-related bit is dirty, the icon resource is forced to 0.
        if (navigationIconFlags == 0L || pageLoading) {
            backButtonImageRes = 0
        }
        val submitVisibilityFlags = dirtyFlags and 0x1888L
        if (submitVisibilityFlags == 0L || !notPageLoading) {
            submitButtonVisible = false
        }
        val submitStateFlags = dirtyFlags and 0x1B80L
        // Example: enabled true and submitLoading true give submitNotLoading false, so
        // submitEnabled is false while the spinner state is shown.
        val submitEnabled = if (submitStateFlags != 0L) {
            if (!isActionButtonEnabled) false else submitNotLoading
        } else {
            false
        }
        val progressFlags = dirtyFlags and 0x1809L
        val progressVisible = if (progressFlags != 0L) {
            if (pageLoading) errorHidden else false
        } else {
            false
        }

        // One-time wiring, done only on the full-rebind bit that invalidateAll sets.
        if (dirtyFlags and 0x1000L != 0L) {
            submitButton.setOnClickListener(submitClickListener)
            contentLayout.setClickable(true)
            contentLayout.setFocusableInTouchMode(true)
            contentLayout.setOnFocusChangeListener(FocusChangeListener())
            toolbarLayout.setButtonClickListener(toolbarClickListener)
            p_2.w(toolbarLayout, 2131099858, toolbarLayout, "toolbarLayout")
        }

        if (submitVisibilityFlags != 0L) {
            // The footer follows the submit button's visibility.
            VisibilityUtils.setVisible(submitButton, submitButtonVisible)
            VisibilityUtils.setVisible(footerView, submitButtonVisible)
        }

        if (submitStateFlags != 0L) {
            submitButton.setLoadingState(submitEnabled, submitLoading, bottomActionText)
        }

        if (dirtyFlags and 0x1804L != 0L) {
            // A null list is skipped, and the list is handed over only when the RecyclerView's
            // adapter is a ListAdapter.
            if (forms != null) {
                @Suppress("UNCHECKED_CAST")
                val listAdapter = recyclerView.adapter as? ListAdapter<ObservableModel, *>
                listAdapter?.submitList(forms)
            }
        }

        if (dirtyFlags and 0x1808L != 0L) {
            errorView.setLoading(pageLoading)
        }

        if (dirtyFlags and 0x1801L != 0L) {
            // A null error leaves the previous model bound but still updates visibility.
            if (error != null) {
                errorView.bindModel(error)
            }
            VisibilityUtils.setVisible(errorView, errorVisible)
        }

        // Runs on full rebinds only, since no field change sets 0x800 or 0x1000.
        if (dirtyFlags and 0x1800L != 0L) {
            val tryAgainClicks = state?.tryAgainClicks
            if (tryAgainClicks != null) {
                errorView.setTryAgainClickListener(tryAgainClicks)
            }
        }

        if (progressFlags != 0L) {
            VisibilityUtils.setVisible(progressBar, progressVisible)
        }

        if (dirtyFlags and 0x1820L != 0L) {
            VisibilityUtils.setVisible(tabLayout, tabsVisible)
            val tabSelectionHandler = state?.tabSelectionHandler
            // Removing the previous listener first stops listeners from piling up across rebuilds.
            tabSelectionListener?.let { tabLayout.removeOnTabSelectedListener(it) }
            tabLayout.removeAllTabs()
            // Tab titles come from the map's keys, in the map's iteration order.
            for (item in tabs!!.entries) {
                val newTab = tabLayout.newTab()
                newTab.setText(item.key as CharSequence?)
                tabLayout.addTab(newTab)
            }

            val listener = TabSelectionListener(tabSelectionHandler!!)
            tabSelectionListener = listener
            tabLayout.addOnTabSelectedListener(listener)

            VisibilityUtils.setVisible(tabsDivider, tabsVisible)
        }

        if (dirtyFlags and 0x1840L != 0L) {
            toolbarLayout.setButtonText(headerActionText.orEmpty())
            toolbarLayout.setButtonVisible(headerActionVisible)
        }

        if (navigationIconFlags != 0L) {
            // A 0 resource means no navigation icon.
            toolbarLayout.setNavigationIcon(if (backButtonImageRes != 0) backButtonImageRes else null)
        }

        if (dirtyFlags and 0x1400L != 0L) {
            val onClick = fragmentCallback!!
            // The lambda forwards to the callback object, whose fragment is refreshed on each pass
            // above.
            toolbarLayout.setNavigationIconClickListener { onClick() }
        }

        // A null title is shown as an empty string.
        if (dirtyFlags and 0x1802L != 0L) {
            toolbarLayout.setTitle(title.orEmpty())
        }
    }

    // True from any pending bit, including the derived ones, until executeBindings clears them.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

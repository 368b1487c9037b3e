/*
 * Binds a two-button screen to an account view model and a fragment. Both buttons reach onClick
 * through ClickListener objects, keyed by source id. The action button starts a user request based
 * on the access token, and the secondary button restarts the main activity on its overview tab.
 * The request toggles the view model's loading observable, which executeBindings registers.
 * onFieldChange then marks bit 0x1, and the next pass shows the loading state and disables the
 * secondary button.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.account.UserActionFunction
import app.account.UserRepository
import androidx.databinding.DataBindingComponent
import app.ui.handler.ClickHandler
import app.ui.common.BindingAdapters
import databinding.listeners.ClickListener
import app.viewstate.AccountViewModel
import app.viewstate.State as UiState
import com.finance.investing.pritatec.core.ui.MainActivity
import com.pritatec.core.navigation.tabs.Tab
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.data.session.SessionManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Views come from the bindings array filled by mapBindings. Slots 0 to 2 are the layout, the
 * action button and the secondary button, and slots 3 to 5 hold the ids listed in sViewsWithIds.
 */
class OverviewButtonBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : NewsLetterBinding(
    bindingComponent, root,
    bindings[1] as PreloaderButton,
    bindings[0] as ConstraintLayout,
    bindings[2] as Button
), ClickHandler {
    /**
     * Starts with every bit set, though init then resets it to 0x8 through invalidateAll.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mCallback34: ClickListener

    @JvmField
    val mCallback33: ClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * The callbacks must exist before invalidateAll, because the full rebind it requests attaches
     * them to the buttons.
     */
    init {
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        actionButton.tag = null
        layout.tag = null
        secondaryButton.tag = null
        setRootTag(root)
        mCallback34 = ClickListener(this, 2)
        mCallback33 = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    // sourceId 1: action button, sourceId 2: secondary button
    override fun onClick(view: View, sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Without a fragment, the click does nothing.
                val fragment: Fragment? = this.fragment
                if (fragment != null) {
                    val context: Context = fragment.requireContext()
                    val overview = Tab.Main.OVERVIEW()
                    val intent = Intent(context, MainActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the current task. The main activity
                    // therefore starts fresh and opens the tab passed under KEY_TAB.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("KEY_TAB", overview)
                    fragment.startActivity(intent)
                    return
                }
            }
        } else {
            val viewModel: AccountViewModel? = this.viewModel
            if (viewModel != null) {
                // Loading is set before the request, so the observable change disables the
                // secondary button and puts the action button in its loading state. Both the
                // success and the error callback clear it again.
                viewModel.uiState.loading.set(true)
                val repository: UserRepository = viewModel.userRepository
                // Signs the user up for the newsletter (kind 0); errors go to the global handler (kind 9).
                val request = (repository.session as SessionManager).accessTokenSingle
                    .flatMapCompletable { (UserActionFunction(repository, 0).invoke(it) as Single<*>).ignoreElement() }
                    .onErrorResumeNext { UserActionFunction(repository, 9).invoke(it) as Completable }
                val schedulers = viewModel.schedulers
                // The request subscribes and observes on the view model's schedulers. On
                // completion it also emits on toSuccess.
                val observer = request.subscribeOn(schedulers.subscribeScheduler())
                    .observeOn(schedulers.observeScheduler())
                    .subscribe({
                        viewModel.uiState.loading.set(false)
                        viewModel.uiState.toSuccess.onNext(Unit)
                    }, { viewModel.uiState.loading.set(false) })
                // The subscription is handed to the view model so it is disposed together with it.
                viewModel.addDisposable(observer)
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel: AccountViewModel? = this.viewModel
        // Mask 0xd covers the loading bit 0x1, bit 0x4 and the full-rebind bit 0x8.
        val loadingFlags = dirtyFlags and 0xdL
        var enabled = false
        val loading: Boolean
        if (loadingFlags != 0L) {
            var loadingField: ObservableBoolean? = null
            val uiState: UiState? = if (viewModel != null) viewModel.uiState else null
            if (uiState != null) {
                loadingField = uiState.loading
            }
            updateRegistration(0, loadingField)
            if (loadingField != null) {
                // enabled briefly holds the loading value and is then inverted. For example,
                // loading true gives loading true and enabled false, so the secondary button is
                // disabled.
                enabled = loadingField.get()
            }
            loading = enabled
            enabled = !enabled
        } else {
            loading = false
        }
        // Click listeners are attached only on a full rebind.
        if ((dirtyFlags and 0x8L) != 0L) {
            actionButton.setOnClickListener(mCallback33)
            secondaryButton.setOnClickListener(mCallback34)
        }
        if (loadingFlags != 0L) {
            val button: PreloaderButton = actionButton
            val text: String = button.resources.getString(2132019029)
            button.setLoadingState(enabled, loading, text)
            secondaryButton.isEnabled = enabled
        }
    }

    companion object {
        /**
         * Lists the view ids that mapBindings places in slots 3 to 5, after the three views cast
         * in the constructor.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131362891, 3)
            sViewsWithIds.put(R.id.titleText, 4)
            sViewsWithIds.put(R.id.subtitleText, 5)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds a screen that offers biometric sign-in during setup: one button starts a biometric prompt,
 * and a secondary button declines. The action button's loading state and the secondary button's
 * enabled state both follow an observable loading flag on the view model. Changes to that flag
 * reach onFieldChange and set a dirty bit, and executeBindings consumes the bits and writes the
 * views. Clicks from both buttons come back to onClick with a source id, which either opens the
 * prompt or hands off to the fragment.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.ui.util.AppHelpers
import app.ui.handler.ClickHandler
import app.ui.common.BindingAdapters
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.login.setup.biometry.activate.BiometryAuthenticationCallback
import databinding.listeners.ClickListener

class BiometryActivateBindingImpl private constructor(component: DataBindingComponent, view: View, bindings: Array<Any?>) :
  BiometryActivateBinding(component, view,
    bindings[1] as PreloaderButton,
    bindings[0] as ConstraintLayout,
    bindings[2] as Button),
    ClickHandler {
  /**
   * Starts with every bit set. Bit 0x1 marks a change to the loading observable and bit 0x8 a full
   * rebind; executeBindings reads both and then clears them.
   */
  var mDirtyFlags: Long = -1
  val mCallback2: ClickListener = ClickListener(this, 1)
  val mCallback3: ClickListener = ClickListener(this, 2)

  // Views are mapped once and handed to the base binding by index
  constructor(component: DataBindingComponent, view: View) :
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

  /**
   * Replaces the flags with only the full-rebind bit 8. Because 8 matches both masks in
   * executeBindings, the listeners and the loading state are all re-applied on the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8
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

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeViewModelStateLoading(`object` as ObservableBoolean,
            fieldId)
      }
    }
    return false
  }

  private fun onChangeViewModelStateLoading(viewModelStateLoading: ObservableBoolean,
                                            fieldId: Int): Boolean {
    // fieldId 0 means all properties of the observable changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  override fun executeBindings() {
    var dirtyFlags: Long = 0
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives while views are being
      // written sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var loading: Boolean = false
    var loadingFalse: Boolean = false
    var viewModelStateLoading: ObservableBoolean? = null
    val viewModel = this.viewModel
    if (dirtyFlags and 0xdL != 0L) {
      viewModelStateLoading = viewModel?.state?.loading
      // Re-registering under local id 0 moves the listener to the current loading observable, so
      // its later changes reach onFieldChange. A null view model or state gives null here, and
      // loading stays false.
      updateRegistration(0, viewModelStateLoading)
      loading = if (viewModelStateLoading != null) viewModelStateLoading.get() else false
      loadingFalse = !loading
    }
    if (dirtyFlags and 0x8L != 0L) {
      actionButton.setOnClickListener(mCallback2)
      secondaryButton.setOnClickListener(mCallback3)
    }
    if (dirtyFlags and 0xdL != 0L) {
      val viewModelResIdSource: String = actionButton.resources.getString(2132017231)
      // Example: with loading true this becomes setLoadingState(false, true, text) and the
      // secondary button is disabled; with loading false both are reversed.
      actionButton.setLoadingState(loadingFalse, loading, viewModelResIdSource)
      secondaryButton.isEnabled = loadingFalse
    }
  }

  // sourceId 1: activate biometry, sourceId 2: decline biometry
  override fun onClick(view: View, sourceId: Int) {
    // A null fragment, or any source id other than 1 or 2, does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        val fragment = this.fragment
        if (fragment != null) {
          fragment.analyticsManager.logEvent(null, "biometry_declined")
          fragment.continueSetup()
          return
        }
      }
    } else {
      val fragment = this.fragment
      if (fragment != null) {
        val context = fragment.requireContext()
        // If biometry is available, the prompt's outcome goes to the callback and setup is not
        // continued here; otherwise setup continues at once.
        if (AppHelpers.isBiometryAvailable(context)) {
          val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(2132017231))
            .setNegativeButtonText(fragment.getString(2132018944))
            .build()
          BiometricPrompt(fragment.requireActivity(), ContextCompat.getMainExecutor(fragment.requireContext()),
              BiometryAuthenticationCallback(fragment, 0)).authenticate(promptInfo)
          return
        }
        fragment.continueSetup()
      }
    }
  }

  companion object {
    val sViewsWithIds: SparseIntArray
    init {
      sViewsWithIds = SparseIntArray()
      // Views without binding expressions take array slots 3 to 5, after the three bound views in
      // slots 0 to 2, filling the six slots given to mapBindings.
      sViewsWithIds.put(2131362891, 3)
      sViewsWithIds.put(R.id.titleText, 4)
      sViewsWithIds.put(R.id.subtitleText, 5)
    }
  }

  init {
    ensureBindingComponentIsNotNull(BindingAdapters::class.java)
    actionButton.setTag(null)
    layout.setTag(null)
    secondaryButton.setTag(null)
    setRootTag(view)
    invalidateAll()
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

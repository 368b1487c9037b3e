/*
 * Binds a cash-out screen to the view model's bindings object, which exposes nine observable
 * fields. Each field is registered under a local id from 0 to 8 through updateRegistration. When a
 * field changes, onFieldChange routes it by id to a handler that ORs bit 1 shl id into dirtyFlags.
 * executeBindings takes the flags, re-reads only the fields whose bits or the 0x400/0x800 bits are
 * set, derives visibility and enabled states, and pushes them to the views. Clicks on three views
 * reach onItemClick with index 1 for the FAQ, 2 for submit and 3 for back. Submit marks loading
 * before it starts an asynchronous cash-out request.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.databinding.fields.NonNullObservableField
import invest.strategy.target.ActionToFaqFragment
import app.dialog.model.DialogModel
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.ui.common.AppUiHelpers
import app.ui.common.BindingAdapters
import app.ui.common.bindInputState
import app.ui.common.FocusChangeListener
import app.ui.common.NavigationActions
import app.ui.common.WalletComposables
import app.ui.view.VisibilityUtils as VisibilityAdapters
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.core.ui.progress.StrategyProgressModel
import com.pritatec.core.ui.progress.StrategyProgressView
import com.pritatec.faq.ui.FaqArgs

class StrategyCashOutBindingImpl private constructor(
  dataBindingComponent: DataBindingComponent,
  v: View,
  bindings: Array<Any?>
) : StrategyCashOutBinding(dataBindingComponent, v, bindings[8] as TextView, bindings[9] as TextView,
    bindings[10] as TextView, bindings[12] as PreloaderButton, bindings[13] as ImageView,
    bindings[11] as Button, bindings[3] as InputCurrencyView, bindings[4] as TextView,
    bindings[1] as ProgressBar, bindings[5] as StrategyProgressView, bindings[6] as TextView,
    bindings[7] as TextView), OnItemClickListener {
  /**
   * Starts with every bit set until init calls invalidateAll. All reads and writes happen under
   * synchronized(this).
   */
  var dirtyFlags: Long = -1L

  val errorView: GeneralErrorView

  val layout: ConstraintLayout

  val faqClickListener: ClickListenerAdapter

  val backClickListener: ClickListenerAdapter

  val submitClickListener: ClickListenerAdapter

  constructor(dataBindingComponent: DataBindingComponent, v: View) : this(
    dataBindingComponent,
    v,
    ViewDataBinding.mapBindings(dataBindingComponent, v, 17, null, viewsWithIds)
  )

  init {
    ensureBindingComponentIsNotNull(AppUiHelpers::class.java)
    titleView.tag = null
    subtitleView.tag = null
    hintView.tag = null
    confirmButton.tag = null
    iconView.tag = null
    cancelButton.tag = null
    amountInput.tag = null
    (bindings[0] as FrameLayout).tag = null
    // These two views are not superclass properties, so they are taken straight from the bindings
    // array, from slots 14 and 2.
    errorView = bindings[14] as GeneralErrorView
    errorView.tag = null
    layout = bindings[2] as ConstraintLayout
    layout.tag = null
    balanceView.tag = null
    progressBar.tag = null
    progressView.tag = null
    feeView.tag = null
    totalView.tag = null
    setRootTag(v)
    // The index given to each adapter is the case onItemClick runs: 1 opens the FAQ, 3 navigates
    // up and 2 submits.
    faqClickListener = ClickListenerAdapter(1, 0, this)
    backClickListener = ClickListenerAdapter(3, 0, this)
    submitClickListener = ClickListenerAdapter(2, 0, this)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x800. Every mask in executeBindings includes it, so the next pass re-reads
      // every field and attaches the listeners.
      dirtyFlags = 0x800L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags == 0L) {
        return false
      }
    }
    return true
  }

  /**
   * localFieldId matches the id given to updateRegistration: 0 cashOutEnabled, 1 error, 2
   * available, 3 loading, 4 model, 5 initialLoading, 6 target, 7 cashOut and 8 unavailable.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeBindingsCashOutEnabled(`object` as ObservableBoolean?, fieldId)
      }
      1 -> {
        return onChangeBindingsError(`object` as NonNullObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeBindingsAvailable(`object` as ObservableField<*>?, fieldId)
      }
      3 -> {
        return onChangeBindingsLoading(`object` as ObservableBoolean?, fieldId)
      }
      4 -> {
        return onChangeBindingsModel(`object` as ObservableField<*>?, fieldId)
      }
      5 -> {
        return onChangeBindingsInitialLoading(`object` as ObservableBoolean?, fieldId)
      }
      6 -> {
        return onChangeBindingsTarget(`object` as ObservableField<*>?, fieldId)
      }
      7 -> {
        return onChangeBindingsCashOut(`object` as ObservableField<*>?, fieldId)
      }
      8 -> {
        return onChangeBindingsUnavailable(`object` as ObservableField<*>?, fieldId)
      }
    }
    return false
  }

  private fun onChangeBindingsCashOutEnabled(
    variableState: ObservableBoolean?,
    fieldId: Int
  ): Boolean {
    // fieldId 0 means the observable's value itself changed. Each handler below follows the same
    // pattern, marking its own bit; any other fieldId returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsError(
    variableState: NonNullObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsAvailable(
    variableState: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsLoading(
    variableState: ObservableBoolean?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsModel(
    variableState: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsInitialLoading(
    variableState: ObservableBoolean?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsTarget(
    variableState: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsCashOut(
    variableState: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeBindingsUnavailable(
    variableState: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  override fun onItemClick(view: View, index: Int) {
    when (index) {
      1 -> {
        val fragment = this.fragment
        if (fragment != null) {
          val navController = BindingAdapters.findNavController(fragment)
          val cashOut = FaqArgs.CASH_OUT
          val action = ActionToFaqFragment(cashOut)
          NavigationActions.navigate(navController, action)
        }
      }
      2 -> {
        val viewModel = this.viewModel
        if (viewModel != null) {
          val bindings = viewModel.bindings
          // These two sets fire onFieldChange for ids 3 and 0, setting bits 0x8 and 0x1. The next
          // pass then computes buttonEnabled as false and shows the loading state.
          bindings.loading.set(true)
          bindings.cashOutEnabled.set(false)
          val amountPresenter = viewModel.amountPresenter
          // An empty amount input is submitted as zero
          val amount = if (amountPresenter.currentModel().raw.length == 0) 0.0 else amountPresenter.currentModel().amount
          val cashOutRequest = viewModel.cashOut(amount)
          val schedulers = viewModel.schedulers
          // The request runs on the io scheduler and its result is delivered on the main
          // scheduler. Both outcomes receive the same amount that was submitted, and the view
          // model holds the disposable.
          val disposable = cashOutRequest
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribe({ viewModel.onCashOutSuccess(amount) }, { error -> viewModel.onCashOutError(error, amount) })
          viewModel.addDisposable(disposable)
        }
      }
      3 -> {
        val fragment = this.fragment
        if (fragment != null) {
          fragment.navigateUp()
        }
      }
    }
  }

  override fun executeBindings() {
    // Takes and clears the flags atomically; changes that arrive during the pass set bits for the
    // next pass.
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val viewModel = this.viewModel
    // Computed only on a full rebind, which is also the only branch that applies it.
    val inputBackgroundColorRes = if ((dirtyFlags and 0x800L) != 0L) 2131099840 else 0
    // 0xDFF is every field bit from 0x1 to 0x100 plus 0x400 and 0x800. A change that touches none
    // of them skips reading bindings.
    val bindings = if ((dirtyFlags and 0xDFFL) != 0L) viewModel?.bindings else null
    var errorField = if ((dirtyFlags and 0xC02L) != 0L) bindings?.error else null
    val input = if ((dirtyFlags and 0xC00L) != 0L) bindings?.input else null
    val tryAgainClicks = if ((dirtyFlags and 0xC00L) != 0L) bindings?.tryAgainClicks else null
    var unavailable: String? = null
    var loading = false
    var available: String? = null
    var initialLoading = false
    var notInitialLoading = false
    var hasCashOut = false
    var cashOut: String? = null
    var target: String? = null
    var cashOutEnabled = false
    var model: StrategyProgressModel? = null
    var errorVisible = false
    var errorModel: DialogModel? = null
    var hasUnavailable = false
    if ((dirtyFlags and 0xDFFL) != 0L) {
      // Covers cashOutEnabled (0x1), loading (0x8) and the 0xC00 bits. For example, a loading
      // change sets 0x8, and 0x8 and 0xC09 is nonzero, so both fields are re-read and
      // re-registered.
      val cashOutFlags = dirtyFlags and 0xC09L
      if (cashOutFlags != 0L) {
        val cashOutEnabledField = bindings?.cashOutEnabled
        val loadingField = bindings?.loading
        updateRegistration(0, cashOutEnabledField)
        updateRegistration(3, loadingField)
        cashOutEnabled = cashOutEnabledField?.get() ?: false
        if (cashOutFlags != 0L) {
          // 0x8000 gates the notLoading read below. When cashOutEnabled is false, notLoading stays
          // false, which matches the false result the button would get anyway.
          dirtyFlags = if (cashOutEnabled) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
        }
        loading = loadingField?.get() ?: false
      }
      if ((dirtyFlags and 0xC02L) != 0L) {
        updateRegistration(1, errorField)
        errorModel = errorField?.get() as DialogModel?
        errorVisible = errorModel?.visible ?: false
      }
      if ((dirtyFlags and 0xC04L) != 0L) {
        val availableField = bindings?.available
        updateRegistration(2, availableField)
        available = availableField?.get()
      }
      if ((dirtyFlags and 0xC10L) != 0L) {
        val modelField = bindings?.model
        updateRegistration(4, modelField)
        model = modelField?.get()
      }
      // Covers error (0x2), initialLoading (0x20) and the 0xC00 bits, so a change to either field
      // recomputes content visibility.
      val loadingFlags = dirtyFlags and 0xC22L
      if (loadingFlags != 0L) {
        val initialLoadingField = bindings?.initialLoading
        updateRegistration(5, initialLoadingField)
        initialLoading = initialLoadingField?.get() ?: false
        notInitialLoading = !initialLoading
        if (loadingFlags != 0L) {
          // Sets 0x2000 only when initial loading has finished. That bit re-reads the error field
          // below to compute errorHidden; 0x1000 marks the other branch.
          dirtyFlags = if (!initialLoading) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
        }
      }
      if ((dirtyFlags and 0xC40L) != 0L) {
        val targetField = bindings?.target
        updateRegistration(6, targetField)
        val targetText = targetField?.get()
        // Formats the target value into a string resource read from balanceView's resources.
        target = String.format(balanceView.resources.getString(2132019155), targetText)
      }
      if ((dirtyFlags and 0xC80L) != 0L) {
        val cashOutField = bindings?.cashOut
        updateRegistration(7, cashOutField)
        cashOut = cashOutField?.get()
        // False for both null and empty text, which hides the subtitle and hint below.
        hasCashOut = !TextUtils.isEmpty(cashOut)
      }
      if ((dirtyFlags and 0xD00L) != 0L) {
        val unavailableField = bindings?.unavailable
        updateRegistration(8, unavailableField)
        // If the field is absent, unavailable stays null and hasUnavailable becomes false.
        if (unavailableField != null) {
          unavailable = unavailableField.get()
        }
        hasUnavailable = !TextUtils.isEmpty(unavailable)
      }
    }
    // Stays false unless 0x2000 was set, so content is hidden while initial loading is in
    // progress.
    var errorHidden = false
    if ((dirtyFlags and 0x2000L) != 0L) {
      if (bindings != null) {
        errorField = bindings.error
      }
      updateRegistration(1, errorField)
      if (errorField != null) {
        errorModel = errorField.get() as DialogModel?
      }
      if (errorModel != null) {
        errorVisible = errorModel.visible
      }
      errorHidden = !errorVisible
    }
    val notLoading = if ((dirtyFlags and 0x8000L) != 0L) !loading else false
    val contentFlags = dirtyFlags and 0xC22L
    // Equals notInitialLoading and errorHidden. For example, initialLoading false with no visible
    // error gives true; an error model with visible true gives false.
    val contentVisible = if (contentFlags != 0L) (if (!notInitialLoading) false else errorHidden) else false
    val buttonFlags = dirtyFlags and 0xC09L
    // Equals cashOutEnabled and not loading. For example, enabled true while loading true gives
    // false, so the button is disabled during a request.
    val buttonEnabled = if (buttonFlags != 0L) (if (!cashOutEnabled) false else notLoading) else false
    if ((dirtyFlags and 0xC04L) != 0L) {
      WalletComposables.title(titleView, available)
    }
    if ((dirtyFlags and 0xC80L) != 0L) {
      VisibilityAdapters.setVisibleOrGone(subtitleView, hasCashOut)
      WalletComposables.title(hintView, cashOut)
      VisibilityAdapters.setVisibleOrGone(hintView, hasCashOut)
    }
    // Full-rebind setup: attaches the click listeners, sets the input background, makes the
    // content layout clickable and focusable in touch mode, and sets the progress view to
    // floating.
    if ((dirtyFlags and 0x800L) != 0L) {
      confirmButton.setOnClickListener(submitClickListener)
      iconView.setOnClickListener(backClickListener)
      cancelButton.setOnClickListener(faqClickListener)
      amountInput.setInputBackgroundColorRes(inputBackgroundColorRes)
      val view: View = layout
      view.isClickable = true
      view.isFocusableInTouchMode = true
      view.onFocusChangeListener = FocusChangeListener()
      progressView.setFloating(true)
    }
    if (buttonFlags != 0L) {
      val button = confirmButton
      val text = button.resources.getString(2132017913)
      // Receives enabled and loading separately, so the button can show loading while disabled.
      button.setLoadingState(buttonEnabled, loading, text)
    }
    if ((dirtyFlags and 0xC00L) != 0L) {
      bindInputState(amountInput, input)
      // A null clicks source leaves any listener already set on the error view in place.
      if (tryAgainClicks != null) {
        errorView.setTryAgainClickListener(tryAgainClicks)
      }
    }
    if ((dirtyFlags and 0xC20L) != 0L) {
      errorView.setLoading(initialLoading)
      VisibilityAdapters.setVisibleOrGone(progressBar, initialLoading)
    }
    if ((dirtyFlags and 0xC02L) != 0L) {
      // A null model leaves the error view's last bound model as it is, but the visibility line
      // below still applies errorVisible, which is false in that case.
      if (errorModel != null) {
        errorView.bindModel(errorModel)
      }
      VisibilityAdapters.setVisibleOrGone(errorView, errorVisible)
    }
    if (contentFlags != 0L) {
      VisibilityAdapters.setVisibleOrGone(layout, contentVisible)
    }
    if ((dirtyFlags and 0xC40L) != 0L) {
      WalletComposables.title(balanceView, target)
    }
    if ((dirtyFlags and 0xC10L) != 0L) {
      // A null model leaves the progress view's current model unchanged.
      if (model != null) {
        progressView.setModel(model)
      }
    }
    if ((dirtyFlags and 0xD00L) != 0L) {
      VisibilityAdapters.setVisibleOrGone(feeView, hasUnavailable)
      WalletComposables.title(totalView, unavailable)
      VisibilityAdapters.setVisibleOrGone(totalView, hasUnavailable)
    }
  }

  companion object {
    @JvmField
    val viewsWithIds = SparseIntArray()

    init {
      // Maps view ids to slots 15 and 16 of the 17-slot array given to mapBindings.
      viewsWithIds.put(R.id.titleText, 15)
      viewsWithIds.put(2131362122, 16)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

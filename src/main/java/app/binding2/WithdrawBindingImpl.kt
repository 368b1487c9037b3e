/*
 * Binds the withdraw screen's views to the model's WithdrawState and turns taps into actions.
 * Observable fields of the state are registered under ids 0 to 11. When one changes, onFieldChange
 * sets the matching bit in mDirtyFlags. executeBindings later takes and clears those bits,
 * recomputes only the values whose masks overlap them, and pushes the results into the views. Bit
 * 0x4000 stands for a full refresh and is part of every mask, so invalidateAll redraws everything.
 * onClick serves the three ClickListener targets: two open a ChooserFragment for currency or bank
 * account, and the third starts the withdrawal request chain on the view model.
 */
package app.binding2

import app.ui.common.WalletComposables
import app.ui.common.bindInputState
import app.amount.AmountFieldState
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.handler.ClickHandler
import app.chooser.ChooserFragment
import app.chooser.ChooserModel
import app.chooser.ChooserType
import com.pritatec.core.ui.button.PreloaderButton
import com.pritatec.core.ui.error.GeneralErrorView
import com.pritatec.core.ui.input.currency.InputCurrencyView
import com.pritatec.data.account.model.AccountDO
import com.pritatec.data.session.SessionManager
import com.pritatec.money.R
import com.pritatec.money.network.model.UserBankAccountDO
import com.pritatec.notifications.aml.AmlView
import androidx.databinding.DataBindingComponent
import app.dialog.model.DialogModel
import databinding.listeners.ClickListener
import notification.AmlNotification
import com.pritatec.data.user.model.notifications.NotificationDO
import data.portfolio.AccountRequest as WithdrawCall
import session.calls.SessionApiMapper
import hf.f_2 as SingleOperator
import events.EventSubject
import app.bonds.ui.BondUtils
import app.currency.input.WithdrawViewModelCallbacks as WithdrawCallbacks
import io.reactivex.rxjava3.functions.Function
import app.currency.input.WithdrawState
import java.text.DecimalFormat

/**
 * Receives the views that mapBindings found, in os. Indexes 0 to 11 are the views that take bound
 * values or listeners, and each is cast in the order the superclass constructor expects.
 */
class WithdrawBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : WithdrawBinding(bindingComponent, view,
        os[1] as AmlView,
        os[5] as TextView,
        os[4] as View,
        os[3] as TextView,
        os[2] as View,
        os[6] as TextView,
        os[10] as GeneralErrorView,
        os[9] as TextView,
        os[7] as InputCurrencyView,
        os[11] as ComposeView,
        os[0] as SwipeRefreshLayout,
        os[8] as PreloaderButton
), ClickHandler {

    /**
     * Holds the pending-change bits. Bits 0x1 to 0x800 mirror registration ids 0 to 11, and 0x4000
     * means rebind everything. Bits from 0x8000 up are only set inside executeBindings, to record
     * which branch of a boolean was taken. Every read and write happens inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Calls onClick with target 2, which opens the bank account chooser; it is attached to
     * dividerTop.
     */
    @JvmField
    val mBankClickCallback: ClickListener
    /**
     * Calls onClick with target 1, which opens the currency chooser; it is attached to
     * dividerBottom.
     */
    @JvmField
    val mCurrencyClickCallback: ClickListener
    /**
     * Calls onClick with target 3, which starts the withdrawal; it is attached to submitButton.
     */
    @JvmField
    val mSubmitClickCallback: ClickListener

    /**
     * The binding component must be set before any view is touched.
     */
    init {
        ensureBindingComponentIsNotNull(WalletComposables::class.java)
        this.amlView.tag = null
        this.titleView.tag = null
        this.dividerTop.tag = null
        this.subtitleView.tag = null
        this.dividerBottom.tag = null
        this.amountLabel.tag = null
        this.errorView.tag = null
        this.balanceView.tag = null
        this.amountInput.tag = null
        this.composeHeader.tag = null
        this.refreshLayout.tag = null
        this.submitButton.tag = null
        setRootTag(view)
        // These ids must match the branches in onClick. 1 opens the currency chooser, 2 the bank
        // chooser and 3 submits.
        mBankClickCallback = ClickListener(this, 2)
        mCurrencyClickCallback = ClickListener(this, 1)
        mSubmitClickCallback = ClickListener(this, 3)
        // Sets 0x4000, so the first executeBindings fills every view and attaches the three
        // listeners.
        invalidateAll()
    }

    /**
     * Replaces the flags rather than ORing into them. Every mask in executeBindings includes
     * 0x4000, so earlier bits would add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * Stays true while any change bit waits for executeBindings, including the 0x4000 set at
     * construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Called when a registered observable changes. localFieldId is the id given to
     * updateRegistration, and id n sets bit 1 shl n; for example, id 5 (selectedIban) sets 0x20.
     * Only fieldId 0 counts: any other fieldId, or an unknown id, returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
            1 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
                return true
            }
            2 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
                return true
            }
            3 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
                return true
            }
            4 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
                return true
            }
            5 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
                return true
            }
            6 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
                return true
            }
            7 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
                return true
            }
            8 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
                return true
            }
            9 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
                return true
            }
            10 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
                return true
            }
            11 -> {
                if (fieldId != 0) return false
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
                return true
            }
        }
        return false
    }

    override fun onClick(view: View, target: Int) {
        when (target) {
            1 -> {
                // Does nothing while no fragment is set.
                val withdrawFragment = fragment ?: return
                val vm = withdrawFragment.viewModel
                val state = vm.state
                val selected = state.selectedCurrency.get() as String?
                val accounts = (state.contentState.items.get() as List<AccountDO>?) ?: emptyList()
                // Builds one option per account, marking the one whose currency equals
                // selectedCurrency. A null item list is treated as empty. distinct drops options
                // that are equal under ChooserModel's equals.
                val options = accounts.map { account ->
                    val available = account.available
                    val currency = available.currency
                    val formatted = vm.currencyFormatter.formatCurrencyAmount(available)
                    val isSelected = currency == selected
                    ChooserModel(isSelected, currency, formatted)
                }.distinct()
                // When there are no options, no dialog is shown.
                if (options.isEmpty()) return
                val list = ArrayList(options)
                val type = ChooserType.CURRENCY
                val dialog = ChooserFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("KEY_CHOOSER_LIST", list)
                bundle.putParcelable("KEY_CHOOSER_TYPE", type)
                dialog.arguments = bundle
                dialog.show(withdrawFragment.childFragmentManager, "CURRENCY_CHOOSER_DIALOG_FRAGMENT_TAG")
            }
            2 -> {
                val withdrawFragment = fragment ?: return
                val state = withdrawFragment.viewModel.state
                val iban = state.selectedIban.get() as String?
                val bankAccounts = state.bankAccounts.get() as Iterable<UserBankAccountDO>
                // Bank options carry only the IBAN, with no amount text. The entry whose IBAN
                // equals selectedIban is marked.
                val options = bankAccounts.map { ba ->
                    val isSelected = ba.iban == iban
                    ChooserModel(isSelected, ba.iban, null)
                }.distinct()
                if (options.isEmpty()) return
                val list = ArrayList(options)
                val type = ChooserType.BANK
                val dialog = ChooserFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList("KEY_CHOOSER_LIST", list)
                bundle.putParcelable("KEY_CHOOSER_TYPE", type)
                dialog.arguments = bundle
                dialog.show(withdrawFragment.childFragmentManager, "CURRENCY_CHOOSER_DIALOG_FRAGMENT_TAG")
            }
            3 -> {
                // Unlike the chooser branches, this one reads model rather than fragment, and does
                // nothing without it.
                val vm = model ?: return
                val state = vm.state
                // Marks withdrawing and disables the input before anything else. Through ids 10
                // and 0, the submit button then shows its loading state on the next binding pass.
                state.withdrawing.set(true)
                val input = state.input
                input.enabled.set(false)
                val raw = input.amount.get()
                val separator = (vm.currencyFormatter.numberFormat as DecimalFormat).decimalFormatSymbols.decimalSeparator
                val amount = raw.replace(separator, '.').toDouble()
                val bankAccounts = state.bankAccounts.get() as Iterable<UserBankAccountDO>
                // first throws NoSuchElementException when no bank account's IBAN equals
                // selectedIban.
                val bankAccount = bankAccounts.first { ba -> ba.iban == state.selectedIban.get() }
                val accountId = state.selectedAccountId.get() as String
                vm.analytics.tracker.logEvent(null, "withdraw_tap")
                val bankId = bankAccount.id
                val repository = vm.moneyRepository
                val session = (repository.session as SessionManager).getAccessTokenSingle()
                val request = WithdrawCall(repository, accountId, bankId, amount)
                // The value from session is cast to String and passed to the WithdrawCall request
                // built just above.
                val withdrawal = SingleOperator(session, Function<Any, Any> { request(it as String)!! }, 0)
                val errorFunction = Function<Any, Any> { SessionApiMapper(repository, 6)(it)!! }
                val recovered = SingleOperator(withdrawal, errorFunction, 3)
                // The created transaction is read back (WithdrawViewModelCallbacks' last kind).
                val resultConsumer = Function<Any, Any> { WithdrawCallbacks(vm, 7)(it)!! }
                val task = SingleOperator(recovered, resultConsumer, 0)
                val schedulers = vm.schedulers
                // The chain is subscribed on the io scheduler, and its results are observed on the
                // main thread scheduler, so both callbacks run on the main thread.
                val scheduled = task
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.mainThreadScheduler())
                // Success goes to WithdrawCallbacks kind 0 and errors go to kind 1.
                val observer = scheduled.subscribe({ WithdrawCallbacks(vm, 0)(it) }, { WithdrawCallbacks(vm, 1)(it) })
                // The subscription is handed to the view model through addDisposable.
                vm.addDisposable(observer)
            }
        }
    }

    /**
     * Reads each changed field, derives display values, and then writes only the views whose masks
     * match the taken bits.
     */
    override fun executeBindings() {
        var dirty: Long
        // Takes the flags and clears them under one lock. A change that arrives while views are
        // being set adds a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }

        val vm = model
        // The background resource is only chosen on a full refresh; otherwise it stays 0 and is
        // not applied.
        val inputBgRes = if ((dirty and 0x4000L) != 0L) 2131100697 else 0
        var ibanTitle: String? = null
        var errorVisible = false
        var inputState: AmountFieldState? = null
        var tryAgainClicks: EventSubject<Unit>? = null
        var amlModel: AmlNotification? = null
        var feeStr: String? = null
        var bankAccountsEmpty = false
        var currencyStr: String? = null
        var amlVisible = false
        var inputEnabled = false
        var refreshSwipes: EventSubject<Unit>? = null
        var loadingField: ObservableBoolean? = null
        var contentError: DialogModel? = null
        var state: WithdrawState? = null
        var loading = false
        var withdrawing = false
        var headerVisibility = View.VISIBLE

        // 0x6FFF covers ids 0 to 11 plus 0x2000 and 0x4000, so any registered change enters this
        // block.
        if ((dirty and 0x6FFFL) != 0L) {
            state = vm?.state
            // Each block re-registers its field with updateRegistration, so the listener follows
            // the current field object.
            if ((dirty and 0x6002L) != 0L) {
                val errorField = state?.contentState?.error
                updateRegistration(1, errorField)
                contentError = errorField?.get()
                errorVisible = contentError?.visible ?: false
            }
            if ((dirty and 0x6044L) != 0L) {
                loadingField = state?.contentState?.loading
                updateRegistration(2, loadingField)
                loading = loadingField?.get() ?: false
                // Records the loading branch. 0x100000 means loading and later enables the spinner
                // step; 0x80000 means not loading.
                dirty = dirty or if (loading) 0x100000L else 0x80000L
            }
            if ((dirty and 0x6008L) != 0L) {
                val currencyField = state?.selectedCurrency
                updateRegistration(3, currencyField)
                currencyStr = currencyField?.get() as String?
            }
            // The stream references are not observed fields, so they are only taken on bits 0x2000
            // or 0x4000.
            if ((dirty and 0x6000L) != 0L && state != null) {
                val content = state.contentState
                refreshSwipes = content.refreshSwipes
                tryAgainClicks = content.tryAgainClicks
            }
            if ((dirty and 0x6010L) != 0L) {
                val authorizedField = state?.isAuthorized
                updateRegistration(4, authorizedField)
                val authorized = authorizedField?.get() ?: false
                dirty = dirty or if (authorized) 0x40000L else 0x20000L
                // When authorized, 0x40000 is set and the header is hidden; otherwise 0x20000 is
                // set and the header stays visible.
                headerVisibility = if (authorized) View.GONE else View.VISIBLE
            }
            if ((dirty and 0x6080L) != 0L) {
                val amlField = state?.amlModel
                updateRegistration(7, amlField)
                // A non-null NotificationDO is converted with AmlNotification.fromNotification.
                // The AML view is visible exactly when the result is non-null.
                amlModel = (amlField?.get() as NotificationDO?)?.let(AmlNotification::fromNotification)
                amlVisible = amlModel != null
            }
            if ((dirty and 0x6200L) != 0L) {
                val feeField = state?.feeHint
                updateRegistration(9, feeField)
                val fee = feeField?.get() as String?
                feeStr = String.format(balanceView.resources.getString(2132017881), fee)
            }
            // Mask 0x6501 covers withdrawing (id 10), input.enabled (id 0) and withdrawEnabled (id
            // 8), so the submit state is recomputed when any of them changes.
            if ((dirty and 0x6501L) != 0L) {
                inputState = state?.input
                val withdrawingField = state?.withdrawing
                updateRegistration(10, withdrawingField)
                val enabledField = inputState?.enabled
                updateRegistration(0, enabledField)
                withdrawing = withdrawingField?.get() ?: false
                inputEnabled = enabledField?.get() ?: false
                // 0x400000 means enabled, and it gates the read of withdrawEnabled below.
                dirty = dirty or if (inputEnabled) 0x400000L else 0x200000L
            }
            // Mask 0x6824 covers bankAccounts (id 11), selectedIban (id 5) and loading (id 2). A
            // null list counts as not empty.
            if ((dirty and 0x6824L) != 0L) {
                val accountsField = state?.bankAccounts
                updateRegistration(11, accountsField)
                val accounts = accountsField?.get() as List<*>?
                bankAccountsEmpty = accounts?.isEmpty() ?: false
                if ((dirty and 0x6804L) != 0L) {
                    // 0x10000 means the list is empty, which makes the next block read loading for
                    // the label.
                    dirty = dirty or if (bankAccountsEmpty) 0x10000L else 0x8000L
                }
                if ((dirty and 0x6820L) != 0L) {
                    // 0x2000000 means the list is not empty, which makes the next block read
                    // selectedIban for the title.
                    dirty = dirty or if (bankAccountsEmpty) 0x4000000L else 0x2000000L
                }
            }
        }

        var selectedIban: String? = null
        var ibanMissing = false
        var notLoading = false
        var withdrawEnabled = false
        // This second pass only reads fields whose branch bits the first pass set. For example,
        // with dirty 0x4, an empty bank list and loading false, the first pass adds 0x80000 and
        // 0x10000. Here notLoading then becomes true, so showSelectLabel is true.
        if ((dirty and 0x2410000L) != 0L) {
            if (vm != null) state = vm.state
            if ((dirty and 0x10000L) != 0L) {
                if (state != null) loadingField = state.contentState.loading
                updateRegistration(2, loadingField)
                if (loadingField != null) loading = loadingField.get()
                if ((dirty and 0x6044L) != 0L) {
                    dirty = dirty or if (loading) 0x100000L else 0x80000L
                }
                notLoading = !loading
            }
            if ((dirty and 0x2000000L) != 0L) {
                val ibanField = state?.selectedIban
                updateRegistration(5, ibanField)
                selectedIban = ibanField?.get() as String?
                ibanMissing = selectedIban == null
                dirty = dirty or if (ibanMissing) 0x1000000L else 0x800000L
            }
            if ((dirty and 0x400000L) != 0L) {
                val enabledField = state?.withdrawEnabled
                updateRegistration(8, enabledField)
                withdrawEnabled = enabledField?.get() ?: false
            }
        }

        val showSelectLabel = if ((dirty and 0x6804L) != 0L) bankAccountsEmpty && notLoading else false
        // withdrawEnabled stays false unless 0x400000 was set, so submitEnabled needs both fields
        // to be true.
        val submitEnabled = if ((dirty and 0x6501L) != 0L) inputEnabled && withdrawEnabled else false

        // With bank accounts present, a null IBAN is replaced by a resource string. Without
        // accounts, the value is cleared, because the title uses another string instead.
        if ((dirty and 0x2000000L) != 0L) {
            if (ibanMissing) selectedIban = titleView.resources.getString(2132018945)
        } else {
            selectedIban = null
        }

        var refreshing = false
        if ((dirty and 0x100000L) != 0L) {
            val itemsField = state?.contentState?.items
            updateRegistration(6, itemsField)
            val items = itemsField?.get() as List<*>?
            refreshing = !(items?.isEmpty() ?: false)
        }

        // The refresh spinner only shows while content is loading
        if ((dirty and 0x6044L) == 0L || !loading) refreshing = false

        if ((dirty and 0x6820L) != 0L) {
            // An empty bank list shows a fixed resource string; otherwise the title shows the IBAN
            // or its fallback text.
            ibanTitle = if (bankAccountsEmpty) titleView.resources.getString(2132017889) else selectedIban
        }

        if ((dirty and 0x6080L) != 0L) {
            amlView.setNotification(amlModel)
            BondUtils.setVisibleOrGone(amlView, amlVisible)
        }
        if ((dirty and 0x6820L) != 0L) {
            WalletComposables.setTextIfChanged(titleView, ibanTitle)
        }
        // Listeners and the input background are only attached on a full refresh.
        if ((dirty and 0x4000L) != 0L) {
            dividerTop.setOnClickListener(mBankClickCallback)
            dividerBottom.setOnClickListener(mCurrencyClickCallback)
            amountInput.setInputBackgroundColorRes(inputBgRes)
            submitButton.setOnClickListener(mSubmitClickCallback)
        }
        if ((dirty and 0x6008L) != 0L) {
            WalletComposables.setTextIfChanged(subtitleView, currencyStr)
        }
        if ((dirty and 0x6804L) != 0L) {
            BondUtils.setVisibleOrGone(amountLabel, showSelectLabel)
        }
        if ((dirty and 0x6004L) != 0L) {
            errorView.setLoading(loading)
        }
        if ((dirty and 0x6002L) != 0L) {
            // The error model is only bound when it is non-null, but the view's visibility is
            // updated either way.
            if (contentError != null) errorView.bindModel(contentError)
            BondUtils.setVisibleOrGone(errorView, errorVisible)
        }
        if ((dirty and 0x6000L) != 0L) {
            if (tryAgainClicks != null) errorView.setTryAgainClickListener(tryAgainClicks)
            bindInputState(amountInput, inputState)
            // A new listener is set on each full refresh and captures the refreshSwipes value read
            // in this pass. If that value is null, a swipe does nothing.
            refreshLayout.setOnRefreshListener { refreshSwipes?.onNext(Unit) }
        }
        if ((dirty and 0x6200L) != 0L) {
            WalletComposables.setTextIfChanged(balanceView, feeStr)
        }
        if ((dirty and 0x6010L) != 0L) {
            composeHeader.setVisibility(headerVisibility)
        }
        if ((dirty and 0x6044L) != 0L) {
            refreshLayout.setRefreshing(refreshing)
        }
        if ((dirty and 0x6501L) != 0L) {
            val text = submitButton.resources.getString(2132017862)
            // The button gets its enabled flag, the withdrawing flag and the label text in one
            // call.
            submitButton.setLoadingState(submitEnabled, withdrawing, text)
        }
    }

    /**
     * Lists views that have ids but no bound values. They take indexes 12 to 20 in the 21-entry
     * array that mapBindings fills.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.hidden_aml_view, 12)
                put(R.id.from_top_divider, 13)
                put(R.id.bank_account_frame, 14)
                put(R.id.bank_account_title, 15)
                put(R.id.amount_label, 16)
                put(R.id.currency, 17)
                put(R.id.currency_title, 18)
                put(R.id.currency_selector, 19)
                put(R.id.compose_header, 20)
            }
    }

    /**
     * Fills the view array with mapBindings and passes it to the private constructor, which casts
     * indexes 0 to 11.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
        : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, sViewsWithIds))

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

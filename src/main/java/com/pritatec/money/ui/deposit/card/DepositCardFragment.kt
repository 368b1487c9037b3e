package com.pritatec.money.ui.deposit.card

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.AssistedViewModelFactory
import app.ui.base.BaseBottomSheetDialogFragment
import app.ui.base.EmptyViewModel
import cardinal.CardinalChallengeListener
import cardinal.CardinalObserverManager
import com.solretix.cardinalmobilesdk.Cardinal
import com.pritatec.core.utils.ext.applyEdgeToEdgeInsets
import com.pritatec.money.R
import app.binding2.DepositCardFragmentBinding
import dialogs.UiStateDialogHelper
import forms.FormBindingHolder
import kotlinx.coroutines.launch
import payments.PaymentTracker
import de.UiHelpers

class DepositCardFragment :
    BaseBottomSheetDialogFragment<EmptyViewModel, DepositCardAction>(true, false, true) {
    override val screenName: String = "deposit_card_payment_screen"
    private val navArgs by navArgs<DepositCardFragmentArgs>()
    /**
     * The nav args are read inside the factory, so they are only needed when the ViewModel is
     * first accessed.
     */
    val viewModel: DepositCardViewModel by viewModels(
        factoryProducer = { AssistedViewModelFactory(this) { navArgs.args } },
    )
    var dialogHelper: UiStateDialogHelper? = null
    var savedAddress: Address? = null
    lateinit var cardinalObserverManager: CardinalObserverManager
    lateinit var paymentTracker: PaymentTracker
    lateinit var analyticsTracker: AnalyticsTracker
    var cardinal: Cardinal? = null
    var bindingHolder: FormBindingHolder? = null

    override fun isExpandable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is tied to this fragment's lifecycle, and results under this key are
        // handled by onAddressResult.
        parentFragmentManager.setFragmentResultListener(
            "addressFragmentListenerKey", this,
        ) { _, result ->
            onAddressResult(result)
        }

        // cardinalObserverManager must be assigned before this line, or the lateinit access
        // throws. The listener is cleared in onDestroyView.
        cardinalObserverManager.challengeListener = CardinalChallengeListener { response ->
            handleChallengeResponse(response)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        val viewBinding = DataBindingUtil.inflate<DepositCardFragmentBinding>(
            inflater,
            R.layout.deposit_card_fragment,
            null,
            false,
            DataBindingUtil.getDefaultComponent(),
        )
        // Lets the layout's binding expressions reach this fragment.
        viewBinding.fragment = this
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The card inputs are destroyed here because they can no longer be reached once the holder
        // is dropped.
        bindingHolder?.let { holder ->
            (holder.binding as DepositCardFragmentBinding).formSection.apply {
                cardNumberInput.destroy()
                cardExpiryInput.destroy()
                cardCvcInput.destroy()
            }
        }
        bindingHolder = null
        dialogHelper = null
        UiHelpers.clearFragmentViews(this)
        cardinalObserverManager.challengeListener = null

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated; a null address is saved and restored as null.
        outState.putParcelable("savedAddressStateKey", savedAddress)
    }

    override fun onStart() {
        super.onStart()
        // Hide the keyboard
        val view = requireView()
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; flag 0 means no hide flags.
        val systemService = view.context.getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        // Only the top inset is left unapplied.
        requireView().applyEdgeToEdgeInsets(applyTop = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val depositCardBinding = binding as DepositCardFragmentBinding
        depositCardBinding.composeBottom.setContent { DepositCardCancelContent() }
        depositCardBinding.composeMiddle.setContent { DepositCardSuccessContent() }
        depositCardBinding.composeFooter.setContent { DepositCardNeutralContent() }
        depositCardBinding.composeTop.setContent {
            DepositCardTopComposable(this@DepositCardFragment)
        }
        // Set inputText size
        (binding as DepositCardFragmentBinding).formSection.apply {
            cardNumberInput.setTextSize(16f)
            cardExpiryInput.setTextSize(16f)
            cardCvcInput.setTextSize(16f)
        }
        (binding as DepositCardFragmentBinding).contentLayout.setOnClickListener {
            onContentClicked()
        }

        // On first creation, savedAddress keeps its current value.
        if (savedInstanceState != null) {
            savedAddress = savedInstanceState.getParcelable("savedAddressStateKey")
        }

        // The collector is cancelled when the view is destroyed, and it keeps collecting while the
        // fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateStore.collect { renderState(it) }
        }
    }
}

package com.pritatec.overview.ui

import overview.OverviewAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.chooser.ChooserSelectionListener
import app.chooser.ChooserType
import com.pritatec.data.account.model.AccountDO
import factories.ViewModelFactoryProducer
import helpers.listenForResult
import app.ui.common.requireValue
import notification.NotificationInteractor
import app.overview2.OverviewClickHandler
import app.overview2.OverviewEvent
import overview.OverviewFactoryProducer
import overview.OverviewOwnerProducer
import app.overview2.OverviewResultListener
import app.overview2.OverviewScreenContent
import app.overview2.OverviewViewModel
import owners.OwnerInitializer
import producers.OwnerLambda
import app.checkout.ViewModelFactory2

/**
 * Hosts the overview Compose screen and, as ChooserSelectionListener, switches the selected
 * account when a currency is picked.
 */
class OverviewFragment : BaseFragment<BaseViewModel2, OverviewEvent>(), ChooserSelectionListener {
	lateinit var analytics: OverviewAnalytics

	// The view model store owner is resolved lazily and shared by the store and extras producers.
	val overviewViewModel: OverviewViewModel by run {
		val factoryProducer = OverviewFactoryProducer(this, 0)
		val factory = ViewModelFactoryProducer(this, factoryProducer, 2)
		val ownerProducer = OverviewOwnerProducer(this, 0)
		// NONE skips locking, so the owner must only be resolved from one thread; both OwnerLambda
		// producers read this same lazy.
		val owner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer, 14))
		ViewModelLazy(OverviewViewModel::class, OwnerLambda(owner, 4), factory, OwnerLambda(owner, 5))
	}

	val currencyViewModel: NotificationInteractor by run {
		val factory = OverviewFactoryProducer(this, 1)
		val ownerProducer = OverviewOwnerProducer(this, 1)
		val owner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer, 15))
		ViewModelLazy(NotificationInteractor::class, OwnerLambda(owner, 6), factory, OwnerLambda(owner, 7))
	}

	lateinit var navigator: ViewModelFactory2

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The key strings must match the ones the sending screens post their results under, or the
		// listeners never fire.
		listenForResult(
			"UploadDocumentsWebFragmentResult",
			OverviewResultListener(this, 0)
		)
		listenForResult(
			"DepositDialogFragment",
			OverviewResultListener(this, 1)
		)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val context = requireContext()
		val view = ComposeView(context)
		view.setContent {
			OverviewScreenContent(this, view)
		}
		return view
	}

	override fun onResume() {
		super.onResume()
		// Campaigns are requested again every time the screen resumes, not only on first creation.
		overviewViewModel.campaignRequests.call(Unit)
		val observable = overviewViewModel.stopSignals
		val handler = OverviewClickHandler(this, 0)
		val disposable = observable.subscribe(handler)
		// Disposing on pause keeps the handler from running while paused and stops each resume
		// from stacking another subscription.
		disposeOnPause(disposable)
	}

	// Selects the account held in the chosen currency and reports the change, unless it is already selected.
	override fun onSelected(type: ChooserType, newValue: String) {
		val viewModel = overviewViewModel
		val store = viewModel.holder.store
		val accounts = store.accounts.requireValue() as Iterable<AccountDO>
		// first throws NoSuchElementException if no account is held in the chosen currency.
		val account = accounts.first { it.currency == newValue }
		val selected = store.selectedAccount.value as AccountDO?
		if (account.id == selected?.id) {
			return
		}
		store.selectedAccount.set(account)
		viewModel.analytics.tracker.logEvent(
			bundleOf("new_currency" to account.currency),
			"overview_currency_changed"
		)
	}
}

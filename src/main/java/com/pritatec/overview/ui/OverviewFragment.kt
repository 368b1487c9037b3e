/*
 * Shows the overview screen as a Compose view backed by an overview view model and a notices view
 * model. Results from the upload and deposit screens go to OverviewResultListener, told apart by
 * index 0 or 1. Each resume requests campaigns and subscribes to stop signals, and a chooser pick
 * switches the selected account.
 */
package com.pritatec.overview.ui

import overview.OverviewAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.chooser.ChooserSelectionListener
import app.chooser.ChooserType
import com.pritatec.data.account.model.AccountDO
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.compose.FragmentViewModelInitializer
import app.ui.common.requireValue
import notification.NotificationInteractor
import app.overview2.OverviewClickHandler
import app.overview2.OverviewEvent
import app.overview2.OverviewResultListener
import app.overview2.OverviewScreenContent
import app.overview2.OverviewViewModel
import app.overview2.notificationsViewModelProviderFactory
import app.overview2.viewModel
import app.checkout.ViewModelProviderFactory

class OverviewFragment : BaseFragment<BaseViewModel2, OverviewEvent>(), ChooserSelectionListener {
	lateinit var analytics: OverviewAnalytics

	// Built from the injected holder's providers and the redirect argument (OverviewActions.kt).
	val overviewViewModel: OverviewViewModel by viewModels { FragmentViewModelInitializer(this, viewModel()) }

	// The notices' dismiss, collapse and expand state, from the injected view model factory.
	val currencyViewModel: NotificationInteractor by viewModels(factoryProducer = notificationsViewModelProviderFactory())

	lateinit var navigator: ViewModelProviderFactory

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered in onCreate so that a result set while another screen was on top is delivered
		// once this fragment is started again.
		setFragmentResultListener("UploadDocumentsWebFragmentResult") { key, result -> OverviewResultListener(this, 0)(key, result) }
		setFragmentResultListener("DepositDialogFragment") { key, result -> OverviewResultListener(this, 1)(key, result) }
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
		// Sent on every resume, not only the first, so campaigns are asked for again each time the
		// screen returns.
		overviewViewModel.campaignRequests.onNext(Unit)
		val observable = overviewViewModel.stopSignals
		val handler = OverviewClickHandler(this, 0)
		// Each resume makes a fresh subscription, which is passed to disposeOnPause rather than
		// kept in a field.
		val disposable = observable.subscribe { handler(it) }
		disposable.disposeOnPause()
	}

	// Selects the account held in the chosen currency and reports the change, unless it is already selected.
	override fun onSelected(type: ChooserType, newValue: String) {
		val viewModel = overviewViewModel
		val store = viewModel.holder.account
		val accounts = store.all.requireValue() as Iterable<AccountDO>
		// first throws NoSuchElementException when no account has the chosen currency.
		val account = accounts.first { it.currency == newValue }
		val selected = store.selected.get()
		// Example: USD has id 1, EUR has id 2, and id 2 is selected; choosing EUR returns here, so
		// nothing is selected again or logged.
		if (account.id == selected?.id) {
			return
		}
		viewModel.selectAccount(account)
		viewModel.analytics.analyticsManager.logEvent(
			bundleOf("new_currency" to account.currency),
			"overview_currency_changed"
		)
	}
}

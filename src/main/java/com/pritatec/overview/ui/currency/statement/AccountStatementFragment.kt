/*
 * Shows one account's statement in a list. A view model built by hand from injected providers
 * feeds the data-bound views, and the list's header opens date selection through StatementActions.
 */
package com.pritatec.overview.ui.currency.statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import callbacks.StatementCallbacks
import account.ui.mapping.DateFormatter
import app.account.api.AccountDataSource
import app.scheduler.SchedulerProvider
import javax.inject.Provider
import retry.RetryDelay
import app.statement.binding.AccountStatementBinding
import app.divider.ConfigurableDividerDecoration

class AccountStatementFragment : BaseFragment<BaseViewModel2, AccountStatementMembersInjector>(), StatementCallbacks {
	val args: AccountStatementFragmentArgs by navArgs()

	// Made by the injected factory's providers (schedulers, account data source, period formatter,
	// date formatter) for the account of the arguments.
	val statementViewModel: AccountStatementViewModel by viewModels(
		factoryProducer = {
			object : ViewModelProvider.Factory {
				/**
				 * The factory ignores modelClass and always returns a new statement view model.
				 * viewModels calls it only when the fragment's store has none yet, so the instance
				 * survives configuration changes.
				 */
				@Suppress("UNCHECKED_CAST")
				override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
			}
		}
	)

	private fun createViewModel(): AccountStatementViewModel {
		// Each provider is taken as a raw Provider and its result is cast to the constructor's
		// parameter type, so a binding of another type fails here with a ClassCastException.
		val providers = (viewModelFactory() as AccountStatementMembersInjector).dependency
		return AccountStatementViewModel(
			(providers.navigationProvider as Provider<*>).get() as SchedulerProvider,
			(providers.secondProvider as Provider<*>).get() as AccountDataSource,
			(providers.thirdProvider as Provider<*>).get() as StatementPeriodFormatter,
			(providers.fourthProvider as Provider<*>).get() as DateFormatter,
			RetryDelay(),
			args.args.accountId
		)
	}

	/**
	 * Lazy and held by the fragment, so the same adapter is reattached whenever the view is
	 * created again.
	 */
	private val adapter by lazy { StatementAdapter(StatementActions(this)) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = AccountStatementBinding.inflate(inflater, null, false)
		binding.contentView.items.adapter = adapter
		// Pull-to-refresh is turned off for this screen.
		binding.contentView.swipeRefresh.isEnabled = false
		binding.contentView.items.addItemDecoration(ConfigurableDividerDecoration(requireContext(), true, true))
		binding.viewModel = statementViewModel
		binding.fragment = this
		return binding.root
	}
}

package com.pritatec.overview.ui.currency.statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import callbacks.StatementCallbacks
import com.pritatec.dynamic.forms.ui.view.multiplechoice.fragment.FragmentOwnerProvider
import com.pritatec.estate.ui.invest.confirm.ViewModelOwnerProvider
import com.pritatec.etfs.ui.invest.buy.FragmentArgsFactory
import creators.FactoryCreator
import app.statement.binding.AccountStatementBinding
import app.divider.ConfigurableDividerDecoration

class AccountStatementFragment : BaseFragment<BaseViewModel2, AccountStatementMembersInjector>(), StatementCallbacks {
	/**
	 * createdAt from these arguments is passed on to the date selection by StatementActions.
	 */
	val args: AccountStatementFragmentArgs by navArgs()

	// The view model store owner is resolved lazily and shared by the store and extras producers.
	val statementViewModel: AccountStatementViewModel by run {
		val factoryCreator = FactoryCreator(this, 27)
		val factory = FragmentArgsFactory(this, factoryCreator, 10)
		val ownerProducer = FragmentOwnerProvider(this, 29)
		// NONE skips locking, so the owner must only be resolved from one thread; both
		// ViewModelOwnerProvider producers share it.
		val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer.invoke() as ViewModelStoreOwner }
		ViewModelLazy(
			AccountStatementViewModel::class,
			ViewModelOwnerProvider(owner, 26),
			factory,
			ViewModelOwnerProvider(owner, 27)
		)
	}

	/**
	 * Created on first use and kept as a fragment field, so the same adapter is reused if the view
	 * is recreated.
	 */
	private val adapter by lazy { StatementAdapter(StatementActions(this)) }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = AccountStatementBinding.inflate(inflater, null, false)
		binding.contentView.items.adapter = adapter
		// This screen has no pull-to-refresh; the layout only provides the container.
		binding.contentView.swipeRefresh.isEnabled = false
		binding.contentView.items.addItemDecoration(ConfigurableDividerDecoration(requireContext(), true, true))
		binding.viewModel = statementViewModel
		// The layout reads both the view model and this fragment, which implements
		// StatementCallbacks.
		binding.fragment = this
		return binding.root
	}
}

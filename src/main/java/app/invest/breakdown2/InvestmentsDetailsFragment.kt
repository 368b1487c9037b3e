package app.invest.breakdown2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.binding4.ContentBinding
import personalinfo.LazyResolver
import provider.FragmentViewModelProvider

class InvestmentsDetailsFragment : BaseFragment<BaseViewModel2, CardDepositDependencies>() {

    private val viewModel by viewModels<InitialState>(factoryProducer = LazyResolver(this, FragmentViewModelProvider(this, 4), 6))
    /**
     * Lazy and held by the fragment, so a recreated view reuses the same adapter instance.
     */
    private val adapter = lazy { DetailsAdapter(DetailsAdapter.DIFF_CALLBACK) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ContentBinding>(inflater, R.layout.fragment_investments_details, container, false)
        binding.contentView.run {
            items.adapter = adapter.value
        }

        // The layout binds to the view model, which supplies the list content.
        binding.viewModel = viewModel

        return binding.root
    }

}

package com.pritatec.suitability.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.databinding2.SuitabilityResultBinding
import suitability.result.InfoAdapter
import result.SuitabilityResultState
import result.SuitabilityResultViewModel
import result.SuitabilityResultViewModelFactory

class SuitabilityResultFragment : BaseFragment<BaseViewModel2, SuitabilityResultState>(
    "sa_result_screen",
    2
) {

    /**
     * The factory gets the arguments through a lambda, so the bundle is read only when the view
     * model is first created.
     */
    private val viewModel: SuitabilityResultViewModel by viewModels(
        factoryProducer = { SuitabilityResultViewModelFactory(this) { arguments } }
    )

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val adapter by lazy { InfoAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SuitabilityResultBinding.inflate(inflater).apply {
            contentView.items.adapter = adapter
            fragment = this@SuitabilityResultFragment
            viewModel = this@SuitabilityResultFragment.viewModel
        }.root
    }
}

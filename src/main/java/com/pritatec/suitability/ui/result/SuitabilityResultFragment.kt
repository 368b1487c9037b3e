package com.pritatec.suitability.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import app.databinding2.SuitabilityResultBinding
import suitability.result.InfoAdapter
import suitability.result.ResultFragmentCallback
import suitability.result.SuitabilityResultComponent
import suitability.result.SuitabilityResultViewModel

class SuitabilityResultFragment : BaseFragment<SuitabilityResultViewModel, SuitabilityResultComponent>(
    "sa_result_screen",
    2
) {

    private val navArgs: SuitabilityResultFragmentArgs by navArgs()

    /**
     * Built by ResultFragmentCallback from the injected providers (schedulers, user repository,
     * string resources) and the nav args, so the bundle is read only when the view model is first
     * created.
     */
    private val viewModel: SuitabilityResultViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ResultFragmentCallback(this@SuitabilityResultFragment, 0).invoke(navArgs) as T
            }
        }
    )

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val adapter by lazy { InfoAdapter { showReasons(it) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SuitabilityResultBinding.inflate(inflater).apply {
            mboundView1.items.adapter = adapter
            mFragment = this@SuitabilityResultFragment
            mViewModel = this@SuitabilityResultFragment.viewModel
        }.root
    }

    /** A why-not-available block's "learn more": its reasons in the info sheet. */
    private fun showReasons(reasons: List<*>) {
        ResultFragmentCallback(this, 1).invoke(reasons)
    }

    /**
     * The done button, shown once the survey is complete: leaves the suitability screens (this
     * result and the survey overview under it) for the screen that opened the survey.
     */
    fun onActionClick() {
        val navController = findNavController()
        navController.popBackStack()
        navController.popBackStack()
    }
}

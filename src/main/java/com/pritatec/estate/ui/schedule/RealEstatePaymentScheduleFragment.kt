package com.pritatec.estate.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.SavedStateViewModelFactory
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.estate.schedule.PaymentScheduleContent
import app.estate.schedule.RealEstatePaymentScheduleViewModel
import app.estate.schedule.ScreenArgs

class RealEstatePaymentScheduleFragment : BaseFragment<BaseViewModel2, ScreenArgs>(
    "real_estate_payment_schedule_screen"
) {

    /**
     * The fragment arguments become the factory's default state, so the view model's
     * SavedStateHandle starts with the screen arguments passed in.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        RealEstatePaymentScheduleViewModel::class, { viewModelStore },
        factoryProducer = {
            SavedStateViewModelFactory(requireActivity().application, this, arguments)
        }
    )

    /**
     * No layout is inflated. The whole screen is a ComposeView drawn from the view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent { PaymentScheduleContent(this@RealEstatePaymentScheduleFragment).invoke(currentComposer, 0) }
    }
}

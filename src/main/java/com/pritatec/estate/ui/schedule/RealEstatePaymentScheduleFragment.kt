/*
 * Hosts the real-estate payment schedule screen as a fragment whose view is a ComposeView that
 * renders PaymentScheduleContent. The view model is created lazily against the fragment's
 * viewModelStore. Its factory takes three providers from vmFactory and reads the screen args from
 * the fragment's arguments bundle. For that reason the view model must first be accessed only
 * after arguments are set and vmFactory is available.
 */
package com.pritatec.estate.ui.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.apirequest.ApiContext
import app.estate.schedule.PaymentScheduleMapper
import app.scheduler.SchedulerProvider
import retry.RetryDelay
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel2
import app.estate.schedule.PaymentScheduleContent
import app.estate.schedule.RealEstatePaymentScheduleViewModel
import app.estate.schedule.ScreenArgs

class RealEstatePaymentScheduleFragment : BaseFragment<BaseViewModel2, ScreenArgs>(
    "real_estate_payment_schedule_screen"
) {

    /**
     * Built from the injected factory's providers (schedulers, the real-estate API context, the schedule mapper)
     * and the screen arguments, as DispatchLambda kind 27 builds it.
     */
    @JvmField
    val viewModel = ViewModelLazy(
        RealEstatePaymentScheduleViewModel::class, { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Each provider's get result is cast to the type the constructor expects, and
                    // a mismatch fails with ClassCastException when the view model is created.
                    val providers = vmFactory.params
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments. The !! throws when the parsed arguments hold no args.
                    return RealEstatePaymentScheduleViewModel(
                        providers.first.get() as SchedulerProvider,
                        providers.second.get() as ApiContext,
                        providers.third.get() as PaymentScheduleMapper,
                        RetryDelay(),
                        RealEstatePaymentScheduleFragmentArgs.fromBundle(requireArguments()).args!!,
                    ) as T
                }
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Builds the composable content with this fragment and invokes it directly with the
        // current composer.
        setContent { PaymentScheduleContent(this@RealEstatePaymentScheduleFragment).invoke(currentComposer, 0) }
    }
}

/*
 * Shows the real-estate offers available for investment as a Compose screen hosted in a fragment.
 * The view model is built from three injected providers plus the navigation arguments. The screen
 * reads the view model's state flow and sends user actions back either to the navigation
 * controller or, for retry and refresh, as Unit events pushed into the view model's two subjects.
 */
package com.pritatec.estate.ui.invest.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.apirequest.ApiContext
import app.estate.invest.AvailableToDetailsDirections
import app.estate.invest.OfferMapper
import app.estate.invest.RealEstateAvailableViewModel
import app.estate.invest.ScopedProvider
import app.scheduler.SchedulerProvider
import app.ui.base.BaseFragment
import app.ui.common.navigateSafely
import retry.RetryDelay

class RealEstateAvailableFragment() :
    BaseFragment<RealEstateAvailableViewModel, ScopedProvider>("real_estate_available_screen", 2) {

    private val navArgs: RealEstateAvailableFragmentArgs by navArgs()

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes that rebuild the view. Its dependencies come from the injected
     * factory's providers: schedulers, the real-estate API context and the offers mapper.
     */
    private val viewModel: RealEstateAvailableViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The source is read as a triple whose slots are cast in a fixed order to
                // scheduler provider, API context and mapper, so reordering the providers makes
                // create throw a ClassCastException.
                val providers = vmFactory.source
                return RealEstateAvailableViewModel(
                    providers.first.get() as SchedulerProvider,
                    providers.second.get() as ApiContext,
                    providers.third.get() as OfferMapper,
                    RetryDelay(),
                    navArgs.args,
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen on every new uiState value; retry and
                // refresh do no work here and only emit Unit into the view model's error and
                // success subjects.
                RealEstateAvailableScreen(
                    state = viewModel.uiState.collectAsState().value,
                    onClose = { findNavController().navigateUp() },
                    onRetry = { viewModel.errorSubject.onNext(Unit) },
                    onRefresh = { viewModel.successSubject.onNext(Unit) },
                    onOfferClick = { offer -> findNavController().navigateSafely(AvailableToDetailsDirections(offer.detailsArgs)) },
                )
            }
        }
    }
}

package com.pritatec.estate.ui.invest.available

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import base.BaseFragment2
import base.BaseScreenEvent
import base.viewModelFactory
import realestateavailable.RealEstateAvailableScreen
import realestateavailable.RealEstateAvailableState
import app.estate.invest.RealEstateAvailableViewModel

class RealEstateAvailableFragment() :
    BaseFragment2<BaseScreenEvent, RealEstateAvailableState>("real_estate_available_screen", 2) {

    /**
     * The view model is created lazily on first access and scoped to this fragment, so it survives
     * configuration changes that rebuild the view.
     */
    private val viewModel: RealEstateAvailableViewModel by viewModels {
        viewModelFactory(this) { RealEstateAvailableViewModel.create(this) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RealEstateAvailableScreen(viewModel = viewModel)
            }
        }
    }
}

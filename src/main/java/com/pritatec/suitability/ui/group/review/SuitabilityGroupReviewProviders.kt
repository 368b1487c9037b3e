package com.pritatec.suitability.ui.group.review

import app.wiring.ProviderPair
import javax.inject.Provider
import suitability.survey2.SurveyRepository

// The two providers FragmentInjector hands to the group review screen, under the names
// SuitabilityGroupReviewFragment reads them by.

@Suppress("UNCHECKED_CAST")
internal val ProviderPair.repository: Provider<SurveyRepository> get() = first as Provider<SurveyRepository>

@Suppress("UNCHECKED_CAST")
internal val ProviderPair.mapper: Provider<SuitabilityGroupReviewNavigator>
    get() = second as Provider<SuitabilityGroupReviewNavigator>

package com.pritatec.login.auth.ui.tutorial

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Koin declarations of the tutorial screen (started in App.onCreate). */
val tutorialModule = module {
    single { TutorialNavigationManager() }
    viewModel { TutorialViewModel(androidContext(), get()) }
}

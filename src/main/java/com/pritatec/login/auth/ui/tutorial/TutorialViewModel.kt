/*
 * Builds the tutorial's four pages once, from string and drawable resources resolved with the
 * given context at construction, and exposes them as a state flow that nothing in this class
 * updates. Button clicks become routes sent to the shared navigation manager.
 */
package com.pritatec.login.auth.ui.tutorial

import android.content.Context
import androidx.lifecycle.ViewModel
import app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tutorial.ui.Page
import tutorial.ui.TutorialUiState

/**
 * Holds the tutorial pages (the same four, in the same order, as the activity's compiled content
 * builds) and turns the two button clicks into routes for [TutorialNavigationManager].
 */
class TutorialViewModel(
    context: Context,
    private val navigationManager: TutorialNavigationManager
) : ViewModel() {

    /**
     * The strings are resolved only once, so they follow the locale that was active when this view
     * model was created.
     */
    internal val state: StateFlow<TutorialUiState> = MutableStateFlow(
        TutorialUiState(
            listOf(
                Page(context.getString(R.string.tutorial_tax_title), context.getString(R.string.tutorial_tax_text), R.drawable.il_tutorial_tax),
                Page(context.getString(R.string.tutorial_no_tax_title), context.getString(R.string.tutorial_no_tax_text), R.drawable.il_tutorial_education),
                Page(context.getString(R.string.tutorial_what_is_platform_title), context.getString(R.string.tutorial_what_is_platform_text), R.drawable.il_waving),
                Page(context.getString(R.string.tutorial_learn_platform_title), context.getString(R.string.tutorial_learn_platform_text), R.drawable.il_education)
            )
        )
    )

    /**
     * Both clicks share the manager's single pending slot, so while no screen is attached only the
     * last one is delivered.
     */
    fun onLoginClick() = navigationManager.navigate(TutorialRoute.LOGIN)

    fun onCreateAccountClick() = navigationManager.navigate(TutorialRoute.SIGN_UP)
}

/*
 * Hosts the tutorial coach-mark screen in Compose. The composition gets a navigation manager and a
 * view model through Koin and collects the view model's state with lifecycle awareness. It wraps
 * all three in one remembered TutorialScreenState, which TutorialScreen renders. That state is
 * started with the activity lifecycle when the effect enters and disposed when it leaves.
 */
package com.pritatec.login.auth.ui.tutorial

import Fg.r_2
import Ge.c_2
import config.a_2
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.base.BaseActivity
import javax.inject.Inject
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

class TutorialActivity : BaseActivity(null), c_2 {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: r_2<Fragment>

    @Inject
    lateinit var tutorialDependency: a_2

    override fun q(): r_2<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            val tutorialNavigationManager = koinInject<TutorialNavigationManager>()
            val tutorialViewModel = koinViewModel<TutorialViewModel>()

            val screenState = tutorialViewModel.state.collectAsStateWithLifecycle()

            // Keyed on the collected state and both dependencies, so recomposition reuses the same
            // TutorialScreenState until one of them changes.
            val coachMarkState = remember(screenState, tutorialViewModel, tutorialNavigationManager) {
                TutorialScreenState(screenState, tutorialViewModel, tutorialNavigationManager)
            }

            DisposableEffect(tutorialViewModel) {
                coachMarkState.init(lifecycle)
                onDispose { coachMarkState.dispose() }
            }

            TutorialScreen(coachMarkState)
        }

        // With this activity as lifecycle owner, a back press just finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }
}

/*
 * Draws the tutorial pager and its two buttons, and wires navigation routes to the host activity.
 * After every successful composition, a SideEffect replaces the state's routeHandler with one that
 * closes over the current activity, so routes the navigation manager delivers act on the live
 * activity. Button taps go to the state, which forwards them to the view model and, through the
 * manager, back to that handler.
 */
package com.pritatec.login.auth.ui.tutorial

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.R
import app.login.PlaceholderFragment

/**
 * The tutorial: a pager of [TutorialScreenState.uiState]'s pages, then "Log in" and "Create account".
 * Log in opens the login sheet on the host activity.
 */
@Composable
internal fun TutorialScreen(state: TutorialScreenState) {
    // The host must be a FragmentActivity, and the SIGN_UP branch also casts it to
    // TutorialActivity; any other host throws ClassCastException.
    val activity = LocalContext.current as FragmentActivity
    SideEffect {
        state.routeHandler = { route ->
            when (route) {
                TutorialRoute.LOGIN -> PlaceholderFragment().show(activity.supportFragmentManager, null)
                // The sign-up dialog, or the "signup disabled" message when the flags turn it off.
                TutorialRoute.SIGN_UP -> tutorial.ui.TutorialClickAction(activity as TutorialActivity, 1)()
            }
        }
    }
    val pages = state.uiState.pages
    // With an empty page list the pager has no pages, so pages[index] is never read.
    val pagerState = rememberPagerState { pages.size }
    Column(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { index ->
            val page = pages[index]
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The illustrations may be any drawable (shapes too), so they are drawn by the platform.
                val image = remember(page.imageRes) { AppCompatResources.getDrawable(activity, page.imageRes) }
                // A null drawable leaves the 160 dp box blank; otherwise setBounds stretches it to
                // the canvas's pixel size, for example 320 by 320 at density 2.
                Canvas(Modifier.size(160.dp)) {
                    image?.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    // The drawable paints onto the native canvas behind the Compose draw scope,
                    // which is why its bounds must be set first.
                    image?.draw(drawContext.canvas.nativeCanvas)
                }
                Spacer(Modifier.height(32.dp))
                Text(text = page.title, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(text = page.subtitle, textAlign = TextAlign.Center)
            }
        }
        Spacer(Modifier.height(32.dp))
        // Taps don't navigate directly: the view model asks the navigation manager, which reaches
        // routeHandler only while a screen is attached.
        Button(onClick = state::onLoginClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.tutorial_login))
        }
        TextButton(onClick = state::onCreateAccountClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.tutorial_create_account))
        }
        Spacer(Modifier.height(16.dp))
    }
}

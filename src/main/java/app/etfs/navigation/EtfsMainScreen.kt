package app.etfs.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ErrorViewState
import app.ui.common.InvestUiUtils
import app.ui.common.LoadingIndicator
import app.ui.common.ScreenScaffold
import errors.ErrorStyle
import testing.testId

/**
 * What a product's entry screen (ETFs, bonds) shows while it decides between the dashboard and
 * the landing screen: a back button over a spinner, or over the error with its try-again button.
 * (The readable form of the facade's ResultScreen, whose state content no file holds.)
 */
@Composable
fun ResultScreen(onNavigationClick: () -> Unit, state: Any) {
    ScreenScaffold(false) {
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onNavigationClick, modifier = Modifier.testId("backButton")) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            if (state is ErrorViewState) {
                InvestUiUtils.ErrorState(ErrorStyle.DEFAULT, Modifier.fillMaxSize(), state.tryAgainClicks, state.retrying)
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
            }
        }
    }
}

package app.melvito

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.common.LoadingIndicator

/**
 * The smart-cash main screen: a spinner while the view model picks the next screen; its toDashboard and
 * toLanding routes, which the fragment follows, replace it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MelviToMainScreenContent(viewModel: MelviToViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
}

/*
 * Chooses what the deposit dialog shows from its current state. A loading state fills the screen
 * with the shared loader. A content state hosts a classic Android view that the state's flow
 * builds for the given fragment, padded by the caller's padding values. An error state shows the
 * shared error screen, whose try-again button pushes into the error state's own subject.
 */
package deposit

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pritatec.money.ui.deposit.dialog.DepositDialogFragment
import app.ui.common.UiComponents
import components.FullScreenLoading as LoadingScreen

@Composable
internal fun DepositDialogContent(
    fragment: DepositDialogFragment,
    state: DepositDialogState,
    paddingValues: PaddingValues
) {
    when (state) {
        is LoadingState -> LoadingScreen(Modifier.fillMaxSize())
        is ContentState -> AndroidView(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            factory = remember(state, fragment) { { _: Context -> state.flow.buildComposeControlledFlow(fragment) } }
        )
        // The shared error screen: its try-again button emits on the state's clicks.
        is ErrorState -> UiComponents.ErrorScreen(onTryAgainClick = { state.tryAgainClicks.onNext(Unit) })
    }
}

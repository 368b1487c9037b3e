/*
 * Shows a bottom-padded column of centred chips, 8 dp apart, one per entry of toasts in list
 * order. Each chip runs its own timer and stays until the caller drops its id from toasts after
 * onDismiss, since nothing here removes it.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ToastId
import kotlinx.coroutines.delay

/**
 * The custom toasts of copied texts: one "Copied to clipboard" chip per id, newest last; each hands its id to
 * [onDismiss] after two seconds.
 */
@Composable
fun ChipRowSection(modifier: Modifier, onDismiss: (ToastId) -> Unit, toasts: List<ToastId>) {
    Column(
        modifier.padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        toasts.forEach { toast ->
            key(toast) {
                // The two-second timer is keyed by the id inside key(toast), so it belongs to that
                // chip: removing an earlier toast neither restarts nor hands over the timers of
                // the chips after it. If the chip leaves composition first, the coroutine is
                // cancelled and onDismiss is not called.
                LaunchedEffect(toast) {
                    delay(2000L)
                    onDismiss(toast)
                }
                Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF323232), contentColor = Color.White,
                    modifier = Modifier.testTag("customToast")) {
                    Text(stringResource(app.R.string.uic_copied_to_clipboard), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
            }
        }
    }
}

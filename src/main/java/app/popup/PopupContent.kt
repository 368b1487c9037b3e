/*
 * Draws the popup sheet and the notice from their fragments' state flows, both through one private
 * PopupMessage. A null title means the work is still running and shows only a spinner. Otherwise
 * the title is shown, then the subtitle if present, then an OK button when a close action is
 * given.
 */
package app.popup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The popup sheet: a progress indicator until a result arrives, then its title, subtitle and a button that closes it. */
@Composable
internal fun PopupContent(fragment: PopupDialogFragment) {
    // collectAsState recomposes on each new value. The when covers every PopupState, so a new
    // subclass needs its own branch here.
    val state by fragment.uiState.collectAsState()
    when (val shown = state) {
        is SuccessState -> PopupMessage(shown.title, shown.subtitle) { fragment.dismiss() }
        is ErrorState -> PopupMessage(shown.title, shown.subtitle, isError = true) { fragment.dismiss() }
        // The null title shows the spinner, and with no onClose there is no button, so this
        // content offers no way to close the sheet until a result arrives.
        InitialPopupState -> PopupMessage(null, null, onClose = null)
    }
}

/** The notice: a progress indicator while the work runs, then the success title and subtitle (the notice closes itself). */
@Composable
internal fun NoticeContent(fragment: NoticeDialogFragment) {
    val state by fragment.uiState.collectAsState()
    when (val shown = state) {
        is SuccessNotice -> PopupMessage(shown.title, shown.subtitle, onClose = null)
        InitialNoticeState -> PopupMessage(null, null, onClose = null)
    }
}

@Composable
private fun PopupMessage(title: String?, subtitle: String?, isError: Boolean = false, onClose: (() -> Unit)?) {
    Column(
        Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title alone decides between spinner and message. While it is null, subtitle, isError
        // and onClose are ignored.
        if (title == null) {
            CircularProgressIndicator()
            return@Column
        }
        // isError only changes the title colour; the subtitle and button look the same.
        Text(
            title,
            style = MaterialTheme.typography.titleLarge,
            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        )
        // An empty subtitle counts as missing, so no blank text row takes up space.
        if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        if (onClose != null) {
            Button(onClick = onClose, modifier = Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.ok)) }
        }
    }
}

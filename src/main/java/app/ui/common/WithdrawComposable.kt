/*
 * Shows a notice as a column: the title, an 8 dp gap, the message, a 16 dp gap, then a full-width
 * button labelled with the shared OK string that runs onConfirm when tapped.
 */
@file:JvmName("WithdrawComposableKt")

package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.PrimaryButton

/**
 * The withdraw screen's notice (WithdrawComposeContent kind 0): a [title], a [message] and one
 * button that runs [onConfirm].
 */
@Composable
fun showDialog(modifier: Modifier?, title: String, message: String, onConfirm: () -> Unit) {
    // A null modifier falls back to the empty Modifier, so callers may pass null instead of
    // building one.
    Column(modifier = modifier ?: Modifier) {
        Text(text = title, style = UiComponents.titleTextStyle())
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = message, style = UiComponents.regularTextStyle())
        Spacer(modifier = Modifier.height(16.dp))
        // The label is read from string resources and so follows the device language; the test tag
        // lets UI tests find this button.
        PrimaryButton(text = stringResource(R.string.common_ok), onClick = onConfirm, testTag = "withdrawNoticeButton")
    }
}

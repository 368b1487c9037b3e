/*
 * Shows a tappable 16 dp info icon that hands its dialog model to the caller rather than opening
 * anything itself.
 */
package infoicon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import infodialog.InfoDialogModel
import testing.testId

/** A small info icon; a tap hands its dialog's [info] to [onClick]. */
@Composable
fun InfoIcon(info: InfoDialogModel, onClick: (InfoDialogModel) -> Unit, tint: Color, testTag: String) {
    // The title is the content description, so screen readers announce it, and clickable follows
    // size so the tap area is the 16 dp box.
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = info.title,
        modifier = Modifier.size(16.dp).clickable { onClick(info) }.testId(testTag),
        tint = tint,
    )
}

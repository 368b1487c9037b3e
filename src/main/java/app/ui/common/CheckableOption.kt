/*
 * Draws one row of a single-choice list. The public CheckableOption passes its arguments unchanged
 * to the internal CheckableOptionRow, which lays out the text and an optional check mark and
 * reports taps through onClick.
 */
package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A row of a single-choice list: the option's text, and a check mark while it is the chosen one. */
@Composable
fun CheckableOption(modifier: Modifier = Modifier, text: String, checked: Boolean, onClick: () -> Any?) =
    CheckableOptionRow(modifier, text, checked, onClick)

@Composable
internal fun CheckableOptionRow(modifier: Modifier, text: String, checked: Boolean, onClick: () -> Any?) {
    // The whole row is the tap target, announced to accessibility as a radio button; clickable
    // comes before padding, so the padded edges respond to taps too.
    Row(
        modifier
            .fillMaxWidth()
            .clickable(role = Role.RadioButton) { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the icon leaves over, which keeps the check mark
        // at the end of the row.
        Text(text, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        // An unchecked row draws no icon, so its text may take the full width.
        if (checked) {
            Icon(Icons.Filled.Check, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

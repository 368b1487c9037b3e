package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.secondaryTextColor
import app.ui.common.bodyTextStyle

/** A label on the left and its value on the right, as the overdue case screen lists its figures. */
@Composable
fun InfoRow(title: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, color = secondaryTextColor(), style = bodyTextStyle())
        Text(text = value, style = bodyTextStyle())
    }
}

/** A closing note under a list (the date of the last update); nothing when there is none. */
@Composable
fun Footer(message: String?, modifier: Modifier = Modifier) {
    if (message != null) {
        Text(text = message, color = secondaryTextColor(), style = bodyTextStyle(), modifier = modifier.padding(16.dp))
    }
}

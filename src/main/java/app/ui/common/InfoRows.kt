package app.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import testing.testId
import ui.info.InfoModel

/**
 * A label and its value on one row, the value tagged [resourceId] for tests. With an [infoModel],
 * the label carries an "i" mark and a tap on it hands the model to [onInfoClick].
 */
@Composable
fun InfoRowContent(
    label: String,
    value: String,
    resourceId: String,
    infoModel: InfoModel?,
    onInfoClick: ((InfoModel) -> Unit)?,
    textStyle: TextStyle
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val labelModifier = if (infoModel != null && onInfoClick != null) {
            Modifier.clickable { onInfoClick(infoModel) }
        } else {
            Modifier
        }
        Text(text = if (infoModel != null) "$label \u24D8" else label, modifier = labelModifier, style = textStyle)
        Text(text = value, modifier = Modifier.testId(resourceId), style = textStyle)
    }
}

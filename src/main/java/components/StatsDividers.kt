package components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.HorizontalDivider
import app.ui.theme.ThemeColor

/** The app's 1dp divider line across the width (between the rows of a stats table). */
@Composable
fun horizontalDivider() {
    HorizontalDivider()
}

/** The same divider line standing up between two cells of a row, as tall as the row. */
@Composable
fun verticalDivider() {
    VerticalDivider(modifier = Modifier.fillMaxHeight(), thickness = 1.dp, color = ThemeColor.Divider.resolve())
}

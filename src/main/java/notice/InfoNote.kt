package notice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.ui.common.R

/** The note shown while the user's identity documents are being checked. */
@Composable
fun InfoNote(modifier: Modifier, color: Color, style: TextStyle) {
    Text(text = stringResource(R.string.verification_pending_note), modifier = modifier, color = color, style = style)
}

package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bonds.SecondaryButtonUI
import testing.testId

/** The outlined action under a [PrimaryButton], tagged [testTag] like it. */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    testTag: String,
) {
    SecondaryButtonUI(modifier.testId(testTag), text, onClick)
}

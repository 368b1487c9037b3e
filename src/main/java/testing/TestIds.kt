package testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Marks a composable with the id that UI tests look it up by (Compose's test tag). */
fun Modifier.testId(id: String): Modifier = testTag(id)

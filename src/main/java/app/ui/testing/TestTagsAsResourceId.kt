package app.ui.testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Tags the composable with tag and exposes its test tags as Android resource ids (for UI automation). */
fun Modifier.testTagsAsResourceId(tag: String): Modifier =
    semantics { testTagsAsResourceId = true }.testTag(tag)

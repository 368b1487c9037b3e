package testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** The extension form of [TestTags.withTestTag] that the overdue case screens import. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

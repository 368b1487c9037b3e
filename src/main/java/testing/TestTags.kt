package testing

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The test-tag helpers of the app.ui screens under the names their callers use: each marks the
 * modifier with the tag that UI tests look the composable up by.
 */
object TestTags {
    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmStatic
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmStatic
    fun tagged(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}

package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** Exposes the test tags below this node as Android resource ids, so accessibility and UI tools find them by id. */
fun Modifier.withAccessibilityIds(): Modifier = semantics { testTagsAsResourceId = true }

/** Gives the node the id that accessibility and UI tools find it by (its test tag). */
fun Modifier.accessibilityId(id: String): Modifier = testTag(id)

/** The same modifiers in the static form that the compiled composables call. */
object AccessibilityModifiers {
    @JvmStatic
    fun accessibilityId(modifier: Modifier, id: String): Modifier = modifier.accessibilityId(id)
}

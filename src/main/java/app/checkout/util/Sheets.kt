/*
 * Wraps content in a material3 Surface that always fills the width, with 16 dp of padding on every
 * side of the content; each argument that is null falls back to a default.
 */
package app.checkout.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import testing.testId

/** A sheet: a full-width surface (with an optional test tag) that holds [content] with the screen's padding. */
object Sheets {
    @JvmStatic
    @Composable
    fun showSheet(modifier: Modifier? = null, shape: Shape? = null, testTag: String? = null, content: @Composable () -> Any?) {
        // A null modifier starts from the empty Modifier, a null test tag adds no tag, and a null
        // shape gives square corners.
        Surface(modifier = (modifier ?: Modifier).fillMaxWidth().let { if (testTag != null) it.testId(testTag) else it }, shape = shape ?: RectangleShape) {
            Box(modifier = Modifier.padding(16.dp)) { content() }
        }
    }
}

package app.ui.common

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeUiTest {

    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun emptyReadOnlyFieldShowsItsPlaceholderAndHandsTheTapOn() {
        var clicks = 0
        val root = show {
            FormTextField("", {}, false, true, "Choose a country", { clicks++ }, MutableInteractionSource(), true)
        }
        val texts = root.all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.contains("Choose a country"))

        root.all().mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun darkThemeGivesOtherColoursThanTheLightOne() {
        var light = Color.Unspecified
        var dark = Color.Unspecified
        show {
            AppTheme(false) { light = MaterialTheme.colorScheme.background }
            AppTheme(true) { dark = MaterialTheme.colorScheme.background }
        }
        assertNotEquals(Color.Unspecified, light)
        assertNotEquals(light, dark)
    }

    @Test
    fun tappingAnOptionOfThePickerChoosesIt() {
        var chosen = ""
        val root = show { CheckableOption(text = "EUR", checked = false, onClick = { chosen = "EUR" }) }
        root.all().mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.single().action!!.invoke()
        assertEquals("EUR", chosen)
    }
}

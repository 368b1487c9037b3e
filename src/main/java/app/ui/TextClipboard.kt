/*
 * Copies text to the system clipboard and, when enabled, adds one ToastId per copy to a state list
 * that Content shows as a chip row along the bottom, layered above siblings by zIndex 1. Tapping a
 * chip removes its id, and leaving composition empties the list.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.zIndex

import widgets.ChipRowSection
import app.ui.ToastId

class TextClipboard(val clipboardManager: ClipboardManager, val enabled: Boolean) {

    val items = mutableStateOf(emptyList<ToastId>())

    @Composable
    fun Content() {
        if (enabled) {
            Box(modifier = Modifier.fillMaxSize().zIndex(1f)) {
                ChipRowSection(
                    Modifier.align(Alignment.BottomCenter).wrapContentSize(),
                    { row: ToastId ->
                        items.value = items.value.toMutableList().also { list ->
                            list.remove(row)
                        }
                    },
                    items.value,
                )
            }
        }
        DisposableEffect(Unit) {
            // Keyed on Unit, the effect clears pending ids once when Content leaves composition,
            // whether or not enabled is set.
            onDispose {
                items.value = emptyList()
            }
        }
    }

    fun copyToClipboard(text: String) {
        // Span styles of the annotated text are encoded into the clip by the platform clipboard manager
        clipboardManager.setText(AnnotatedString(text))

        if (enabled) {
            items.value = items.value.toMutableList().apply {
                add(ToastId())
            }
        }
    }
}

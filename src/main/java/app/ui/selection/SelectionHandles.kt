package app.ui.selection

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider

/** Size of a text selection handle. */
val HandleWidth = 25.dp
val HandleHeight = 25.dp

/** Gives the handle's current position inside its anchor; Offset.Unspecified while it has none. */
fun interface OffsetProvider {
    fun provide(): Offset
}

/**
 * Places a handle's popup at the handle position inside the anchor, aligned by alignment around
 * that point. While the position is unspecified the popup stays where it was last placed.
 */
class HandlePositionProvider(
    private val alignment: Alignment,
    private val offsetProvider: OffsetProvider,
) : PopupPositionProvider {
    private var lastPosition = IntOffset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val offset = offsetProvider.provide()
        if (offset.isSpecified) {
            lastPosition = offset.round()
        }
        // The alignment of the popup around a zero-size point, e.g. TopRight puts the popup to
        // the left of the point.
        val aligned = alignment.align(popupContentSize, IntSize.Zero, layoutDirection)
        return IntOffset(
            anchorBounds.left + lastPosition.x + aligned.x,
            anchorBounds.top + lastPosition.y + aligned.y,
        )
    }
}

/** What the semantics of a selection handle tell: which handle, where, and which way it points. */
data class SelectionHandleInfo(val isStartHandle: Boolean, val position: Offset, val isLeft: Boolean)

val SelectionHandleInfoKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

fun SemanticsPropertyReceiver.selectionHandleInfo(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    isLeft: Boolean,
) {
    this[SelectionHandleInfoKey] = SelectionHandleInfo(isStartHandle, offsetProvider.provide(), isLeft)
}

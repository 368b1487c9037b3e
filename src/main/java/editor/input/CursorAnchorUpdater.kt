/*
 * Builds a CursorAnchorInfo for the focused text field and hands it to the input method manager.
 * The caller fills the text value, layout, bounds and show* flags first; sendCursorAnchorInfo
 * reads them and sends nothing unless all are present and the view is active. It builds one matrix
 * from the field's coordinates to the root, then adds the selection, an optional insertion marker,
 * per-character boxes for the composing text, and, on newer platform versions, editor bounds and
 * visible line bounds. The builder, 4x4 transform and Matrix are reused on every call.
 */
package editor.input

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import app.invest.rebalance.InvestComposables
import app.dispatch2.BundleArgs
import direction.TextDirection
import geometry.FocusRequest
import graphics.BrushUtils
import graphics.Mat4Utils
import layout.SelectionUtils
import layout.TextLayoutState
import platform.CursorAnchorHelper
import ranges.ValidationWatcher
import textinput.TextFieldStyle
import textinput.TextFieldValue

/**
 * Updates cursor anchor info for the current text input session.
 */
class CursorAnchorUpdater(
    val manager: ImageShape,
    val platform: ForwardingHolder,
) {

    val lock: Any = Any()
    /**
     * One builder serves every send; reset() at the start of each build clears what the previous
     * send added.
     */
    val builder = CursorAnchorInfo.Builder()
    val transform = Mat4Utils.create()
    val matrix = Matrix()

    /**
     * Cleared only at the end of a send that got past every guard; if any guard fails, it keeps
     * its value.
     */
    var dirty: Boolean = false
    var textValue: TextFieldValue? = null
    var valid: Boolean = false
    var showInsertion: Boolean = false
    var showComposing: Boolean = false
    var showBounds: Boolean = false
    var showCharBounds: Boolean = false
    var layoutResult: TextFieldStyle? = null
    var textLayout: TextLayoutState? = null
    var visibleBounds: FocusRequest? = null
    var cursorBounds: FocusRequest? = null

    fun sendCursorAnchorInfo() {
        val imm = platform.getInputMethodManager()
        val view = platform.first as View
        val textLayout = textLayout
        // The non-null checks on the fields are needed because the body uses them with !!; if any
        // is missing, no update is sent.
        if (
            imm.isActive(view) &&
            textValue != null &&
            layoutResult != null &&
            textLayout != null &&
            visibleBounds != null &&
            cursorBounds != null
        ) {
            val transform = transform
            // The transform starts from identity on each call; if the coordinates are missing or
            // detached it stays identity, and only the translation below is applied.
            Mat4Utils.reset(transform)
            val currentLayout = manager.state.coordinates.value?.takeIf { it.isAttached() }
            currentLayout?.transformToRoot(transform)
            val cursorBounds = cursorBounds!!
            // Shifts by the negated left and top of cursorBounds, so that corner of cursorBounds
            // becomes the origin of what the matrix maps to.
            Mat4Utils.translate(
                transform,
                -cursorBounds.left,
                -cursorBounds.top,
            )
            val matrix = matrix
            BrushUtils.applyTo(transform, matrix)
            val textValue = textValue!!
            val layoutResult = layoutResult!!
            val visibleBounds = visibleBounds!!
            val insertion = showInsertion
            val composing = showComposing
            val bounds = showBounds
            val charBounds = showCharBounds
            with(builder) {
                reset()
                setMatrix(matrix)
                // Both ends come from the packed selection; a negative start skips the insertion
                // marker below.
                val selStart = SelectionUtils.getSelectionStart(textValue.selection)
                val selEnd = SelectionUtils.getSelectionEnd(textValue.selection)
                setSelectionRange(selStart, selEnd)
                if (insertion && selStart >= 0) {
                    val cursorPosition = layoutResult.mapOffset(selStart)
                    val cursorRect = textLayout.cursorRect(cursorPosition)
                    // Keeps the marker's x between 0 and the value in the upper 32 bits of the
                    // packed layout size, so a caret past an edge is pinned to it.
                    val x = cursorRect.left.coerceIn(0f, (textLayout.size shr 32).toInt().toFloat())
                    val isStartVisible = InvestComposables.isPointInside(visibleBounds, x, cursorRect.top)
                    val isEndVisible = InvestComposables.isPointInside(visibleBounds, x, cursorRect.bottom)
                    val isTextRtl = textLayout.directionAt(cursorPosition) == TextDirection.Rtl
                    var flags = 0
                    // The flags follow the caret's two end points: both inside visibleBounds gives
                    // 1, only the top inside gives 1 or 2 = 3, neither inside gives 2, and an RTL
                    // caret adds 4.
                    if (isStartVisible || isEndVisible) {
                        flags = flags or 1.toInt()
                    }
                    if (!isStartVisible || !isEndVisible) {
                        flags = flags or 2.toInt()
                    }
                    if (isTextRtl) {
                        flags = flags or 4.toInt()
                    }
                    setInsertionMarkerLocation(
                        x,
                        cursorRect.top,
                        cursorRect.bottom,
                        cursorRect.bottom,
                        flags,
                    )
                }
                if (composing) {
                    val compositionRange = textValue.composition
                    // A missing composition gives -1 for both ends, which fails the check below,
                    // so no composing text or boxes are added.
                    val composingStart = compositionRange?.let { SelectionUtils.getSelectionStart(it.packed) } ?: -1
                    val composingEnd = compositionRange?.let { SelectionUtils.getSelectionEnd(it.packed) } ?: -1
                    if (composingStart >= 0 && composingStart < composingEnd) {
                        setComposingText(
                            composingStart,
                            textValue.annotatedText.text.subSequence(composingStart, composingEnd),
                        )
                        val startOffset = layoutResult.mapOffset(composingStart)
                        val endOffset = layoutResult.mapOffset(composingEnd)
                        // Four floats (left, top, right, bottom) per mapped offset; for mapped
                        // offsets 3 to 6 the array holds 12 floats, and offset 4 reads from index
                        // (4 - 3) * 4 = 4.
                        val quads = FloatArray((endOffset - startOffset) * 4)
                        textLayout.paragraphs.fillBoundingBoxes(
                            quads,
                            ValidationWatcher.range(startOffset, endOffset),
                        )
                        // Loops over the composition's own offsets but reads boxes by mapped
                        // offset, so each character gets the box of its position in the layout.
                        for (charOffset in composingStart until composingEnd) {
                            val offset = layoutResult.mapOffset(charOffset)
                            val index = (offset - startOffset) * 4
                            val left = quads[index]
                            val top = quads[index + 1]
                            val right = quads[index + 2]
                            val bottom = quads[index + 3]
                            // Bit 1: the character box overlaps the visible area.
                            var flags = if (
                                visibleBounds.left < right &&
                                left < visibleBounds.right &&
                                visibleBounds.top < bottom &&
                                top < visibleBounds.bottom
                            ) 1 else 0
                            // Adds 2 when the top-left or bottom-right corner is outside
                            // visibleBounds, so a box that only partly overlaps carries 1 and 2.
                            if (!InvestComposables.isPointInside(visibleBounds, left, top) ||
                                !InvestComposables.isPointInside(visibleBounds, right, bottom)
                            ) {
                                flags = flags or 2
                            }
                            if (textLayout.directionAt(offset) == TextDirection.Rtl) {
                                flags = flags or 4
                            }
                            addCharacterBounds(charOffset, left, top, right, bottom, flags)
                        }
                    }
                }
                // setEditorBoundsInfo exists only from API 33; cursorBounds is used as both the
                // editor and the handwriting area.
                if (Build.VERSION.SDK_INT >= 33 && bounds) {
                    setEditorBoundsInfo(
                        BundleArgs.createEditorBoundsInfoBuilder()
                            .setEditorBounds(BrushUtils.toAndroidRect(cursorBounds))
                            .setHandwritingBounds(BrushUtils.toAndroidRect(cursorBounds))
                            .build()
                    )
                }
                // Visible line bounds need API 34 and a non-empty visible area.
                if (Build.VERSION.SDK_INT >= 34 && charBounds && !visibleBounds.isEmpty()) {
                    // Every line from the one at the top edge to the one at the bottom edge is
                    // added, both inclusive.
                    val visibleStartLine = textLayout.paragraphs.lineForVertical(visibleBounds.top)
                    val visibleEndLine = textLayout.paragraphs.lineForVertical(visibleBounds.bottom)
                    for (line in visibleStartLine..visibleEndLine) {
                        CursorAnchorHelper.addVisibleLineBounds(
                            builder,
                            textLayout.lineLeft(line),
                            textLayout.paragraphs.lineTop(line),
                            textLayout.lineRight(line),
                            textLayout.paragraphs.lineBottom(line),
                        )
                    }
                }
                // A fresh manager lookup sends the built info for the same view checked in the
                // guard.
                platform.getInputMethodManager().updateCursorAnchorInfo(view, build())
                dirty = false
            }
        }
    }
}

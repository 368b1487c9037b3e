/*
 * Measures the toolbar children found by their layout id strings, then works out a body height and
 * title coordinates that are interpolated by progress. It records a limit into the collapsing
 * state and returns a result whose placement is done by CollapsingTitleLayoutBlock. Each slot is
 * looked up with firstOrNull, so a missing slot gives a null placeable and a repeated id uses the
 * first match. The navigation icon and the actions are measured before the titles because their
 * widths bound the collapsed title and the central content.
 */
package app.scroll

import B0.C_2
import F0.L_2
import F0.M_2
import F0.N_2
import F0.O_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Collapsing toolbar measure policy: measures expanded and collapsed titles, navigation icon, actions,
 * central and additional content, and stores the title's height offset limit in the collapsing state.
 */
class CollapsingTitleMeasurePolicy(
    val collapsingState: C_2?,
    val progress: Float
) : M_2 {
    override fun O_2.measure_3p2s80s(
        measurables: List<L_2>,
        constraints: Long
    ): N_2 {
        val horizontalPaddingPx = U(horizontalPadding)
        val titlePaddingPx = U(titlePadding)
        val navigationIconPlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "navigationIcon"
        }?.x(f1.a_2.a(constraints, 0, 0, 0, 0, 14))
        val actionsPlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "actions"
        }?.x(f1.a_2.a(constraints, 0, 0, 0, 0, 14))
        val expandedTitlePlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "expandedTitle"
        }?.x(
            f1.a_2.a(
                constraints,
                0,
                (f1.a_2.h(constraints) - 2 * horizontalPaddingPx).roundToInt(),
                0,
                0,
                8
            )
        )
        val additionalContentPlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "additionalContent"
        }?.x(constraints)
        // A present icon gets padding on both sides and an absent one gets a single padding. With
        // horizontalPaddingPx 16 and a c of 24 this gives 56; without an icon it gives 16.
        val navigationIconWidth = if (navigationIconPlaceable == null) horizontalPaddingPx else 2 * horizontalPaddingPx + navigationIconPlaceable.c
        val actionsIconWidth = if (actionsPlaceable == null) horizontalPaddingPx else 2 * horizontalPaddingPx + actionsPlaceable.c
        // The collapsed title gets h(constraints) minus both reserved widths, for example 400 - 56
        // - 16 = 328.
        val collapsedTitlePlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "collapsedTitle"
        }?.x(
            f1.a_2.a(
                constraints,
                0,
                ((f1.a_2.h(constraints) - navigationIconWidth - actionsIconWidth) / 1.0f).roundToInt(),
                0,
                0,
                8
            )
        )
        val centralContentPlaceable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.a(it) == "centralContent"
        }?.x(
            f1.a_2.a(
                constraints,
                0,
                (f1.a_2.h(constraints) - navigationIconWidth - actionsIconWidth).roundToInt(),
                0,
                0,
                12
            )
        )
        val measuredHeight: Float = if (centralContentPlaceable != null) {
            maxOf(U(toolbarHeight), centralContentPlaceable.d.toFloat())
        } else {
            U(toolbarHeight)
        }
        // Despite its name, this holds a vertical value. It is measuredHeight by default and the
        // interpolated height when both titles exist, and it feeds both the reported height and
        // the additional content's y.
        val expandedTitleX = Ref.FloatRef()
        expandedTitleX.element = measuredHeight
        val expandedTitlePlaceableX = horizontalPaddingPx.roundToInt()
        val expandedTitlePlaceableY = ((measuredHeight - (navigationIconPlaceable?.d ?: 0)) / 2).roundToInt()
        val actionsPlaceableX = (f1.a_2.h(constraints) - (actionsPlaceable?.c ?: 0) - horizontalPaddingPx).roundToInt()
        val actionsPlaceableY = ((measuredHeight - (actionsPlaceable?.d ?: 0)) / 2).roundToInt()
        val titleY = Ref.IntRef()
        val titleX = Ref.IntRef()
        val state = collapsingState
        if (expandedTitlePlaceable != null && collapsedTitlePlaceable != null) {
            val expandedTitleOffset = expandedTitlePlaceable.d + titlePaddingPx
            if (state != null) {
                // A null state.d skips the write, and a value of another type fails the cast. The
                // stored total is the negative of the expanded title's d plus titlePaddingPx.
                val progressRange = state.d as ProgressRange?
                if (progressRange != null) {
                    progressRange.total.value = -expandedTitleOffset
                }
            }
            val measuredTopY = U(toolbarHeight) + expandedTitleOffset
            // This equals U(toolbarHeight), because the offset added above is subtracted again.
            val measuredStartX = measuredTopY - expandedTitlePlaceable.d - titlePaddingPx
            // The rounded k0 value is halved with integer division before it is subtracted, so an
            // odd value loses half a pixel.
            val centerX = measuredHeight / 2 - k0(contentPadding).roundToInt() / 2
            // Interpolate between the expanded (progress 0) and collapsed (progress 1) positions.
            expandedTitleX.element = (measuredHeight - measuredTopY) * progress + measuredTopY
            // With progress 0.5, horizontalPaddingPx 16 and navigationIconWidth 56, titleX is 36.
            // titleY moves in the same way from measuredStartX toward centerX.
            titleX.element = ((navigationIconWidth - horizontalPaddingPx) * progress + horizontalPaddingPx).roundToInt()
            titleY.element = ((centerX - measuredStartX) * progress + measuredStartX).roundToInt()
        } else if (state != null) {
            val progressRange = state.d as ProgressRange?
            if (progressRange != null) {
                // Without both titles the total is fixed at -1 and the height stays at
                // measuredHeight.
                progressRange.total.value = -1.0f
            }
        }

        val measuredHeightWithAdditional = expandedTitleX.element.roundToInt() + (additionalContentPlaceable?.d ?: 0)
        // The arguments map expandedTitlePlaceableX/Y to the navigation icon position and
        // navigationIconWidth to centralContentX. titleX and titleY become the two title
        // coordinates, and expandedTitleX becomes the additional content's y.
        return O_2.Y(
            this,
            f1.a_2.h(constraints),
            measuredHeightWithAdditional,
            CollapsingTitleLayoutBlock(
                navigationIconPlaceable,
                expandedTitlePlaceableX,
                expandedTitlePlaceableY,
                actionsPlaceable,
                actionsPlaceableX,
                actionsPlaceableY,
                centralContentPlaceable,
                navigationIconWidth,
                measuredHeight,
                expandedTitlePlaceable,
                collapsedTitlePlaceable,
                titleX,
                titleY,
                additionalContentPlaceable,
                expandedTitleX,
                progress
            )
        )
    }
}

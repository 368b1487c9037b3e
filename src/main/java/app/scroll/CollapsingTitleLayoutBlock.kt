/*
 * Runs the placement step after CollapsingTitleMeasurePolicy has measured the toolbar. Every slot
 * is optional and is handed to Y_2 only when its placeable is non-null, at coordinates fixed
 * during measurement. The policy fills the Ref fields before it builds this block, and this block
 * reads them when it places the children.
 */
package app.scroll

import F0.Y_2
import F0.Z_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class CollapsingTitleLayoutBlock(
    val navigationIconPlaceable: Z_2?,
    val navigationIconX: Int,
    val navigationIconY: Int,
    val actionsPlaceable: Z_2?,
    val actionsX: Int,
    val actionsY: Int,
    val centralContentPlaceable: Z_2?,
    val centralContentX: Float,
    val layoutHeight: Float,
    val expandedTitlePlaceable: Z_2?,
    val collapsedTitlePlaceable: Z_2?,
    val expandedTitleX: Ref.IntRef,
    val collapsedTitleX: Ref.IntRef,
    val additionalContentPlaceable: Z_2?,
    val additionalContentY: Ref.FloatRef,
    val progress: Float
) : (Y_2) -> Unit {
    override fun invoke(scope: Y_2) {
        navigationIconPlaceable?.let { placeable -> Y_2.g(scope, placeable, navigationIconX, navigationIconY) }
        actionsPlaceable?.let { placeable -> Y_2.g(scope, placeable, actionsX, actionsY) }
        centralContentPlaceable?.let { placeable ->
            val x = centralContentX.roundToInt()
            val height = placeable.d
            // The slot is centred vertically by the local height: layoutHeight 56 and height 40
            // give a y of 8.
            Y_2.g(scope, placeable, x, ((layoutHeight - height) / 2).roundToInt())
        }
        // Titles of equal width are placed once; otherwise both are cross-faded by progress.
        if (expandedTitlePlaceable?.c == collapsedTitlePlaceable?.c) {
            // When both titles are null the equality holds and nothing is passed on. Otherwise
            // only the expanded placeable is used here, at the two Ref coordinates.
            expandedTitlePlaceable?.let { placeable ->
                Y_2.g(scope, placeable, expandedTitleX.element, collapsedTitleX.element)
            }
        } else {
            expandedTitlePlaceable?.let {
                // FadeLayerPlacer mode 0 sets alpha to 1 - progress and mode 1 sets it to
                // progress, so a progress of 0.25 gives the expanded title 0.75 and the collapsed
                // title 0.25.
                Y_2.h(scope, it, expandedTitleX.element, collapsedTitleX.element, FadeLayerPlacer(progress, 0), 4)
            }
            collapsedTitlePlaceable?.let {
                Y_2.h(scope, it, expandedTitleX.element, collapsedTitleX.element, FadeLayerPlacer(progress, 1), 4)
            }
        }
        additionalContentPlaceable?.let {
            Y_2.g(scope, it, 0, additionalContentY.element.roundToInt())
        }
    }
}

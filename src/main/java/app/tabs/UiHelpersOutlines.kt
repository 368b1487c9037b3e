// Moved aside from UiHelpers.kt (app.tabs), unchanged, and not in the build: the members of UiHelpers'
// companion, which nothing in the tree calls under these names (StringArgsContent calls a compiled
// five-argument CountryRow): composables over Compose internals (the context-menu popup, scroll-capture
// semantics walks) and over ETF order and design classes of another version (EtfActiveOrder fields,
// CountryFlag, SectionDivider, ColorToken), and small copies of library helpers (bundle reads, ellipsized
// line bounds, UserManager, OkHttp's permitsRequestBody).

package app.tabs

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.UserManager
import android.text.Layout
import android.view.ViewGroup
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.isHidden
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.roundToIntRect
import app.etf.orders.EtfActiveOrder
import app.etf.orders.EtfOrdersActiveUiState
import app.ui.design.AppTypography
import app.ui.design.CountryFlag
import app.ui.design.SectionDivider
import app.ui.screen.OfferPreview
import app.ui.theme.ColorToken
import app.ui.theme.ThemeColorRoles as ThemeColors
import app.bonds.ui.BondUtils
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow
import timing.A_2
import app.ui3.d_2

/**
 * Standalone helpers in two groups: Compose pieces (an offer card, a context-menu popup wrapper, a
 * long-press section that opens it, a country percentage row and a collapsible list of active ETF
 * orders) and small functions over Android views, text layouts, bundles, HTTP methods, floats and
 * semantics trees. Each member is static and keeps no state between calls. ToggleSection composes
 * ContentWithState, so the popup shows only after a long press has set the menu state to open. The
 * required-value bundle readers throw through BondUtils.throwMissingSavedState when a key is
 * absent, and hasNullValue builds on hasBundleKey.
 */
object UiHelpersOutlines {

        /**
         * An offer card: a header with logo, name and ISIN, then three label/value rows for
         * effective yield, interest schedule and maturity date; a tap anywhere on the card passes
         * the offer to onClick.
         */
        @JvmStatic
        @Composable
        fun OfferCard(
            modifier: Modifier,
            offer: OfferPreview,
            onClick: (OfferPreview) -> Unit,
        ) {
            // The background is drawn first and then the content is clipped to the same 16dp
            // shape, so the click ripple added after the clip stays inside the rounded corners.
            Column(
                modifier = modifier
                    .background(color = ThemeColors.cardBackground(), shape = RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onClick(offer) }
            ) {
                Spacer(Modifier.size(16.dp))
                // Header row: the logo is fixed at 40dp, the text column takes the remaining width
                // through weight(1f), and the trailing icon keeps its 24dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Image(
                        painter = offer.logo.resolve(),
                        contentDescription = "logo",
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(Modifier.size(16.dp))
                    // The name and ISIN are each held to one line with an ellipsis, so a long name
                    // never pushes the trailing icon out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = offer.name,
                            modifier = Modifier.testTag("offerName"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.titleStyle()
                        )
                        Text(
                            text = offer.isin,
                            modifier = Modifier.testTag("offerIsin"),
                            color = ThemeColors.labelColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.bodyStyle()
                        )
                    }
                    Spacer(Modifier.size(16.dp))
                    // The icon is centred vertically by itself, so it stays in the middle of the
                    // row whatever height the two text lines give it.
                    Icon(
                        painter = painterResource(2131230944),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .size(24.dp),
                        tint = ThemeColors.iconTint()
                    )
                }
                Spacer(Modifier.size(16.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    // In each of the three detail rows the label takes weight(1f) and the value
                    // keeps its natural width, which lines all the values up against the right
                    // padding.
                    Text(
                        text = stringResource(2132018905),
                        modifier = Modifier
                            .weight(1f)
                            .testTag("effectiveYieldRateLabel"),
                        color = ThemeColors.labelColor(),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                    Text(
                        text = offer.effectiveYield,
                        modifier = Modifier.testTag("effectiveYieldRateValue"),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                }
                // Spacing inside the card is 16dp above and below the header and the detail block,
                // with 8dp between detail rows.
                Spacer(Modifier.size(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = stringResource(2132017266),
                        modifier = Modifier
                            .weight(1f)
                            .testTag("interestScheduleLabel"),
                        color = ThemeColors.labelColor(),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                    Text(
                        text = offer.interestSchedule,
                        modifier = Modifier.testTag("interestScheduleValue"),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                }
                Spacer(Modifier.size(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = stringResource(2132017288),
                        modifier = Modifier
                            .weight(1f)
                            .testTag("maturityLabel"),
                        color = ThemeColors.labelColor(),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                    Text(
                        text = offer.maturityDate,
                        modifier = Modifier.testTag("maturityValue"),
                        maxLines = 1,
                        style = AppTypography.bodyStyle()
                    )
                }
                Spacer(Modifier.size(16.dp))
            }
        }

        // Shows the popup only while the state is open at an offset.
        @JvmStatic
        @Composable
        fun ContentWithState(
            state: ContextMenuState,
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            menuBuilder: ContextMenuScope.() -> Unit,
        ) {
            // Nothing is composed unless the state is Open; closing the menu by setting another
            // status removes the popup on the next recomposition.
            val status = state.status
            if (status !is ContextMenuState.Status.Open) return
            // Keyed on the status, so each new Open value, such as a long press at another point,
            // builds a fresh position provider at that rounded offset.
            val positionProvider = remember(status) {
                ContextMenuPopupPositionProvider(status.offset.round())
            }
            ContextMenuPopup(positionProvider, onClick, menuBuilder)
        }

        /**
         * Wraps content in a Box that opens a context menu on long press, but only while visible
         * is true; when it is false the modifier is passed on unchanged and no gesture detector is
         * installed.
         */
        @JvmStatic
        @Composable
        fun ToggleSection(
            state: ContextMenuState,
            onClick: () -> Unit,
            menuBuilder: ContextMenuScope.() -> Unit,
            modifier: Modifier = Modifier,
            visible: Boolean,
            onVisibleChange: () -> Unit,
            content: @Composable () -> Unit
        ) {
            val sectionModifier = if (visible) {
                // Remembered per state and callback, so the lambda given to the gesture detector
                // changes only when one of those two changes; it calls onVisibleChange before
                // marking the menu open at the press offset.
                val openMenu: (Offset) -> Unit = remember(state, onVisibleChange) {
                    { offset ->
                        onVisibleChange()
                        state.status = ContextMenuState.Status.Open(offset)
                    }
                }
                // The pointerInput key is fixed, so the tap detector is not restarted on
                // recomposition and picks up openMenu only when the visible branch recomposes.
                modifier.pointerInput(d_2.a) { detectTapGestures(onLongPress = openMenu) }
            } else {
                modifier
            }
            // propagateMinConstraints passes the Box's minimum size on to the content, and the
            // popup is composed after it so it sits above the content.
            Box(modifier = sectionModifier, propagateMinConstraints = true) {
                content()
                ContentWithState(state, onClick, menuBuilder = menuBuilder)
            }
        }

        /**
         * One row of a country breakdown: a 24dp flag, the country name, then the percentage
         * pushed to the far end by the weighted spacer.
         */
        @JvmStatic
        @Composable
        fun CountryRow(text: String, percent: String, countryCode: String) {
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CountryFlag(countryCode, 24)
                Spacer(Modifier.size(8.dp))
                Text(
                    text = text,
                    modifier = Modifier.testTag("countryName"),
                    color = ThemeColors.primaryText(),
                    style = AppTypography.captionStyle()
                )
                Spacer(Modifier.weight(1f))
                Text(
                    text = percent,
                    modifier = Modifier.testTag("countryPercent"),
                    color = ThemeColors.primaryText(),
                    style = AppTypography.captionStyle()
                )
            }
        }

        /**
         * A bordered card listing active ETF orders that folds open and shut from its header; the
         * orders show only while expanded.
         */
        @JvmStatic
        @Composable
        fun ActiveOrdersSection(
            modifier: Modifier,
            uiState: EtfOrdersActiveUiState,
            onCancelClick: (EtfActiveOrder) -> Unit
        ) {
            // rememberSaveable keeps the expanded flag across configuration changes;
            // animateFloatAsState turns the arrow between 0 and 180 degrees instead of jumping.
            var expanded by rememberSaveable { mutableStateOf(false) }
            val iconRotation by animateFloatAsState(if (expanded) 180f else 0f)
            // animateContentSize eases the card's height change when the order list appears or
            // disappears.
            Column(
                modifier = modifier
                    .background(ColorToken.Surface.color(), RoundedCornerShape(8.dp))
                    .animateContentSize(tween(easing = A_2.b))
                    .border(1.dp, ColorToken.Border.color(), RoundedCornerShape(8.dp))
            ) {
                // While expanded only the header's top corners are rounded, so it joins the list
                // below without a gap; while collapsed all four corners match the outer card.
                Column(
                    modifier = Modifier
                        .background(
                            ColorToken.Header.color(),
                            if (expanded) RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp) else RoundedCornerShape(8.dp)
                        )
                        .padding(16.dp)
                ) {
                    Row(modifier = Modifier.padding(bottom = 4.dp)) {
                        Text(
                            text = stringResource(2132017805),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .testTag("activeOrderTitle"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.titleStyle()
                        )
                        Spacer(Modifier.weight(1f))
                        // The button only flips the expanded flag; the rotation that follows comes
                        // from iconRotation.
                        IconButton(
                            onClick = { expanded = !expanded },
                            modifier = Modifier
                                .align(Alignment.Top)
                                .size(24.dp)
                                .rotate(iconRotation)
                                .testTag("etf_scheduled_icon")
                        ) {
                            Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null)
                        }
                    }
                    Text(
                        text = stringResource(2132017804),
                        color = ThemeColors.secondaryText(),
                        style = AppTypography.bodyStyle()
                    )
                }
                if (expanded) {
                    // Each order shows its type, name and amount, then a status row whose text
                    // comes from the status's titleRes string resource.
                    uiState.orders.forEachIndexed { index, order ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Spacer(Modifier.size(16.dp))
                            Text(
                                text = order.type,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                                    .testTag("sell/BuyText"),
                                style = AppTypography.titleStyle()
                            )
                            Spacer(Modifier.size(2.dp))
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            ) {
                                Text(
                                    text = order.name,
                                    modifier = Modifier.weight(1f),
                                    color = ThemeColors.secondaryText(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTypography.bodyStyle()
                                )
                                Spacer(Modifier.size(8.dp))
                                Text(text = order.amount, style = AppTypography.bodyStyle())
                            }
                            Spacer(Modifier.size(8.dp))
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth()
                            ) {
                                Text(
                                    text = stringResource(2132017714),
                                    modifier = Modifier.weight(1f),
                                    color = ThemeColors.secondaryText(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTypography.bodyStyle()
                                )
                                Spacer(Modifier.size(8.dp))
                                Text(
                                    text = stringResource(order.status.titleRes),
                                    style = AppTypography.bodyStyle()
                                )
                            }
                            Spacer(Modifier.size(8.dp))
                            // The cancel link is shown only for orders that carry an orderId;
                            // tapping it passes the whole order to onCancelClick.
                            if (order.orderId != null) {
                                // The 4dp outer padding lies outside the clip and the click area,
                                // while the 12dp by 8dp inner padding lies inside them, which
                                // makes the tap target bigger than the text.
                                Text(
                                    text = AnnotatedString(stringResource(2132018944)),
                                    modifier = Modifier
                                        .padding(horizontal = 4.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable { onCancelClick(order) }
                                        .padding(horizontal = 12.dp, vertical = 8.dp)
                                        .testTag("cancelOrderButton"),
                                    style = AppTypography.captionStyle().copy(color = ThemeColors.accent())
                                )
                            }
                            Spacer(Modifier.size(8.dp))
                        }
                        // A divider goes between orders and none after the last one: with three
                        // orders, indexes 0 and 1 are below lastIndex 2, so two dividers are
                        // drawn; an empty list draws nothing.
                        if (index < uiState.orders.lastIndex) {
                            SectionDivider()
                        }
                    }
                }
            }
        }

        /**
         * Reads UserManager.isUserUnlocked, which reports whether the current user's
         * credential-protected storage is available.
         */
        @JvmStatic
        fun isUserUnlocked2(context: Context): Boolean {
            return context.getSystemService(UserManager::class.java).isUserUnlocked
        }

        /**
         * Compares case-sensitively: "GET" and "HEAD" give false, and every other string,
         * lower-case "get" included, gives true.
         */
        @JvmStatic
        fun allowsRequestBody(method: String): Boolean {
            return !(method == "GET" || method == "HEAD")
        }

        /**
         * Walks up from the child's parent and asks each ancestor ViewGroup to stop intercepting
         * touch events; it stops at the first parent that is not a ViewGroup, such as the view
         * root, or at null.
         */
        @JvmStatic
        fun requestDisallowInterceptRecursively(child: ViewGroup) {
            val parent = child.parent as? ViewGroup ?: return
            parent.requestDisallowInterceptTouchEvent(true)
            requestDisallowInterceptRecursively(parent)
        }

        /**
         * Rounds to one decimal place, with halves going toward positive infinity, and returns
         * Float.toString of the result; NaN and both infinities get fixed strings.
         */
        @JvmStatic
        fun formatFloat(value: Float): String {
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) {
                return if (value < 0) "-Infinity" else "Infinity"
            }
            // step is 1, so pow is 10: for 2.36 the scaled value is 23.6, whose fraction 0.6
            // rounds it up to 24 and gives "2.4"; for 2.34 the result is 23, giving "2.3".
            val step = max(1, 0)
            val pow = 10.0.pow(step.toDouble()).toFloat()
            val i = value * pow
            // The rounding is done by hand through floor, so a negative half goes up: -2.25 scales
            // to -22.5, floor is -23, the fraction is 0.5, so r is -22 and the result is "-2.2".
            val r = if (i - floor(i) >= 0.5f) floor(i).toInt() + 1 else floor(i).toInt()
            return (r / pow).let { if (step > 0) it.toString() else it.toInt().toString() }
        }

        // Visits visible, enabled descendants with non-empty bounds and reports vertically scrollable ones.
        @JvmStatic
        fun forEachSemanticsNode(
            root: SemanticsNode,
            currentDepth: Int,
            block: (ScrollCaptureCandidate) -> Unit
        ) {
            // Depth-first, using an explicit stack in place of recursion over ordinary children;
            // scrollable nodes are the one case that recurses, with a deeper depth.
            val stack = mutableVectorOf<SemanticsNode>()
            var children = root.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
            while (true) {
                // Children are pushed in order and popped from the end, so the last child is
                // visited first.
                stack.addAll(stack.size, children)
                while (true) {
                    if (stack.isEmpty()) return
                    val node = stack.removeAt(stack.size - 1)
                    // Hidden or disabled nodes are skipped together with their whole subtree,
                    // because their children are never pushed.
                    if (node.isHidden) continue
                    val config = node.unmergedConfig
                    if (SemanticsProperties.Disabled in config) continue
                    val coordinator = node.findCoordinatorToGetBounds()
                        ?: error("Expected semantics node to have a coordinator.")
                    val bounds = coordinator.boundsInRoot().roundToIntRect()
                    // Bounds with zero width or height, for example left equal to right after
                    // rounding, drop the node and its subtree.
                    if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) continue
                    val scrollByOffset = config.getOrNull(SemanticsActions.ScrollByOffset)
                    val scrollRange = config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                    // A node counts as a candidate only if it can scroll by offset and its
                    // vertical range has a positive maximum, which leaves out scrollers with
                    // nothing to scroll.
                    if (scrollByOffset != null && scrollRange != null && scrollRange.maxValue() > 0f) {
                        val childDepth = currentDepth + 1
                        block(ScrollCaptureCandidate(node, childDepth, bounds, coordinator))
                        // The candidate's own subtree is searched at depth currentDepth + 1, so
                        // nested scrollers report deeper depths; continue then goes on with the
                        // stack without pushing the node's children a second time.
                        forEachSemanticsNode(node, childDepth, block)
                        continue
                    }
                    // A node that is not scrollable passes on its children at the same depth:
                    // break goes back to the outer loop, which pushes them and resumes popping.
                    children = node.getChildren(includeReplacedSemantics = false, includeFakeNodes = false)
                    break
                }
            }
        }

        /**
         * True if the key exists, even when it is mapped to null.
         */
        @JvmStatic
        fun hasBundleKey(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key)
        }

        /**
         * Loads the drawable through AppCompat's shared resource manager rather than
         * Context.getDrawable.
         */
        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return ResourceManagerInternal.get().getDrawable(context, resId)
        }

        /**
         * Gives the left offset for a left-to-right line that is ellipsized and starts at a
         * negative x; every other case returns 0.
         */
        @JvmStatic
        fun getEllipsizedLineLeft(layout: Layout, line: Int, paint: Paint): Float {
            val left = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) <= 0 ||
                layout.getParagraphDirection(line) != Layout.DIR_LEFT_TO_RIGHT || left >= 0
            ) {
                // line not ellipsized or line is right-to-left
                return 0f
            }
            val firstAdjacentLineEllipsisStart =
                layout.getLineStart(line) +
                        layout.getEllipsisStart(line)
            // The visible width runs from the line's left edge to where the ellipsis starts, plus
            // the width of the ellipsis character.
            val ellipsizedWidth = (layout.getPrimaryHorizontal(
                firstAdjacentLineEllipsisStart) - left + paint.measureText(
                "\u2026"
            ))

            // get left shift after alignment
            val shift: Float
            val alignment = layout.getParagraphAlignment(line)
            // Centred text shifts by half the free space. With left -20, layout width 100 and
            // ellipsized width 80, a centred line returns 20 + 10 = 30 and any other alignment
            // returns 20 + 20 = 40.
            if (alignment === Layout.Alignment.ALIGN_CENTER) {
                shift = (layout.width - ellipsizedWidth) / 2
            } else {
                shift = (layout.width - ellipsizedWidth)
            }
            return abs(left) + shift
        }

        /**
         * The mirror case: a right-to-left ellipsized line whose right edge passes the layout
         * width; every other case returns 0.
         */
        @JvmStatic
        fun getEllipsizedLineRight(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) <= 0 ||
                layout.getParagraphDirection(line) != Layout.DIR_RIGHT_TO_LEFT ||
                layout.width >= layout.getLineRight(line)
            ) {
                // line not ellipsized or line is left-to-right
                return 0f
            }
            val firstAdjacentLineEllipsisEnd: Int =
                layout.getEllipsisStart(line) + layout.getLineStart(
                    line
                )
            val ellipsizedWidth =
                (layout.getLineRight(line) - layout.getPrimaryHorizontal(
                    firstAdjacentLineEllipsisEnd
                ) + paint.measureText("\u2026"))

            // get right shift after alignment
            val shift = layout.width - layout.getLineRight(line)
            val alignment = layout.getParagraphAlignment(line)
            val offset: Float
            if (alignment === Layout.Alignment.ALIGN_CENTER) {
                offset = (layout.width - ellipsizedWidth) / 2
            } else {
                offset = layout.width - ellipsizedWidth
            }
            // With width 100, line right 120 and ellipsized width 80: shift is -20 and offset is
            // 20, giving -40; a centred line gets offset 10, giving -30.
            return shift - offset
        }

        /**
         * Tells a stored Int.MIN_VALUE apart from a missing key: when the first read returns
         * MIN_VALUE, a second read with MAX_VALUE as the default gives MAX_VALUE only if the key
         * is absent or not an int.
         */
        @JvmStatic
        fun getRequiredInt(bundle: Bundle, key: String): Int {
            val missingDefault = Int.MIN_VALUE
            val value = bundle.getInt(key, missingDefault)
            if (value == missingDefault) {
                // If the key holds MIN_VALUE, this read returns MIN_VALUE rather than MAX_VALUE,
                // so nothing is thrown and MIN_VALUE is returned.
                if (bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
                    BondUtils.throwMissingSavedState(key)
                }
            }
            return value
        }

        /**
         * Returns the nested bundle under key; a missing key, or a value that is not a Bundle,
         * goes to throwMissingSavedState.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            val value = bundle.getBundle(key)
            if (value != null) {
                return value
            } else {
                BondUtils.throwMissingSavedState(key)
            }
        }

        @JvmStatic
        fun getRequiredParcelableList(
            bundle: Bundle,
            key: String,
        ): ArrayList<Bundle> {
            // From API 34 the typed overload checks the element class; older releases use the
            // untyped call, which the suppression covers.
            val value: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
                bundle.getParcelableArrayList(key, Bundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList(key)
            }
            if (value != null) {
                return value
            } else {
                BondUtils.throwMissingSavedState(key)
            }
        }

        /**
         * True only when the key is present and mapped to null; a missing key gives false.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun hasNullValue(bundle: Bundle, key: String): Boolean =
            hasBundleKey(bundle, key) && bundle.get(key) == null
}

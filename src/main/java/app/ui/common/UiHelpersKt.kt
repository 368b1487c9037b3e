/*
 * Shared helpers for the app's Compose screens, plus a few Android utilities, all exposed as
 * static members of the companion. Each composable follows one pattern. It opens a restart group
 * and builds a dirty bitmask from the caller's changed flags and the composer's own comparisons.
 * When every slot reports unchanged it skips to the group end; otherwise it resolves omitted
 * arguments and emits UI, then registers an update block so the scope can be rerun alone. InfoRow
 * and LabeledValue only resolve defaults and remap flag slots before delegating to LabelValueRow,
 * which lays out the actual row. The non-UI helpers stand alone: email intents, array widening,
 * drag position packing, attribute lookup and percentage bucketing.
 */
package app.ui.common

import app.wiring.BuyBackMode
import app.wiring.BuyBackSwitchMapping
import android.content.Context
import android.content.Intent
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.util.Xml
import android.view.DragEvent
import android.view.View
import layout.LayoutElements.LayoutWeightElement
import androidx.compose.ui.res.ResourceResolutionException
import app.ui.common.SwipeRefreshCalls as SwipeRefreshKt
import com.google.accompanist.swiperefresh.SwipeRefreshState
import java.io.Serializable
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.ui.graphics.painter.Painter
import components.ResourceComposables as PainterResources
import javax.inject.Provider
import di.providers.ProviderAdapter
import di.providers.SupplierProvider
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import app.ui.CurrencyButtonUpdate
import app.ui.DetailRowUpdate
import app.ui.InfoRowUpdate
import app.ui.LabelInfoValueUiState
import app.ui.LabelTextContent
import app.ui.LabeledValueUpdate
import app.ui.SwipeRefreshUpdate
import app.vector.AndroidVectorParser
import app.vector.VectorAttributes
import androidx.core.content.res.TypedArrayUtils
import border.BorderStroke
import callbacks.RefreshInvoker
import content.ContentSlot
import com.patrykandpatrick.vico.core.entry.ChartEntry
import errors.InlineErrors
import androidx.compose.ui.text.font.FontWeight
import graphics.ColorConstants
import graphics.SolidColor
import composition.KeyHashes
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import androidx.compose.foundation.layout.PaddingValues
import layout.RowMeasurePolicies as RowPolicies
import layout.Spacers
import org.commonmark.node.Node
import material.ButtonDefaults
import material.Buttons
import material.Texts
import ui.info.InfoModel as InfoDetails
import node.NodeSetters
import refresh.RefreshCallback
import restarts.IntArgUpdate
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.Updater as NodeUpdater
import shape.RoundedCorners
import testing.TestTags
import androidx.compose.ui.text.TextStyle
import theme.AppColors
import theming.ThemedColors
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.EmptyModifier as ModifierCompanion
import ui.ModifierMaterializer
import androidx.compose.ui.unit.Density
import units.TextUnits
import app.dispatch4.InfoIconButton

/**
 * Abstract holder whose instance side has only two overridable hooks; every working helper lives
 * in the companion and is reachable statically from Java through JvmStatic.
 */
public abstract class UiHelpersKt {

    /**
     * No-op by default; a subclass overrides it to receive each text segment with its index, and
     * the text may be null.
     */
    public open fun onTextSegment(index: Int, text: CharSequence?) {
    }

    /**
     * No-op hook for visited commonmark nodes; the node may be null and the base class ignores it.
     */
    public open fun onNodeVisited(node: Node?) {
    }

    public companion object {
        /**
         * Turns any Provider into a SupplierProvider without wrapping one that already is.
         */
        @JvmStatic
        public fun <T> Provider<T>.asFlowable(): SupplierProvider {
            // An existing SupplierProvider is returned as the same instance, so repeated calls
            // never stack adapters.
            if (this is SupplierProvider) {
                return this
            }
            // Any other Provider gets a new ProviderAdapter on every call.
            return ProviderAdapter(this, 0)
        }

        @JvmStatic
        public fun BuyBackMode.getLabelRes(): Int {
            // The ordinal indexes the mapping table, and the table entry, not the ordinal itself,
            // picks one of four string resource ids; an entry outside 1 to 4 throws
            // NoWhenBranchMatchedException.
            return when (BuyBackSwitchMapping.`$EnumSwitchMapping$0`[ordinal]) {
                1 -> 2132018943
                2 -> 2132019000
                3 -> 2132018950
                4 -> 2132018965
                else -> throw NoWhenBranchMatchedException()
            }
        }


        /**
         * Draws a fixed title whose only input is the changed flag, so it recomposes only when
         * forced.
         */
        @JvmStatic
        public fun SectionTitle(changed: Int, composer: Composer?) {
            val composerImpl = composer as ComposerImpl
            // This key must be closed by endRestartGroup below on both the skip and the draw path.
            composerImpl.startRestartGroup(-1924083945)
            // A changed of zero means the caller forces nothing, so while the composer is skipping
            // the previous output is kept.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val title = h5.i.B(2132017613, composerImpl)
                composerImpl.startReplaceGroup(-1954772294)
                // Title style: 16sp text, 24sp line height, emphasized weight and the theme
                // content color, built inside its own replace group.
                val fontSize = TextUnits.sp(16)
                val fontWeight = FontWeight.emphasized
                val color = AppColors.contentColor(composerImpl)
                val lineHeight = TextUnits.sp(24)
                val style = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                composerImpl.endReplaceGroup()
                // labelColor is passed as the explicit color argument next to the style.
                Texts.text(title, null, AppColors.labelColor(composerImpl), 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                    composerImpl, 0, 0, 65530)
            }
            // endRestartGroup returns null when nothing in the group can trigger recomposition,
            // and then no update block is stored.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The update block keeps the original changed value so this function can later be
                // rerun by itself.
                scope.updateBlock = IntArgUpdate(changed, 25)
            }
        }

        /**
         * Full-width outlined button that shows the selected currency and calls onMenuClicked when
         * pressed.
         */
        @JvmStatic
        public fun CurrencySelector(
            modifier: Modifier?,
            selectedCurrency: String,
            onMenuClicked: () -> Unit,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2119463519)
            // Skip test: modifier gives 2 (same) or 4 (changed), selectedCurrency gives 16 or 32,
            // and the onMenuClicked slot comes only from changed. 0x93 keeps bit 0 and the low bit
            // of each slot; 146 is 2 + 16 + 128, so every slot must report unchanged and bit 0
            // must be clear.
            val resultModifier: Modifier?
            if (((changed or (if (composerImpl.changed(modifier)) 4 else 2) or
                    (if (composerImpl.changed(selectedCurrency)) 32 else 16)) and 0x93) == 146 &&
                composerImpl.skipping
            ) {
                composerImpl.skipToGroupEnd()
                // When skipped, the modifier argument is only kept for the restart block. A drawn
                // button starts from the caller's modifier, or ModifierCompanion.INSTANCE when null.
                resultModifier = modifier
            } else {
                resultModifier = modifier ?: ModifierCompanion.INSTANCE
                // The drawn button starts from resultModifier, which is passed through d_2.b with
                // 1.0f before use.
                val fillModifier = androidx.compose.foundation.layout.d_2.b(resultModifier, 1.0f)
                // Corners use RoundedCorners 12, padding is 16 on every side, the container color
                // comes from ColorConstants and the content color from the theme.
                val shape = RoundedCorners.rounded(12)
                val defaultPadding = ButtonDefaults.contentPadding
                val contentColor = AppColors.contentColor(composerImpl)
                val colors = ButtonDefaults.buttonColors(ColorConstants.containerColor, contentColor, 0L, 0L, composerImpl, 12)
                // ThemedColors.resolve supplies the border color, which becomes a 1-wide solid
                // border.
                val borderColor = ThemedColors.resolve(composerImpl, 1234530690, 4291021256L, false)
                val border = BorderStroke(1, SolidColor(borderColor))
                val padding = 16f
                // The label is a remembered composable lambda wrapping selectedCurrency, so the
                // button text follows the current currency.
                Buttons.button(onMenuClicked, fillModifier, false, shape, colors, null, border,
                    PaddingValues(padding, padding, padding, padding),
                    ComposableLambdas.remember(759341457, composerImpl, LabelTextContent(selectedCurrency, 1)),
                    composerImpl, 817889286, 292)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // After a skip, resultModifier is the caller's own argument, which may be null,
                // and the rerun starts from that.
                scope.updateBlock = CurrencyButtonUpdate(resultModifier, selectedCurrency, onMenuClicked, changed, 1)
            }
        }

        /**
         * Row for a LabelInfoValueUiState: omitted style defaults are resolved here, then drawing
         * goes to LabelValueRow.
         */
        @JvmStatic
        public fun InfoRow(
            uiState: LabelInfoValueUiState,
            onInfoClick: (InfoDetails) -> Unit,
            resourceId: String,
            style: TextStyle?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1290334468)
            // uiState and onInfoClick are compared by instance. resourceId is never compared here,
            // so its slot (bits 7 to 9) is whatever the caller put in changed.
            val stateFlags = changed or (if (composerImpl.changedInstance(uiState)) 4 else 2) or
                (if (composerImpl.changedInstance(onInfoClick)) 32 else 16)
            val styleFlag: Int
            var resolvedStyle: TextStyle?
            if ((defaults and 8) == 0) {
                resolvedStyle = style
                if (composerImpl.changed(style)) {
                    styleFlag = 2048
                } else {
                    styleFlag = 1024
                }
            } else {
                resolvedStyle = style
                styleFlag = 1024
            }
            var dirty = stateFlags or styleFlag
            // 0x493 keeps bit 0 and the low bit of the four slots; 1170 is 2 + 16 + 128 + 1024,
            // meaning all four are unchanged.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                // Bit 0 of changed with valid defaults means the previous run's defaults still
                // stand, so the defaults group is skipped; an omitted style also has its slot
                // (bits 10 to 12) cleared.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        dirty = dirty and 0x1c00.inv()
                    }
                } else if ((defaults and 8) != 0) {
                    // Default style: 14sp text, 18sp line height, emphasized weight and the theme
                    // content color. Its slot is cleared so that LabelValueRow compares the new
                    // value itself.
                    composerImpl.startReplaceGroup(-1514052294)
                    val fontSize = TextUnits.sp(14)
                    val fontWeight = FontWeight.emphasized
                    val color = AppColors.contentColor(composerImpl)
                    val lineHeight = TextUnits.sp(18)
                    resolvedStyle = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                    composerImpl.endReplaceGroup()
                    dirty = dirty and 0x1c00.inv()
                }
                composerImpl.endDefaults()
                val label = uiState.label
                // Flag remap for LabelValueRow. The style slot (bits 10 to 12) goes to labelStyle
                // (bits 16 to 18) by shl 6 and to valueStyle (bits 19 to 21) by shl 9. onInfoClick
                // (bits 4 to 6) goes to bits 13 to 15 by shl 9, and resourceId is fixed at 0x180.
                // The label, value and info slots stay 0, so the callee compares them.
                val shifted = dirty shl 9
                val info = uiState.info
                // The same resolved style is given for both the label and the value.
                LabelValueRow(label, uiState.value, resourceId, info, onInfoClick, resolvedStyle, resolvedStyle, composerImpl,
                    ((dirty shl 6) and 0x70000) or ((0xe000 and shifted) or 0x180) or (shifted and 0x380000), 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The update block gets the resolved style, not the caller's argument.
                scope.updateBlock = InfoRowUpdate(uiState, onInfoClick, resourceId, resolvedStyle, changed, defaults)
            }
        }

        /**
         * Draws one row: a label, an optional info icon, a flexible gap and a value aligned to the
         * trailing edge.
         */
        @JvmStatic
        public fun LabelValueRow(
            label: String,
            value: String,
            resourceId: String,
            info: InfoDetails?,
            onInfoClick: ((InfoDetails) -> Unit)?,
            labelStyle: TextStyle?,
            valueStyle: TextStyle?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(568904385)
            var dirty: Int
            // Each slot is compared only when the caller left it at 0; a nonzero slot from the
            // caller is used as given.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(resourceId)) 256 else 128)
            }
            val infoDefault = defaults and 8
            var resolvedInfo: InfoDetails?
            if (infoDefault != 0) {
                dirty = dirty or 0xc00
                resolvedInfo = info
            } else if ((changed and 0xc00) == 0) {
                resolvedInfo = info
                dirty = dirty or (if (composerImpl.changedInstance(info)) 2048 else 1024)
            } else {
                resolvedInfo = info
            }
            // Bit 4 (0x10) does the same for onInfoClick in slot bits 13 to 15, with a default of
            // null.
            val clickDefault = defaults and 0x10
            var resolvedClick: ((InfoDetails) -> Unit)?
            if (clickDefault != 0) {
                dirty = dirty or 0x6000
                resolvedClick = onInfoClick
            } else if ((changed and 0x6000) == 0) {
                resolvedClick = onInfoClick
                dirty = dirty or (if (composerImpl.changedInstance(onInfoClick)) 16384 else 8192)
            } else {
                resolvedClick = onInfoClick
            }
            var resolvedLabelStyle: TextStyle?
            if ((0x30000 and changed) == 0) {
                val styleFlag: Int
                // Bit 5 (0x20) marks labelStyle as omitted; it is marked unchanged here and built
                // further down.
                if ((defaults and 0x20) == 0) {
                    resolvedLabelStyle = labelStyle
                    if (composerImpl.changed(labelStyle)) {
                        styleFlag = 131072
                    } else {
                        styleFlag = 65536
                    }
                } else {
                    resolvedLabelStyle = labelStyle
                    styleFlag = 65536
                }
                dirty = dirty or styleFlag
            } else {
                resolvedLabelStyle = labelStyle
            }
            // valueStyle has no default and is compared whenever its slot is 0.
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(valueStyle)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the low bit of all seven slots; 599186 is that mask without
            // bit 0. An omitted info or click passes through the set bit 10 or 13 of 0xc00 or
            // 0x6000.
            if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Defaults are being reused, so only an omitted labelStyle has its slot
                    // cleared; info and click keep the values passed in.
                    dirty = if ((defaults and 0x20) != 0) dirty and 0x70000.inv() else dirty
                } else {
                    // Fresh defaults: an omitted info or click becomes null, and an omitted
                    // labelStyle gets the 14sp/18sp emphasized style.
                    if (infoDefault != 0) {
                        resolvedInfo = null
                    }
                    if (clickDefault != 0) {
                        resolvedClick = null
                    }
                    if ((defaults and 0x20) != 0) {
                        composerImpl.startReplaceGroup(-1514052294)
                        val fontSize = TextUnits.sp(14)
                        val fontWeight = FontWeight.emphasized
                        val color = AppColors.contentColor(composerImpl)
                        val lineHeight = TextUnits.sp(18)
                        resolvedLabelStyle = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                        composerImpl.endReplaceGroup()
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composerImpl.endDefaults()
                val alignment = Alignments.centerVertically
                val modifier = ModifierCompanion.INSTANCE
                // The row starts children at the start edge and centers them vertically. This
                // block then creates or reuses the layout node and writes its measure policy,
                // locals, key hash and modifier.
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                val factory = NodeSetters.nodeFactory
                composerImpl.startReusableNode()
                // A node is created only while inserting; on recomposition the existing node is
                // reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when it differs from the
                // remembered one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composerImpl, materialized, NodeSetters.setModifier)
                // Each test tag is resourceId plus a suffix: "fee" gives feeLabel, feeValue and
                // feeInfo. The label's flags take slot 0 and move labelStyle from bits 16 to 18
                // into the style slot at 19 to 21.
                Texts.text(label, TestTags.tagged(modifier, resourceId + "Label"), AppColors.labelColor(composerImpl), 0L, null,
                    0L, null, 0L, 0, false, 0, 0, resolvedLabelStyle, composerImpl, dirty and 0xe,
                    (dirty shl 3) and 0x380000, 65528)
                // The replace group brackets the optional icon, so its appearing or vanishing does
                // not disturb the groups after it.
                composerImpl.startReplaceGroup(-1340030135)
                // The icon appears only when both info and click are non-null, after a 4-wide
                // spacer. shr 9 moves the info and click slots (bits 10 to 15) down to bits 1 to
                // 6.
                if (resolvedInfo != null && resolvedClick != null) {
                    Spacers.spacer(composerImpl, androidx.compose.foundation.layout.d_2.h(modifier, 4f))
                    InfoIconButton(resolvedInfo, resolvedClick, 0L, resourceId + "Info", composerImpl,
                        (dirty shr 9) and 0x7e, 4)
                }
                composerImpl.endReplaceGroup()
                // The weight is fixed at 1, so this check never fails.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // The weight-1 spacer takes the remaining row width, pushing the value text to the
                // trailing edge.
                Spacers.spacer(composerImpl, LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                // The value text has no explicit color; its slot moves from bits 4 to 6 down to 1
                // to 3.
                Texts.text(value, TestTags.tagged(modifier, resourceId + "Value"), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    valueStyle, composerImpl, (dirty shr 3) and 0xe, dirty and 0x380000, 65532)
                // endNode closes the node opened by startReusableNode.
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The update block captures the resolved info, click and label style together with
                // the original changed and defaults.
                scope.updateBlock = DetailRowUpdate(label, value, resourceId, resolvedInfo, resolvedClick, resolvedLabelStyle,
                    valueStyle, changed, defaults)
            }
        }

        /**
         * Same inputs as LabelValueRow minus valueStyle: one style serves both texts.
         */
        @JvmStatic
        public fun LabeledValue(
            label: String,
            value: String,
            resourceId: String,
            info: InfoDetails?,
            onInfoClick: ((InfoDetails) -> Unit)?,
            style: TextStyle?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(783743417)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.changed(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(resourceId)) 256 else 128)
            }
            val infoDefault = defaults and 8
            var resolvedInfo: InfoDetails?
            if (infoDefault != 0) {
                dirty = dirty or 0xc00
                resolvedInfo = info
            } else if ((changed and 0xc00) == 0) {
                resolvedInfo = info
                dirty = dirty or (if (composerImpl.changedInstance(info)) 2048 else 1024)
            } else {
                resolvedInfo = info
            }
            val clickDefault = defaults and 0x10
            var resolvedClick: ((InfoDetails) -> Unit)?
            if (clickDefault != 0) {
                dirty = dirty or 0x6000
                resolvedClick = onInfoClick
            } else if ((changed and 0x6000) == 0) {
                resolvedClick = onInfoClick
                dirty = dirty or (if (composerImpl.changedInstance(onInfoClick)) 16384 else 8192)
            } else {
                resolvedClick = onInfoClick
            }
            var resolvedStyle: TextStyle?
            if ((0x30000 and changed) == 0) {
                val styleFlag: Int
                if ((defaults and 0x20) == 0) {
                    resolvedStyle = style
                    if (composerImpl.changed(style)) {
                        styleFlag = 131072
                    } else {
                        styleFlag = 65536
                    }
                } else {
                    resolvedStyle = style
                    styleFlag = 65536
                }
                dirty = dirty or styleFlag
            } else {
                resolvedStyle = style
            }
            // 0x12493 covers bit 0 and six slots; 74898 is that mask without bit 0.
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (infoDefault != 0) {
                        resolvedInfo = null
                    }
                    if (clickDefault != 0) {
                        resolvedClick = null
                    }
                    if ((defaults and 0x20) != 0) {
                        composerImpl.startReplaceGroup(-1514052294)
                        val fontSize = TextUnits.sp(14)
                        val fontWeight = FontWeight.emphasized
                        val color = AppColors.contentColor(composerImpl)
                        val lineHeight = TextUnits.sp(18)
                        resolvedStyle = TextStyle(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
                        composerImpl.endReplaceGroup()
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composerImpl.endDefaults()
                // 0x7fffe forwards bits 1 to 18 (label through labelStyle) as they are, and shl 3
                // copies the style slot into valueStyle bits 19 to 21, because the same style
                // fills both.
                LabelValueRow(label, value, resourceId, resolvedInfo, resolvedClick, resolvedStyle, resolvedStyle, composerImpl,
                    (0x7fffe and dirty) or ((dirty shl 3) and 0x380000), 0)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LabeledValueUpdate(label, value, resourceId, resolvedInfo, resolvedClick, resolvedStyle,
                    changed, defaults, 0)
            }
        }

        /**
         * Wraps content in a swipe-to-refresh container driven by isRefreshing.
         */
        @JvmStatic
        public fun SwipeRefreshContainer(
            isRefreshing: Boolean,
            refreshSwipes: RefreshCallback,
            modifier: Modifier?,
            content: ComposableLambda,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1678339656)
            // isRefreshing is compared by value, refreshSwipes by instance and modifier by
            // equality; content's slot comes only from changed.
            val dirty = changed or (if (composerImpl.changed(isRefreshing)) 4 else 2) or
                (if (composerImpl.changedInstance(refreshSwipes)) 32 else 16) or
                (if (composerImpl.changed(modifier)) 256 else 128)
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                composerImpl.startReplaceableGroup(-1963273955)
                composerImpl.startReplaceableGroup(-492369756)
                // The SwipeRefreshState is created once from the first isRefreshing and kept
                // across recompositions.
                var rememberedState = composerImpl.rememberedValue()
                val empty = ComposerCompanion.empty
                if (rememberedState === empty) {
                    rememberedState = SwipeRefreshState(isRefreshing)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                composerImpl.endReplaceGroup()
                val state = rememberedState as SwipeRefreshState
                // Each composition pushes the current isRefreshing into the remembered state, so
                // later argument changes still reach the indicator.
                state.c.setValue(isRefreshing)
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(5004770)
                // The refresh wrapper is rebuilt when the callback instance changes or nothing is
                // stored yet; otherwise the stored one is reused.
                val callbackChanged = composerImpl.changedInstance(refreshSwipes)
                var rememberedRefresh = composerImpl.rememberedValue()
                if (callbackChanged || rememberedRefresh === empty) {
                    rememberedRefresh = RefreshInvoker(refreshSwipes, 2)
                    composerImpl.updateRememberedValue(rememberedRefresh)
                }
                val onRefresh = rememberedRefresh as () -> Unit
                composerImpl.endReplaceGroup()
                // Only the modifier slot (bits 7 to 9) is forwarded from dirty; the other flags
                // are constants.
                SwipeRefreshKt.a(state, onRefresh, modifier, 0.0f, null, null, null, false,
                    ComposableLambdas.remember(-1552957345, composerImpl, ContentSlot(content, 1)), composerImpl,
                    (dirty and 0x380) or 0x30000c00)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SwipeRefreshUpdate(isRefreshing, refreshSwipes, modifier, content, changed)
            }
        }

        @JvmStatic
        public fun Serializable?.toLongArray(): LongArray? {
            // An IntArray is widened into a new LongArray of the same size, so [1, -2] gives [1L,
            // -2L].
            if (this is IntArray) {
                val longs = LongArray(this.size)
                for (index in this.indices) {
                    longs[index] = this[index].toLong()
                }
                return longs
            }
            // A LongArray comes back as the same instance, so writes through the result change the
            // argument.
            if (this is LongArray) {
                return this
            }
            // Null and every other Serializable give null.
            return null
        }

        // Packs the drag coordinates into one long: x in the high 32 bits, y in the low 32 bits.
        @JvmStatic
        public fun DragAndDropEvent.getDragPosition(): Long {
            val event = toAndroidDragEvent()
            val x = event.x
            val y = event.y
            // Masking y stops sign extension: a negative y has its sign bit set, and unmasked it
            // would fill the high 32 bits over x. For example, x = 1.0f (0x3F800000) and y = -1.0f
            // (0xBF800000) pack to 0x3F800000BF800000.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        public fun View.sendEmailFromView(email: String) {
            val context = this.context
            // The address goes into the mailto URI itself, with no subject or body.
            context.startActivitySafely(Intent("android.intent.action.SENDTO", Uri.parse("mailto:" + email)))
        }

        @JvmStatic
        public fun sendEmail(email: String, subject: String, text: String, context: Context) {
            val intent = Intent("android.intent.action.SENDTO")
            // The URI is a bare mailto:, so the recipient travels in EXTRA_EMAIL as a one-element
            // array, with subject and body as extras.
            intent.setData(Uri.parse("mailto:"))
            intent.putExtra("android.intent.extra.EMAIL", arrayOf(email))
            intent.putExtra("android.intent.extra.SUBJECT", subject)
            intent.putExtra("android.intent.extra.TEXT", text)
            context.startActivitySafely(intent)
        }

        // Vector resources and bitmaps load through Compose's painterResource; the inlined copy of its
        // loader is moved aside into UiHelpersKtOutlines.kt.
        @JvmStatic
        public fun Int.loadVectorPainter(changed: Int, composer: Composer?): Painter =
            PainterResources.painterResource(this, changed, composer)

        /** [loadVectorPainter] under the names other compiled screens call it by. */
        @JvmStatic
        public fun loadPainter(id: Int, changed: Int, composer: Composer?): Painter = id.loadVectorPainter(changed, composer)

        /**
         * Same delegation as loadPainter, with id as the receiver of loadVectorPainter.
         */
        @JvmStatic
        public fun painterResource(id: Int, changed: Int, composer: Composer?): Painter = id.loadVectorPainter(changed, composer)

        /** The top bar's scroll behaviour that the screens remember (common.rememberToolbarScrollState, pinned). */
        @JvmStatic
        public fun rememberDefaultState(composer: Composer): androidx.compose.material3.TopAppBarScrollBehavior {
            var behavior: androidx.compose.material3.TopAppBarScrollBehavior? = null
            // The composable lambda is cast to its runtime form, taking a Composer and a changed
            // int, and run directly with 0. Running it stores the remembered behavior in the
            // captured variable.
            val content: @androidx.compose.runtime.Composable () -> Unit = { behavior = common.rememberToolbarScrollState() }
            (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
            // If the lambda did not assign behavior, the !! throws NullPointerException.
            return behavior!!
        }

        /** [CurrencySelector] under the name the scoped composable lambdas call it by. */
        @JvmStatic
        public fun CurrencyMenu(modifier: Modifier?, label: String, onClick: () -> Unit, composer: Composer?, changed: Int) =
            CurrencySelector(modifier, label, onClick, composer, changed)

        @JvmStatic
        public fun formatPercentBucket(useCurrent: Boolean, current: Double, fallback: Double?): String {
            // With useCurrent false, fallback is bucketed, or current when fallback is null. The
            // bucket string and "%" are then handed to a_2.n.
            return com.google.android.gms.internal.mlkit_vision_common.a_2.n(
                if (useCurrent) percentBucket(current) else percentBucket(fallback ?: current), "%")
        }

        @JvmStatic
        public fun resolveAttributeResourceId(context: Context, attr: Int): Int {
            // The attribute is read from the Animation_Activity style resource; index 0 is that
            // one attribute, and -1 comes back when it has no resource there.
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = array.getResourceId(0, -1)
            // The TypedArray is recycled only after the id has been read, and it must not be used
            // after this.
            array.recycle()
            return resourceId
        }

        @JvmStatic
        public fun percentBucket(value: Double): String {
            // Ranges are closed at both ends and tested in order, so boundaries fall to the lower
            // bucket: 5.0 gives "5", 5.5 gives "10" and 50.0 gives "50".
            if (0.0 <= value && value <= 5.0) {
                return "5"
            }
            if (5.0 <= value && value <= 10.0) {
                return "10"
            }
            if (10.0 <= value && value <= 20.0) {
                return "20"
            }
            if (20.0 <= value && value <= 30.0) {
                return "30"
            }
            if (30.0 <= value && value <= 40.0) {
                return "40"
            }
            if (40.0 <= value && value <= 50.0) {
                return "50"
            }
            // Values outside 0 to 50, and NaN, reach here and are truncated toward zero: 72.9
            // gives "72", -3.7 gives "-3" and NaN gives "0".
            return value.toInt().toString()
        }
    }
}

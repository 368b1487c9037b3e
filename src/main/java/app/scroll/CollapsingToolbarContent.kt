/*
 * Emits the toolbar's surface content as one layout node that uses a remembered
 * CollapsingTitleMeasurePolicy. Its children are the expanded title column, the collapsed title
 * text and, when they are given, the navigation icon box and the actions row. The id strings
 * attached to these children are the ones the policy searches for, so renaming one on either side
 * leaves that slot unmeasured. No child here carries the centralContent or additionalContent ids,
 * so those lookups in the policy find nothing. Every node follows the same order: start, create or
 * reuse, set the policy, locals, key hash and modifier, emit the children, then end.
 */
package app.scroll

import B0.C_2
import E.j0_2
import E.m0_2
import E.x_2
import F0.M_2
import T.l2_2
import T.p2_2
import T.q2_2
import androidx.compose.runtime.Composer
import e0.p_2
import androidx.compose.ui.Modifier
import account.security.v_2

/**
 * Surface content of [CollapsingToolbar]: expanded title column, collapsed title, navigation icon and actions,
 * laid out by [CollapsingTitleMeasurePolicy].
 */
class CollapsingToolbarContent(
    val collapsingStateHolder: Modifier,
    val collapsingStateHolderBase: C_2?,
    val expandedPadding: Float,
    val titleScale: Float,
    val titleContent: CollapsingTitle,
    val navigationIconContent: p_2?,
    val actionsContent: p_2?,
    val subtitleContent: String?
) : (Composer, Int) -> Unit {
    /**
     * When the low two bits of changed equal 2 and the composer is skipping, all of the content is
     * skipped.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val companion = i0.p_2.a
            val heightModifier = androidx.compose.foundation.layout.d_2.f(companion, toolbarHeight, 0.0f, 2)
            // The modifier held in collapsingStateHolder comes first, and heightModifier is
            // chained after it.
            val boxModifier = collapsingStateHolder.then(heightModifier)
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-1224400529)
            val state = collapsingStateHolderBase
            // The policy is rebuilt when the state instance or expandedPadding has changed, or
            // when the remembered slot is identical to W.l_2.a. Otherwise the same policy instance
            // is reused across recompositions.
            val invalid = composerImpl.changedInstance(state) or composerImpl.changed(null) or composerImpl.changed(expandedPadding)
            var cachedPolicy: Any? = composerImpl.rememberedValue()
            if (invalid || cachedPolicy === W.l_2.a) {
                // expandedPadding becomes the policy's progress, which drives both the title
                // interpolation and the cross-fade. CollapsingToolbar passes its collapsedFraction
                // into this slot.
                cachedPolicy = CollapsingTitleMeasurePolicy(state, expandedPadding)
                composerImpl.updateRememberedValue(cachedPolicy)
            }
            val policy = cachedPolicy as M_2
            composerImpl.endReplaceGroup()

            // Box node hosting all toolbar slots.
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = i0.a_2.c(composerImpl, boxModifier)
            val nodeFactory = H0.j_2.b
            composerImpl.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused and the setters below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = H0.j_2.f
            W.c_2.p(composerImpl, policy, setMeasurePolicy)
            val setLocals = H0.j_2.e
            W.c_2.p(composerImpl, boxLocals, setLocals)
            val setKeyHash = H0.j_2.i_2
            // The key hash is written only on insertion or when the remembered value differs, so
            // it is not rewritten on every pass.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                v_2.z(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = H0.j_2.c
            W.c_2.p(composerImpl, boxMaterialized, setModifier)

            // Column with the expanded title and optional subtitle.
            val centerVertically = i0.c_2.j
            // The column carries the expandedTitle id, so the policy measures the whole column,
            // subtitle included, as the expanded title.
            val expandedTitleTagged = androidx.compose.ui.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.n(companion, 2),
                "expandedTitle"
            )
            val transformOrigin = p0.m_2.i(0.0f, 0.0f)
            val scale = titleScale
            // titleScale goes into both scale arguments, with the origin from p0.m_2.i(0, 0).
            // CollapsingToolbar computes it as 0 * collapsedFraction + 1, so it arrives as 1.
            val expandedTitleModifier = androidx.compose.ui.graphics.a_2.b(
                expandedTitleTagged, scale, scale, 0.0f,
                0.0f, 0.0f, transformOrigin, null, false,
                130044
            )
            val columnPolicy = x_2.a(E.k_2.c, i0.c_2.m, composerImpl, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = i0.a_2.c(composerImpl, expandedTitleModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            W.c_2.p(composerImpl, columnPolicy, setMeasurePolicy)
            W.c_2.p(composerImpl, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                v_2.z(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            W.c_2.p(composerImpl, columnMaterialized, setModifier)

            val titleModifier = r6.a_2.f(companion, "toolbarTitle")
            val title = titleContent
            val titleStyle = title.expandedTextStyle
            l2_2.b(
                title.titleText,
                titleModifier,
                0L,
                0L, null, 0L, null,
                0L, 0, false, 0, 0,
                titleStyle,
                composerImpl, 0, 0, 65532
            )

            // The replace group keeps the following groups aligned whether or not a subtitle is
            // emitted.
            composerImpl.startReplaceGroup(1689246267)
            val subtitle = subtitleContent
            if (subtitle != null) {
                l2_2.b(
                    subtitle,
                    h5.h_2.g(companion, 1 - 2 * expandedPadding),
                    C5.a_2.n(composerImpl),
                    0L,
                    null, 0L, null,
                    0L, 0, false, 0, 0,
                    (composerImpl.consume(q2_2.a) as p2_2).l, composerImpl,
                    0, 0, 65528
                )
            }

            composerImpl.endReplaceGroup()
            // Closes the column, so the collapsed title below is a sibling under the box rather
            // than part of the expanded title.
            composerImpl.endNode()

            val collapsedTitleModifier = androidx.compose.ui.graphics.a_2.b(
                androidx.compose.foundation.layout.d_2.n(
                    androidx.compose.ui.layout.a_2.c(
                        r6.a_2.f(companion, "toolbarSubtitle"),
                        "collapsedTitle"
                    ),
                    2
                ),
                scale, scale, 0.0f, 0.0f,
                0.0f, p0.m_2.i(0.0f, 0.0f), null, false,
                130044
            )

            // Uses the same text and style as the expanded title, plus the arguments 2 and 1,
            // which only this call passes.
            l2_2.b(
                title.titleText,
                collapsedTitleModifier, 0L, 0L,
                null, 0L, null, 0L, 2,
                false, 1, 0, titleStyle,
                composerImpl, 0, 3120, 55292
            )

            // Each optional slot has its own replace group, so its presence or absence does not
            // shift the groups after it.
            composerImpl.startReplaceGroup(-1120642537)
            val topStart = i0.c_2.a
            val navigationIcon = navigationIconContent
            if (navigationIcon != null) {
                // Both the navigationIcon id and the string backButton are attached, but the
                // policy compares only against navigationIcon.
                val iconModifier = r6.a_2.f(
                    androidx.compose.ui.layout.a_2.c(
                        androidx.compose.foundation.layout.d_2.p(companion, null, 3),
                        "navigationIcon"
                    ),
                    "backButton"
                )

                val iconPolicy = E.q_2.d(topStart, false)
                val iconKeyHash = composerImpl.compoundKeyHash
                val iconLocals = composerImpl.currentCompositionLocalMap
                val iconMaterialized = i0.a_2.c(composerImpl, iconModifier)
                composerImpl.startReusableNode()

                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }

                W.c_2.p(composerImpl, iconPolicy, setMeasurePolicy)
                W.c_2.p(composerImpl, iconLocals, setLocals)

                if (composerImpl.inserting || composerImpl.rememberedValue() != iconKeyHash) {
                    v_2.z(iconKeyHash, composerImpl, iconKeyHash, setKeyHash)
                }

                W.c_2.p(composerImpl, iconMaterialized, setModifier)

                // The icon content is emitted inside this box, so the policy measures the box
                // rather than the icon itself.
                navigationIcon.invoke(composerImpl, 0)

                composerImpl.endNode()
            }

            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1120630266)

            val actions = actionsContent
            if (actions != null) {
                val actionsModifier = androidx.compose.ui.layout.a_2.c(
                    androidx.compose.foundation.layout.d_2.p(companion, null, 3),
                    "actions"
                )

                // Actions are laid out in a row built from E.k_2.a and the centerVertically value.
                val rowPolicy = j0_2.a(E.k_2.a, centerVertically, composerImpl, 0)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = i0.a_2.c(composerImpl, actionsModifier)

                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }

                W.c_2.p(composerImpl, rowPolicy, setMeasurePolicy)
                W.c_2.p(composerImpl, rowLocals, setLocals)

                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    v_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }

                W.c_2.p(composerImpl, rowMaterialized, setModifier)

                // Actions run with m0_2.a as their receiver and 6 as their changed flags.
                actions.invoke(m0_2.a, composerImpl, 6)
                composerImpl.endNode()
            }

            composerImpl.endReplaceGroup()

            // Groups of slots that emit nothing.
            composerImpl.startReplaceGroup(-1120620484)
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1120610014)
            composerImpl.endReplaceGroup()

            // Closes the box node opened before the column; each startReusableNode above is
            // matched by one endNode.
            composerImpl.endNode()
        }
    }
}

/*
 * Works as the composable body of a lazy-list item, with an integer kind choosing the branch: 0
 * for a transaction row and 1 for a prospectus section. The two public constructors fix the kind
 * and pack the item, its list state and its callback into untyped fields, and invoke casts them
 * back according to kind. Each branch first tries to skip when Compose reports no changes, and
 * otherwise emits its content.
 */
package app.fendavo

import app.deposit.ui2.DispatchFunction
import app.prospectus.ProspectusContent
import app.prospectus.ProspectusDocument
import app.prospectus.ProspectusSection
import app.ui.common.ComposeUtils
import app.ui.common.Dividers
import app.ui.theme.ThemeColors
import account.security.VerificationHelpers
import androidx.compose.runtime.Composer

/**
 * Content of a lazy list item: either a [Transaction] row or a [ProspectusSection] with its
 * documents, followed by a divider unless it is the last item of its list.
 */
class TransactionItemRenderer private constructor(
        private val kind: Int,
        private val item: Any,
        private val data: Any,
        private val index: Int,
        private val extra: Any,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

    /**
     * In a transaction row, data holds the Clicks and extra holds the whole UI state, which is
     * read only for its last index.
     */
    constructor(
            transaction: Transaction,
            clicks: Clicks,
            index: Int,
            uiState: MelviToTransactionsUiState,
    ) : this(0, transaction, clicks, index, uiState)

    /**
     * In a section, data holds the ProspectusContent whose sections decide the last index, and
     * extra holds the document click callback.
     */
    constructor(
            section: ProspectusSection,
            index: Int,
            content: ProspectusContent,
            onDocumentClick: (ProspectusDocument) -> Unit,
    ) : this(1, section, content, index, onDocumentClick)

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The branch skips only if changed masked with 0x11 equals 16 and the composer
                // allows skipping. For example, changed 0x12 masks to 16 and may skip, while 0x11
                // masks to 17 and always redraws.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val onTransactionClick = (data as Clicks).onTransactionClick
                    ComposeUtils.transactionRow(item as Transaction, onTransactionClick, composer, 0)
                    // The index is compared with this state's list, so it must be the row's
                    // position in that same transactions list.
                    val lastIndex = (extra as MelviToTransactionsUiState).transactions.lastIndex
                    if (index != lastIndex) {
                        val padding = 16f
                        Dividers.divider(0f, 0L, 0L, padding, padding, composer, 27648, 7)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same modifier and spacing are applied before the document list and again
                    // after it, which frames the section evenly.
                    val modifier = i0.p_2.a
                    val spacing = 24f
                    E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    val padding = 16f
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, 0f, 2)
                    val composerImpl = composer as Composer
                    // Style building sits in its own replace group, and every start must be
                    // matched by an end call for the composer's group tracking to stay consistent.
                    composerImpl.startReplaceGroup(554221498)
                    val titleFontSize = a.a_2.p(16)
                    val titleWeight = W0.k_2.f
                    val titleColor = ThemeColors.textColor(composerImpl)
                    val titleLineHeight = a.a_2.p(24)
                    val titleStyle = S0.L_2(titleColor, titleFontSize, titleWeight, 0L, 0, titleLineHeight, 16646104)
                    composerImpl.endReplaceGroup()
                    val section = item as ProspectusSection
                    T.l2_2.b(section.title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65532)
                    composerImpl.startReplaceGroup(2101977277)
                    // Each document emits one node inside an outer replace group, so the number of
                    // documents can differ between compositions.
                    for (document in section.documents) {
                        // Column node emitted by hand: measure policy, locals and modifier
                        val measurePolicy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
                        val keyHash = composerImpl.compoundKeyHash
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materializedModifier = i0.a_2.c(composer, modifier)
                        val factory = H0.j_2.b
                        // The node is created only while the composer is inserting new content;
                        // otherwise the existing node is reused, and endNode at the bottom of the
                        // loop closes it.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        W.c_2.p(composer, measurePolicy, H0.j_2.f)
                        W.c_2.p(composer, localMap, H0.j_2.e)
                        val setKeyHash = H0.j_2.i_2
                        // The key hash is written only on first insertion or when it differs from
                        // the remembered value, which avoids rewriting it on each recomposition.
                        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                            VerificationHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        W.c_2.p(composer, materializedModifier, H0.j_2.c)
                        val documentModifier = androidx.compose.foundation.layout.a_2.o(modifier, padding, padding, padding, 0f, 8)
                        composerImpl.startReplaceGroup(-1954772294)
                        val fontSize = a.a_2.p(16)
                        val weight = W0.k_2.e
                        val color = ThemeColors.textColor(composerImpl)
                        val lineHeight = a.a_2.p(24)
                        val baseStyle = S0.L_2(color, fontSize, weight, 0L, 0, lineHeight, 16646104)
                        composerImpl.endReplaceGroup()
                        // The link style is derived from the base style, with the theme link color
                        // passed in as the only new value.
                        val linkStyle = S0.L_2.a(baseStyle, ThemeColors.linkColor(composer), 0L, null, null, 0L, 0L, null, null, 16777214)
                        val text = androidx.compose.ui.text.AnnotatedString(document.name)
                        composerImpl.startReplaceGroup(-1633490746)
                        val onDocumentClick = extra as Function1<*, *>
                        // The click handler is rebuilt when the callback or the document changed,
                        // or when the remembered slot still holds W.l_2.a. Otherwise the
                        // remembered handler is reused across recompositions.
                        val invalid = composerImpl.changed(onDocumentClick) or composerImpl.changed(document)
                        var remembered = composerImpl.rememberedValue()
                        if (invalid || remembered == W.l_2.a) {
                            remembered = DispatchFunction(2, onDocumentClick, document)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as Function1<Int, Unit>
                        composerImpl.endReplaceGroup()
                        M.f0_2.e(text, documentModifier, linkStyle, false, 0, 0, null, onClick, composer, 0)
                        composerImpl.endNode()
                    }
                    composerImpl.endReplaceGroup()
                    E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifier, spacing))
                    // Here the index is compared against the content's sections, so it must be the
                    // section's position in that list.
                    val lastIndex = (data as ProspectusContent).sections.lastIndex
                    if (index != lastIndex) {
                        // Unlike the row divider, this one passes no 16f padding values.
                        Dividers.divider(0f, 0L, 0L, 0f, 0f, composer, 0, 31)
                    }
                }
            }
        }
    }
}

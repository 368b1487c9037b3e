/*
 * Draws one item of the overview lazy list, choosing what to draw by kind: 0 the summary card, 1
 * the summary chart, 2 the account balance row, 3 the promotion section, 4 the money section, and
 * any other kind the investments section. Each branch reads its data from content and its lambdas
 * from callbacks, keeping no state of its own. Only kind 2 builds its layout nodes directly
 * through the Composer, with a remembered click action for the account switch.
 */
package app.overview2

import app.ui.common.InvestmentsComponents
import app.ui.common.MoneyComponents
import app.ui.common.OverviewComponents
import app.ui.common.SummaryComponents
import app.ui.theme.ThemeColors
import com.pritatec.bonds.ui.BondsArgs
import com.pritatec.cash.ui.MelviToArgs
import com.pritatec.estate.ui.RealEstateArgs
import com.pritatec.etfs.ui.main.EtfsArgs
import com.pritatec.loans.ui.never.LoansNeverInvestedArgs
import androidx.compose.runtime.Composer

// Renders one overview list item, chosen by kind
public class ComposeItemRenderer(
   @JvmField public val content: OverviewContent,
   @JvmField public val callbacks: OverviewCallbacks,
   @JvmField public val kind: Int
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

   /**
    * Takes the same two objects in swapped order and fixes kind at 2, so instances built this way
    * always render the account balance row.
    */
   public constructor(callbacks: OverviewCallbacks, content: OverviewContent) : this(content, callbacks, 2)

   public override operator fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, changed: Int) {
      when (kind) {
         0 -> {
            // When changed masked with 0x11 equals 16 and the composer reports skipping,
            // skipToGroupEnd keeps this item's previous output instead of running the body again.
            // The same test opens every branch.
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               val modifier = androidx.compose.foundation.a_2.a(
                  androidx.compose.foundation.layout.d_2.b(i0.p_2.a, 1.0f),
                  ThemeColors.surface(composer), p0.m_2.a)
               // Kind 0 fills the card from content.summary and from the click, info, period and
               // tab lambdas of callbacks.
               val summary = content.summary
               val callbacks = this.callbacks
               val onPeriodSelected = callbacks.onSummaryPeriodSelected
               val onTabSelected = callbacks.onSummaryTabSelected
               SummaryComponents.SummaryCard(modifier, summary, callbacks.onSummaryClick, callbacks.onSummaryInfoClick,
                  onPeriodSelected, onTabSelected, composer, 64)
            }
         }
         1 -> {
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(i0.p_2.a, 16f))
               // Kind 1 passes onSummaryInfoClick, the same lambda the summary card gets,
               // alongside onChartPointSelected.
               val summary = content.summary
               val callbacks = this.callbacks
               OverviewComponents.SummaryChart(summary, callbacks.onChartPointSelected, callbacks.onSummaryInfoClick, composer, 70)
            }
         }
         2 -> {
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               // Kind 2 builds a column by hand. The measure policy, composition locals and
               // modifier are worked out first and written into the node once it exists.
               val modifierCompanion = i0.p_2.a
               val columnPolicy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
               val composerImpl = composer as Composer
               val keyHash = composerImpl.compoundKeyHash
               val localMap = composerImpl.currentCompositionLocalMap
               val columnModifier = i0.a_2.c(composer, modifierCompanion)
               val nodeConstructor = H0.j_2.b
               // startReusableNode opens the node. While inserting, a fresh node is created with
               // nodeConstructor; otherwise the existing one is reused. The matching endNode comes
               // at the end of this branch.
               composerImpl.startReusableNode()
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeConstructor)
               } else {
                  composerImpl.useNode()
               }
               val setMeasurePolicy = H0.j_2.f
               W.c_2.p(composer, columnPolicy, setMeasurePolicy)
               val setLocalMap = H0.j_2.e
               W.c_2.p(composer, localMap, setLocalMap)
               val setKeyHash = H0.j_2.i_2
               // The key hash goes through q4.v_2.z only on insert or when the remembered value
               // differs from the current hash, so an unchanged position costs no write.
               if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                  q4.v_2.z(keyHash, composerImpl, keyHash, setKeyHash)
               }
               val setModifier = H0.j_2.c
               W.c_2.p(composer, columnModifier, setModifier)
               val labelModifier = r6.a_2.f(androidx.compose.foundation.layout.a_2.m(modifierCompanion, 16f, 0.0f, 2),
                  "accountBalanceLabel")
               T.l2_2.b(h5.i.B(2132018512, composer), labelModifier, ThemeColors.secondaryText(composer), 0L, null, 0L, null, 0L, 0,
                  false, 0, 0, SummaryComponents.labelStyle(composer), composer, 0, 0, 65528)
               E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, 4f))
               val spacing = 8f
               val switchPadding = androidx.compose.foundation.layout.a_2.m(modifierCompanion, spacing, 0.0f, 2)
               val clipped = h5.i.p(modifierCompanion, L.f_2.b(spacing))
               // The switch click action sits in its own replace group and is remembered, so
               // recompositions reuse one ActionCallback rather than building a new one each time.
               composerImpl.startReplaceGroup(-1633490746)
               val callbacks = this.callbacks
               val callbacksChanged = composerImpl.changed(callbacks)
               val content = this.content
               val shouldRemember = callbacksChanged or composerImpl.changedInstance(content)
               var remembered: Any? = composerImpl.rememberedValue()
               // A new ActionCallback of kind 9, with callbacks as target and content as argument,
               // is stored only when either object changed since the last pass or the slot still
               // holds W.l_2.a.
               if (shouldRemember || remembered === W.l_2.a) {
                  remembered = ActionCallback(9, callbacks, content)
                  composerImpl.updateRememberedValue(remembered)
               }
               val onSwitchClick = remembered as Function0<*>
               composerImpl.endReplaceGroup()
               val clickable = androidx.compose.foundation.c_2.c(clipped, null, onSwitchClick, 7)
               // The clickable modifier is handed on only while accountSwitch.enabled is true;
               // when it is false, null is passed instead. switchPadding is applied either way.
               val switchModifier = r6.a_2.f(androidx.compose.foundation.layout.a_2.m(OverviewComponents.thenIfNotNull(switchPadding,
                  if (content.accountBalance.accountSwitch.enabled) clickable else null), spacing, 0.0f, 2), "accountSwitch")
               val centerVertically = i0.c_2.k
               // The row reuses nodeConstructor and the same three setters as the column. Because
               // the column node is still open, the row node is emitted inside it.
               val rowPolicy = E.j0_2.a(E.k_2.a, centerVertically, composer, 48)
               val rowKeyHash = composerImpl.compoundKeyHash
               val rowLocalMap = composerImpl.currentCompositionLocalMap
               val rowModifier = i0.a_2.c(composer, switchModifier)
               composerImpl.startReusableNode()
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeConstructor)
               } else {
                  composerImpl.useNode()
               }
               W.c_2.p(composer, rowPolicy, setMeasurePolicy)
               W.c_2.p(composer, rowLocalMap, setLocalMap)
               if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                  q4.v_2.z(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
               }
               W.c_2.p(composer, rowModifier, setModifier)
               val valueModifier = r6.a_2.f(modifierCompanion, "accountBalanceValue")
               val accountBalance = content.accountBalance
               T.l2_2.b(accountBalance.balance, valueModifier, ThemeColors.primaryText(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                  SummaryComponents.valueStyle(composer), composer, 0, 0, 65528)
               // The icon part has its own replace group, so toggling accountSwitch.enabled swaps
               // that group's content without shifting the slots that follow it.
               composerImpl.startReplaceGroup(2060484781)
               // The icon appears only for an enabled switch, matching the clickable rule above,
               // so a disabled switch leaves the row holding just the balance entry.
               if (accountBalance.accountSwitch.enabled) {
                  E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(modifierCompanion, spacing))
                  val iconComposer = composer as Composer
                  iconComposer.startReplaceGroup(1476192575)
                  val painter = h5.g_2.o(2131230941, 0, iconComposer)
                  iconComposer.endReplaceGroup()
                  T.S_2.a(painter, null,
                     androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.d_2.h(modifierCompanion, 24f),
                        p0.q_2.b(A.l0_2.g(iconComposer, 555936346, 4279463912L, false), 0.15f), L.f_2.a),
                     A.l0_2.g(iconComposer, 555936346, 4279463912L, false), composer, 48, 0)
               }
               composerImpl.endReplaceGroup()
               // The first endNode closes the row and the second closes the column, the reverse of
               // the order they were started in.
               composerImpl.endNode()
               composerImpl.endNode()
            }
         }
         // Kind 3 uses the same a_2.m modifier with 16f as kind 4 and the default branch, and
         // passes the shown, click and close promotion lambdas.
         3 -> {
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               val modifier = androidx.compose.foundation.layout.a_2.m(i0.p_2.a, 16f, 0.0f, 2)
               val promotion = content.promotion
               val callbacks = this.callbacks
               val onPromotionShown = callbacks.onPromotionShown
               val onPromotionClose = callbacks.onPromotionClose
               OverviewComponents.PromotionSection(promotion, modifier, onPromotionShown, callbacks.onPromotionClick, onPromotionClose,
                  composer, 48)
            }
         }
         // Kind 4 hands the whole content, not one slice of it, to MoneySection, together with six
         // money lambdas.
         4 -> {
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               val modifier = androidx.compose.foundation.layout.a_2.m(i0.p_2.a, 16f, 0.0f, 2)
               val callbacks = this.callbacks
               val onMoneyItemClick = callbacks.onMoneyItemClick
               val onMoneyProductClick = callbacks.onMoneyProductClick
               MoneyComponents.MoneySection(modifier, content, callbacks.onMoneyInfoClick, callbacks.onMoneyAddClick,
                  callbacks.onMoneyWithdrawClick, callbacks.onMoneyTransferClick, onMoneyItemClick, onMoneyProductClick, composer, 6)
            }
         }
         else -> {
            // Every kind outside 0 to 4 renders the investments section, which gets the full
            // callbacks object rather than single lambdas.
            if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
               (composer as Composer).skipToGroupEnd()
            } else {
               val modifier = androidx.compose.foundation.layout.a_2.m(i0.p_2.a, 16f, 0.0f, 2)
               val investments = content.investments
               // The flags for InvestmentsSection OR together the $stable values of five args
               // classes, shift the result left by 3 and OR in 6. If every $stable is 0 the result
               // is 6; a $stable of 1 gives 14.
               val sectionChanged = ((LoansNeverInvestedArgs.`$stable` or BondsArgs.`$stable` or EtfsArgs.`$stable`
                  or MelviToArgs.`$stable` or RealEstateArgs.`$stable`) shl 3) or 6
               InvestmentsComponents.InvestmentsSection(modifier, investments, callbacks, composer, sectionChanged)
            }
         }
      }
   }
}

/*
 * Composable functions written directly against the Composer API, plus one helper that builds a
 * network request. Each composable opens a restart group under a fixed key and folds the caller's
 * changed flags together with its own argument comparisons into a dirty bitmask. It then either
 * skips to the group end or builds its content, and finally stores an object made from its
 * arguments on the scope that endRestartGroup returns. WelcomeSections stacks SectionTitle
 * headings and WelcomeItem rows, each row getting a remembered click handler. Every start call
 * (group or node) must be matched by its end call in the same order, or the composer's slot table
 * goes out of step. buildNetworkRequest turns capability and transport arrays into a platform
 * NetworkRequest.
 */
package app.ui.common

// Moved aside from WelcomeUi.kt, and not in the build: compiled composables whose callers stay out
// (screen renderers and merged holders), which call Compose, material3 and shrunk restart-lambda
// holders under R8 names that the tree does not hold (L_2, A5.*, Ca, Aa, Ba, Ua, D4, e1_2, ...), the
// shared canvas slots of a Compose cache, and WorkManager's network-request builder (X2, N2 internals).


import h5.e_2
import h5.g_2
import h5.i
import h5.p_2
import A.L_2
import A5.a0_2
import E.j0_2
import E.x_2
import F1.Z_2
import I0.b0_2
import T.S_2
import T.e1_2
import T.l2_2
import androidx.compose.runtime.ProvidedValue
import android.content.Context
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton
import layout.LayoutElements.HorizontalAlignElement
import layout.LayoutElements.LayoutWeightElement
import layout.LayoutElements.VerticalAlignElement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Reflection
import app.overview2.A_2
import app.overview2.I_2
import app.overview2.Y_2
import androidx.compose.runtime.Composer


object WelcomeUiOutlines {
    @JvmField
    var cachedImage: p0.e_2? = null

    /**
     * Static like cachedImage and starts as null; the methods below never touch it.
     */
    @JvmField
    var cachedCanvas: p0.b_2? = null

    /**
     * Starts as null and no method in this object reads or assigns it.
     */
    @JvmField
    var cachedDrawScope: r0.b_2? = null

    /**
     * Takes the caller's changed flags and works out the rest of its dirty bits itself, comparing
     * modifier with changed and content with changedInstance.
     */
    @JvmStatic
    fun drawBox(
      modifier: androidx.compose.ui.Modifier,
      content: Function1<*, Unit>,
      composer: Composer,
      changed: Int
    ) {
      val composer = composer as Composer
      // The integer is this group's key; changing it makes the runtime treat stored slots as a
      // different group, so their remembered values are rebuilt.
      composer.startRestartGroup(-932836462)
      // Each argument owns a 3-bit field starting at bit 1: modifier adds 4 when changed or 2 when
      // not, content adds 32 or 16. With changed = 0 and nothing changed, dirty = 2 or 16 = 18; if
      // modifier changed it is 4 or 16 = 20.
      val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
      // Mask 0x13 keeps bit 0 and the low bit of each field. Content is built unless the result is
      // exactly 18 and the composer is skipping, so 20 and 0x13 = 16 forces a rebuild.
      if (((dirty and 0x13) != 18 || !composer.skipping)) {
        E.c_2.b(composer, androidx.compose.ui.draw.a_2.a(modifier, content))
      } else {
        composer.skipToGroupEnd()
      }
      // endRestartGroup returns null when the group needs no restart object, and only then is the
      // assignment skipped; the stored object gets the caller's changed flags, not dirty.
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.d = L_2(modifier, changed, 18, content)
      }
    }

    /**
     * The click handler is remembered and rebuilt when action, analytics or onActionClick changes.
     */
    @JvmStatic
    fun OverdueCaseAction(
      action: com.pritatec.problem.payments.overdue.ui.cases.a_2,
      analytics: Aa.a_2,
      onActionClick: Function1<*, Unit>,
      composer: Composer,
      changed: Int
    ) {
      val composer = composer as Composer
      composer.startRestartGroup(1840660561)
      // Fields: action takes 4 or 2, analytics 32 or 16, onActionClick 256 or 128.
      val dirty = changed or (if (composer.changedInstance(action)) 4 else 2) or (if (composer.changed(analytics)) 32 else 16) or
        (if (composer.changedInstance(onActionClick)) 256 else 128)
      // 0x93 keeps bit 0 and bits 1, 4 and 7; 146 is 2 + 16 + 128, so the group is skipped only
      // when none of the three arguments changed and the composer is skipping.
      if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val modifier = i0.p_2.a
        composer.startReplaceGroup(-1746271574)
        // 0x380 isolates the onActionClick field and 0x70 the analytics field; action is compared
        // again with changedInstance rather than read from dirty.
        val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(action) or ((dirty and 0x70) == 32)
        var rememberedValue = composer.rememberedValue()
        // A stored value identical to W.l_2.a also forces construction, as it does in every
        // remember block in this object.
        if (invalid || rememberedValue === W.l_2.a) {
          rememberedValue = A4.b_2(action, onActionClick, analytics, 28)
          composer.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as Function1<*, Unit>
        composer.endReplaceGroup()
        q_2.a(
          modifier,
          null,
          null,
          null,
          null,
          null,
          false,
          null,
          onClick,
          composer,
          6,
          510
        )
      }
      // The object stored here gets the three arguments and the caller's changed flags.
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        endRestartGroup.d = com.pritatec.bonds.ui.invest.confirm.g_2(
          action,
          analytics,
          onActionClick,
          changed,
          9
        )
      }
    }

    /**
     * defaults bit 1 tells this function to ignore modifier and use i0.p_2.a instead.
     */
    @JvmStatic
    fun CurrencyPicker(
      modifier: androidx.compose.ui.Modifier?,
      selectedCurrency: String,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      val composer = composer as Composer
      composer.startRestartGroup(888703487)
      // Only bit 1 of defaults is tested; other bits have no effect here.
      val useDefaultModifier = defaults and 1
      var dirty: Int
      var currentModifier = modifier
      // With the default modifier in use, 6 fills modifier's field, so the caller's value is never
      // compared. Example: defaults = 1, changed = 0 and an unchanged selectedCurrency give 6 or
      // 16 = 22, and 22 and 0x13 = 18, which allows a skip.
      if (useDefaultModifier != 0) {
        dirty = changed or 6
      } else if ((changed and 6) == 0) {
        dirty = changed or (if (composer.changed(modifier)) 4 else 2)
      } else {
        dirty = changed
      }
      // The same rule for selectedCurrency's field at bits 4 to 6.
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(selectedCurrency)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val base = i0.p_2.a
        // The default replaces the modifier only on this path; a skipped call leaves
        // currentModifier as passed, possibly null.
        if (useDefaultModifier != 0) {
          currentModifier = base
        }
        val measurePolicy = j0_2.a(E.k_2.a, i0.c_2.k, composer, 48)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = i0.a_2.c(composer, currentModifier)
        val factory = H0.j_2.b
        // Opens the row's layout node: a new one from factory while inserting, the existing one
        // otherwise; endNode at the end of this branch closes it.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, measurePolicy, H0.j_2.f)
        W.c_2.p(composer, localMap, H0.j_2.e)
        val setCompositeKeyHash = H0.j_2.i_2
        // The compound key hash is written only on first insertion or when the remembered one
        // differs, which avoids repeating the step on every recomposition.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
          q4.v_2.z(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        W.c_2.p(composer, materialized, H0.j_2.c)
        composer.startReplaceGroup(554221498)
        // 16 and 24 go in as font size and line height, matching the variable names; 16646104 is
        // passed unchanged.
        val fontSize = a.a_2.p(16)
        val fontWeight = W0.k_2.f
        val textColor = C5.a_2.l(composer)
        val lineHeight = a.a_2.p(24)
        val textStyle = S0.L_2(textColor, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
        composer.endReplaceGroup()
        // dirty shr 3 and 0xe moves selectedCurrency's field into the first argument's slot of
        // this call: 32 becomes 4 (changed) and 16 becomes 2 (unchanged).
        l2_2.b(
          selectedCurrency,
          null,
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          textStyle,
          composer,
          dirty shr 3 and 0xe,
          0,
          65534
        )
        // An 8f gap between the currency text and the icon that follows.
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.l(base, 8f))
        composer.startReplaceGroup(1476192575)
        val icon = g_2.o(2131230941, 0, composer)
        composer.endReplaceGroup()
        // The icon and its content description both come from resource ids, so swapping either
        // changes the picker's look and its accessibility text.
        val contentDescription = i.B(2132018946, composer)
        val tint = C5.a_2.j(composer)
        p_2.b(
          icon,
          contentDescription,
          null,
          null,
          null,
          0.0f,
          p0.k_2(tint, 5),
          composer,
          0,
          60
        )
        composer.endNode()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        // The object stored here gets currentModifier, selectedCurrency, changed and defaults.
        endRestartGroup.d = Ca.k_2(
          currentModifier,
          selectedCurrency,
          changed,
          defaults,
          1
        )
      }
    }

    /**
     * One argument only, so the mask below is 3 and the unchanged value is 2.
     */
    @JvmStatic
    fun InfoRow(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
      val composer = composer as Composer
      composer.startRestartGroup(194994325)
      // If the caller already settled modifier's field (changed and 6 not 0), changed is used as
      // is and composer.changed is never called.
      val changedFlags = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
      if ((changedFlags and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // i0.c_2.e and false feed the measure policy of the single node this function opens.
        val measurePolicy = E.q_2.d(i0.c_2.e, false)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = i0.a_2.c(composer, modifier)
        val factory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, measurePolicy, H0.j_2.f)
        W.c_2.p(composer, localMap, H0.j_2.e)
        val setCompositeKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
          q4.v_2.z(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        W.c_2.p(composer, materialized, H0.j_2.c)
        // A child of the node opened above, given a modifier built with 40f and a content object
        // built with a key and 4279463912L; 6 is its changed flags.
        e1_2.a(
          androidx.compose.foundation.layout.d_2.h(i0.p_2.a, 40f),
          A.l0_2.g(
            composer,
            555936346,
            4279463912L,
            false
          ),
          0.0f,
          0L,
          0,
          composer,
          6
        )
        composer.endNode()
      }
      // The elvis return leaves the function when no restart object is needed.
      val endRestartGroup = composer.endRestartGroup() ?: return
      endRestartGroup.d = A5.L_2(
        modifier,
        changed,
        0,
        0.toByte()
      )
    }

    @JvmStatic
    fun AnalyticsFooter(analytics: Aa.a_2, composer: Composer, changed: Int) {
      val composer = composer as Composer
      composer.startRestartGroup(545957755)
      // analytics is the only argument, so its field is 4 when changed and 2 otherwise.
      val dirty = changed or (if (composer.changed(analytics)) 4 else 2)
      if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // context is read from the composition and is part of the click handler's rebuild test
        // below.
        val context = composer.consume(b0_2.b) as Context
        val modifier = i0.p_2.a
        val shape = p0.m_2.a
        // The outermost node takes a background color and shape; shape is also used for the inner
        // background and the bottom box.
        val outerModifier = androidx.compose.foundation.a_2.a(
          modifier,
          C5.a_2.c(composer),
          shape
        )
        val arrangement = E.k_2.c
        val alignment = i0.c_2.m
        val scope = x_2.a(arrangement, alignment, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val applier = i0.a_2.c(composer, outerModifier)
        val factory = H0.j_2.b
        // First of three nested nodes: this outer one is closed by the last endNode in this
        // branch, the one at 427 by the second endNode of the pair after the texts, and the one at
        // 449 by the first endNode of that pair.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        val measurePolicy = H0.j_2.f
        W.c_2.p(composer, scope, measurePolicy)
        val setResolvedCompositionLocals = H0.j_2.e
        W.c_2.p(composer, localMap, setResolvedCompositionLocals)
        val setCompositeKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
          q4.v_2.z(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = H0.j_2.c
        W.c_2.p(composer, applier, setModifier)
        // The middle node's modifier uses a different color from the outer one, over the same
        // shape.
        val materialized = androidx.compose.foundation.a_2.a(
          modifier,
          C5.a_2.a(composer),
          shape
        )
        val scope2 = j0_2.a(
          E.k_2.a,
          i0.c_2.j,
          composer,
          0
        )
        val currentCompositeKeyHash2 = composer.compoundKeyHash
        val localMap2 = composer.currentCompositionLocalMap
        val applier2 = i0.a_2.c(composer, materialized)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, scope2, measurePolicy)
        W.c_2.p(composer, localMap2, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
          q4.v_2.z(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, setCompositeKeyHash)
        }
        W.c_2.p(composer, applier2, setModifier)
        // 16f and 24f are passed with modifier to build the innermost node's modifier.
        val padding = 16f
        val modifier2 = androidx.compose.foundation.layout.a_2.l(
          modifier,
          padding,
          24f
        )
        val scope3 = x_2.a(arrangement, alignment, composer, 0)
        val currentCompositeKeyHash3 = composer.compoundKeyHash
        val localMap3 = composer.currentCompositionLocalMap
        val applier3 = i0.a_2.c(composer, modifier2)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, scope3, measurePolicy)
        W.c_2.p(composer, localMap3, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
          q4.v_2.z(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        W.c_2.p(composer, applier3, setModifier)
        // Both texts below come from the same resource id and differ only in modifier and text
        // style; the first also gets an 8f bottom argument with the mask 7.
        val title = i.B(2132018413, composer)
        val end = i0.c_2.n
        l2_2.b(
          title,
          androidx.compose.foundation.layout.a_2.o(HorizontalAlignElement(end), 0.0f, 0.0f, 0.0f, 8f, 7),
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          e_2.m(composer),
          composer,
          0,
          0,
          65532
        )
        l2_2.b(
          i.B(2132018413, composer),
          HorizontalAlignElement(end),
          0L,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          e_2.i(composer),
          composer,
          0,
          0,
          65532
        )
        // These two endNode calls close the innermost and middle nodes, so the colored box and the
        // button after them belong to the outer node.
        composer.endNode()
        composer.endNode()
        // A box whose modifier takes padding 16f plus a background of another color with the
        // shared shape.
        E.c_2.b(
          composer,
          androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.d_2.d(modifier, padding),
            C5.a_2.k(composer),
            shape
          )
        )
        composer.startReplaceGroup(-1633490746)
        // The handler is rebuilt when analytics' field equals 4 or composer.changedInstance(context) is true.
        // Otherwise the stored one is reused.
        val changedInstance = ((dirty and 0xe) == 4) or composer.changedInstance(context)
        var rememberedValue = composer.rememberedValue()
        if (changedInstance || rememberedValue === W.l_2.a) {
          // The handler gets analytics, context and 0 as its third argument.
          rememberedValue = Ca.g_2(
            analytics,
            context,
            0
          )
          composer.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as Function0<Unit>
        composer.endReplaceGroup()
        // Resource id 2132018846, the plain modifier and the remembered handler go to the
        // button-like call, with 48 as its flags.
        q_2.c(
          2132018846,
          modifier,
          onClick,
          composer,
          48
        )
        composer.endNode()
      }
      val endRestartGroup = composer.endRestartGroup()
      if (endRestartGroup != null) {
        // Builds the restart object from changed, 1 and analytics.
        endRestartGroup.d = a0_2(changed, 1, analytics)
      }
    }

    /**
     * Three arguments, so fields occupy bits 1 to 9 and the mask is 0x93.
     */
    @JvmStatic
    fun WelcomeSections(
      modifier: androidx.compose.ui.Modifier,
      uiState: Y_2,
      clicks: I_2,
      composer: Composer,
      changed: Int
    ) {
      val composer = composer as Composer
      composer.startRestartGroup(-775267960)
      // Fields are read from dirty in later steps, so every field must be filled here before the
      // skip test.
      var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
      if ((changed and 0x30) == 0) {
        // Bit 0x40 chooses the comparison for uiState: composer.changed when it is clear,
        // changedInstance when it is set.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(uiState) else composer.changedInstance(uiState)) 32 else 16)
      }
      if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(clicks)) 256 else 128)
      }
      // 146 is 2 + 16 + 128: all three arguments unchanged and bit 0 clear.
      if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val measurePolicy = x_2.a(
          E.k_2.c,
          i0.c_2.m,
          composer,
          0
        )
        val currentCompositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = i0.a_2.c(composer, modifier)
        val factory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, measurePolicy, H0.j_2.f)
        W.c_2.p(composer, localMap, H0.j_2.e)
        val setCompositeKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
          q4.v_2.z(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        W.c_2.p(composer, materialized, H0.j_2.c)
        val earnTitle = i.B(2132018465, composer)
        val base = i0.p_2.a
        // The second argument tags the title with the label earnRegularIncomeTitle; the same
        // pattern marks the other headings below.
        SectionTitle(
          earnTitle,
          r6.a_2.f(base, "earnRegularIncomeTitle"),
          composer,
          0
        )
        val spacing = 16f
        // The last argument of this call is a group key, and no startReplaceGroup for the
        // endReplaceGroup two lines down appears in this method, so the call and that end must
        // stay together; the same holds at each later spacing call.
        A.l0_2.x(base, spacing, composer, 1734794005)
        val welcomeLoans = g_2.o(2131231279, 0, composer)
        composer.endReplaceGroup()
        val welcomeLoansTitle = i.B(2132018476, composer)
        val welcomeLoansDescription = i.B(2132018475, composer)
        composer.startReplaceGroup(-1633490746)
        // the remembered click handlers are recreated when clicks or uiState changed
        val clicksChanged = dirty and 0x380
        val stateChanged = dirty and 0x70
        // 256 is the value ORed in when composer.changed(clicks) was true, and 32 the one for uiState.
        // Either alone is enough to rebuild the handler.
        val invalidLoans = (clicksChanged == 256) or
          (stateChanged == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState)))
        var loansClick = composer.rememberedValue()
        val empty = W.l_2.a
        if (invalidLoans || loansClick === empty) {
          // The five handlers differ only in this last argument, 0 to 4, in the order the items
          // appear; reordering the items without changing the numbers changes which handler each
          // row gets.
          loansClick = A_2(clicks, uiState, 0)
          composer.updateRememberedValue(loansClick)
        }
        val onLoansClick = loansClick as Function0<Unit>
        composer.endReplaceGroup()
        // 24576 is 8192 + 16384, which sets bits 13 and 14 of WelcomeItem's changed flags;
        // WelcomeItem compares nothing for labelPrefix itself, so bit 13 from here is what lets it
        // skip.
        WelcomeItem(
          welcomeLoans,
          welcomeLoansTitle,
          welcomeLoansDescription,
          onLoansClick,
          "welcomeLoans",
          composer,
          24576
        )
        A.l0_2.x(base, spacing, composer, -1783608645)
        val welcomeGoBonds = g_2.o(2131230954, 0, composer)
        composer.endReplaceGroup()
        val welcomeGoBondsTitle = i.B(2132018468, composer)
        // uiState.b is passed in the format arguments of this description; uiState.g and uiState.e
        // play that role in the real-estate description and the cash-account title.
        val welcomeGoBondsDescription = i.C(2132018467, arrayOf<Any?>(uiState.b), composer)
        composer.startReplaceGroup(-1633490746)
        val invalidBonds = (clicksChanged == 256) or
          (stateChanged == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState)))
        var bondsClick = composer.rememberedValue()
        if (invalidBonds || bondsClick === empty) {
          bondsClick = A_2(clicks, uiState, 1)
          composer.updateRememberedValue(bondsClick)
        }
        val onBondsClick = bondsClick as Function0<Unit>
        composer.endReplaceGroup()
        WelcomeItem(
          welcomeGoBonds,
          welcomeGoBondsTitle,
          welcomeGoBondsDescription,
          onBondsClick,
          "welcomeBonds",
          composer,
          24576
        )
        A.l0_2.x(base, spacing, composer, 2073591231)
        val welcomeRealEstate = g_2.o(2131231324, 0, composer)
        composer.endReplaceGroup()
        val welcomeRealEstateTitle = i.B(2132018480, composer)
        val welcomeRealEstateDescription = i.C(2132018479, arrayOf<Any?>(uiState.g), composer)
        composer.startReplaceGroup(-1633490746)
        val invalidRealEstate = (clicksChanged == 256) or
          (stateChanged == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState)))
        var realEstateClick = composer.rememberedValue()
        if (invalidRealEstate || realEstateClick === empty) {
          realEstateClick = A_2(clicks, uiState, 2)
          composer.updateRememberedValue(realEstateClick)
        }
        val onRealEstateClick = realEstateClick as Function0<Unit>
        composer.endReplaceGroup()
        WelcomeItem(
          welcomeRealEstate,
          welcomeRealEstateTitle,
          welcomeRealEstateDescription,
          onRealEstateClick,
          "welcomeRealEstate",
          composer,
          24576
        )
        // 24f is handed, with base, to the call that yields the next title string, together with a
        // resource id.
        val sectionSpacing = 24f
        SectionTitle(
          com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            base,
            sectionSpacing,
            composer,
            2132018464,
            composer
          ),
          r6.a_2.f(base, "createFutureLabel"),
          composer,
          0
        )
        A.l0_2.x(base, spacing, composer, -1734078849)
        val welcomeEtfs = g_2.o(2131230996, 0, composer)
        composer.endReplaceGroup()
        val welcomeEtfsTitle = i.B(2132018472, composer)
        val welcomeEtfsDescription = i.B(2132018471, composer)
        composer.startReplaceGroup(-1633490746)
        val invalidEtfs = (clicksChanged == 256) or
          (stateChanged == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState)))
        var etfsClick = composer.rememberedValue()
        if (invalidEtfs || etfsClick === empty) {
          etfsClick = A_2(clicks, uiState, 3)
          composer.updateRememberedValue(etfsClick)
        }
        val onEtfsClick = etfsClick as Function0<Unit>
        composer.endReplaceGroup()
        WelcomeItem(
          welcomeEtfs,
          welcomeEtfsTitle,
          welcomeEtfsDescription,
          onEtfsClick,
          "welcomeEtfs",
          composer,
          24576
        )
        SectionTitle(
          com.google.android.gms.internal.mlkit_vision_common.a_2.l(
            base,
            sectionSpacing,
            composer,
            2132018466,
            composer
          ),
          r6.a_2.f(base, "saveSmarterTitle"),
          composer,
          0
        )
        A.l0_2.x(base, spacing, composer, 8490147)
        val welcomeMelviTo = g_2.o(2131231338, 0, composer)
        composer.endReplaceGroup()
        val welcomeCashAccountTitle = i.C(2132018484, arrayOf<Any?>(uiState.e), composer)
        val welcomeCashAccountDescription = i.B(2132018483, composer)
        composer.startReplaceGroup(-1633490746)
        // Same test as the four before, with its operands in the other order; the result does not
        // change.
        val invalidMelviTo = (stateChanged == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(uiState))) or
          (clicksChanged == 256)
        var melviToClick = composer.rememberedValue()
        if (invalidMelviTo || melviToClick === empty) {
          melviToClick = A_2(clicks, uiState, 4)
          composer.updateRememberedValue(melviToClick)
        }
        val onMelviToClick = melviToClick as Function0<Unit>
        composer.endReplaceGroup()
        WelcomeItem(
          welcomeMelviTo,
          welcomeCashAccountTitle,
          welcomeCashAccountDescription,
          onMelviToClick,
          "welcomeMelviTo",
          composer,
          24576
        )
        // Closes the column node opened near the top of the non-skipped branch; every item and
        // title above sits inside it.
        composer.endNode()
      }
      val endRestartGroup = composer.endRestartGroup() ?: return
      // The object stored here gets the three arguments, changed and 15.
      endRestartGroup.d = Ca.j_2(
        modifier,
        uiState,
        clicks,
        changed,
        15
      )
    }

    /**
     * labelPrefix is used only to build the text labels of the image, title and subtitle.
     */
    @JvmStatic
    fun WelcomeItem(
      image: androidx.compose.ui.graphics.painter.Painter,
      title: String,
      description: String,
      click: Function0<Unit>,
      labelPrefix: String,
      composer: Composer,
      changed: Int
    ) {
      val composer = composer as Composer
      composer.startRestartGroup(1396152728)
      // Fields: image 4 or 2, title 32 or 16, description 256 or 128, click 2048 or 1024.
      // labelPrefix's field, bits 13 to 15, comes only from changed.
      val dirty = changed or (if (composer.changedInstance(image)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(description)) 256 else 128) or (if (composer.changedInstance(click)) 2048 else 1024)
      // 0x2493 keeps bits 0, 1, 4, 7, 10 and 13; 9362 needs all of them but bit 0. With
      // WelcomeSections' 24576 and nothing changed, dirty and 0x2493 = 8192 + 2 + 16 + 128 + 1024
      // = 9362, so the call can skip; with changed = 0, bit 13 stays clear and it never skips.
      if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val base = i0.p_2.a
        val fillWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
        val padding = 16f
        // Width fill 1.0f, a shape built from 16f and a background color make up the card before
        // the click handler is added.
        val modifier = androidx.compose.foundation.a_2.a(
          i.p(fillWidth, L.f_2.b(padding)),
          C5.c_2.g.a(composer),
          p0.m_2.a
        )
        composer.startReplaceGroup(5004770)
        // 0x1c00 is click's field; only 2048 (changed) rebuilds the handler, since title and
        // description do not appear in it.
        val clickChanged = (dirty and 0x1c00) == 2048
        var rememberedValue = composer.rememberedValue()
        if (clickChanged || rememberedValue === W.l_2.a) {
          rememberedValue = A5.u_2(16, click)
          composer.updateRememberedValue(rememberedValue)
        }
        val onClick = rememberedValue as Function0<Unit>
        composer.endReplaceGroup()
        // The handler goes in as the third argument, with null and 7 around it; the row's padding
        // is added after this call.
        val clickableModifier = androidx.compose.foundation.c_2.c(
          modifier,
          null,
          onClick,
          7
        )
        val iconSize = 24f
        // The row gets padding arguments 16f and 24f; 24f is then reused as the size of both
        // icons.
        val rowModifier = androidx.compose.foundation.layout.a_2.l(
          clickableModifier,
          padding,
          iconSize
        )
        val arrangement = E.k_2.a
        val centerVertically = i0.c_2.j
        val rowPolicy = j0_2.a(arrangement, centerVertically, composer, 0)
        val rowKeyHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = i0.a_2.c(composer, rowModifier)
        val factory = H0.j_2.b
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = H0.j_2.f
        W.c_2.p(composer, rowPolicy, setMeasurePolicy)
        val setResolvedCompositionLocals = H0.j_2.e
        W.c_2.p(composer, rowLocals, setResolvedCompositionLocals)
        val setCompositeKeyHash = H0.j_2.i_2
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
          q4.v_2.z(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = H0.j_2.c
        W.c_2.p(composer, rowMaterialized, setModifier)
        val smallSpacing = 8f
        // For labelPrefix welcomeLoans the image label is imgwelcomeLoans, and below the texts get
        // welcomeLoansLabel and welcomeLoansSubtitle.
        val imageModifier = r6.a_2.f(
          androidx.compose.foundation.layout.d_2.h(
            androidx.compose.foundation.layout.a_2.k(base, smallSpacing),
            iconSize
          ),
          "img" + labelPrefix
        )
        val tint = C5.a_2.j(composer)
        // The image's content description is the empty string; (dirty and 0xe) passes image's
        // field through and 0x30 marks the description argument as settled.
        p_2.b(
          image,
          "",
          imageModifier,
          null,
          null,
          0.0f,
          p0.k_2(tint, 5),
          composer,
          (dirty and 0xe) or 0x30,
          56
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(base, padding))
        // With the constant 1.0f this test is false, so the message call never runs.
        if (!(1.0f > 0.0)) {
          F.a_2.a("invalid weight; must be greater than zero")
        }
        // coerceAtMost leaves 1.0f unchanged; this weighted column sits between the image block
        // and the arrow.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy = x_2.a(E.k_2.c, i0.c_2.m, composer, 0)
        val columnKeyHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = i0.a_2.c(composer, weightElement)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        W.c_2.p(composer, columnPolicy, setMeasurePolicy)
        W.c_2.p(composer, columnLocals, setResolvedCompositionLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
          q4.v_2.z(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        W.c_2.p(composer, columnMaterialized, setModifier)
        val labelModifier = r6.a_2.f(base, labelPrefix + "Label")
        val titleColor = C5.a_2.l(composer)
        val titleStyle = e_2.n(composer)
        // dirty shr 3 and 0xe moves title's field into slot 0 (16 becomes 2, 32 becomes 4);
        // 0x30000 is ORed in beside it.
        l2_2.b(
          title,
          labelModifier,
          titleColor,
          0L,
          W0.k_2.g,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          titleStyle,
          composer,
          dirty shr 3 and 0xe or 0x30000,
          0,
          65496
        )
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(base, smallSpacing))
        // dirty shr 6 and 0xe does the same for description: 128 becomes 2 and 256 becomes 4.
        l2_2.b(
          description,
          r6.a_2.f(base, labelPrefix + "Subtitle"),
          C5.a_2.n(composer),
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          e_2.j(composer),
          composer,
          dirty shr 6 and 0xe,
          0,
          65528
        )
        // Closes the text column; the spacer and arrow after it are children of the row.
        composer.endNode()
        E.c_2.b(composer, androidx.compose.foundation.layout.d_2.h(base, padding))
        // The arrow's modifier is a vertical-alignment element sized 24f, with no padding or
        // weight.
        val arrowModifier = androidx.compose.foundation.layout.d_2.h(
          VerticalAlignElement(centerVertically),
          iconSize
        )
        composer.startReplaceGroup(1045222225)
        val arrowIcon = g_2.o(2131230944, 0, composer)
        composer.endReplaceGroup()
        S_2.a(
          arrowIcon,
          null,
          arrowModifier,
          C5.a_2.j(composer),
          composer,
          48,
          0
        )
        // Closes the row node, the last node this function opens.
        composer.endNode()
      }
      val endRestartGroup = composer.endRestartGroup() ?: return
      // The restart object gets all five arguments, changed and 10.
      endRestartGroup.d = D4.h_2(
        image,
        title,
        description,
        click,
        labelPrefix,
        changed,
        10
      )
    }

    /**
     * Unlike WelcomeItem, both of its fields are filled here, so it can skip even when the caller
     * passes 0.
     */
    @JvmStatic
    fun SectionTitle(text: String, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
      val composer = composer as Composer
      composer.startRestartGroup(630096727)
      // text takes 4 or 2 and modifier 32 or 16, so 18 means both unchanged.
      val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
      if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // This color and the style's color are read by the same call, once outside and once inside
        // the replace group.
        val color = C5.a_2.l(composer)
        composer.startReplaceGroup(-1359207782)
        // 20 and 28 are the values given to the text style as font size and line height.
        val fontSize = a.a_2.p(20)
        val fontWeight = W0.k_2.f
        val styleColor = C5.a_2.l(composer)
        val lineHeight = a.a_2.p(28)
        val textStyle = S0.L_2(styleColor, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
        composer.endReplaceGroup()
        // dirty and 0x7e hands both argument fields, bits 1 to 6, straight to the text call, since
        // text and modifier keep their places as its first two arguments.
        l2_2.b(
          text,
          modifier,
          color,
          0L,
          null,
          0L,
          null,
          0L,
          0,
          false,
          0,
          0,
          textStyle,
          composer,
          dirty and 0x7e,
          0,
          65528
        )
      }
      val endRestartGroup = composer.endRestartGroup() ?: return
      endRestartGroup.d = Ba.a_2(
        text,
        modifier,
        changed,
        2
      )
    }

    /**
     * Eight arguments, so dirty uses fields up to bit 24.
     */
    @JvmStatic
    fun OverdueCaseDialog(
      state: com.pritatec.problem.payments.overdue.ui.cases.d_2,
      onClick: Function0<Unit>,
      title: io.reactivex.rxjava3.subjects.PublishSubject<Any?>,
      analytics: Aa.a_2,
      actionsTitle: String,
      onActionClick: Function1<*, Unit>,
      description: String,
      message: io.reactivex.rxjava3.subjects.PublishSubject<Any?>,
      composer: Composer,
      changed: Int
    ) {
      val composer = composer as Composer
      composer.startRestartGroup(-1280441764)
      // The values double per field: the eighth argument, message, sets 4194304 (2 shl 21) when
      // unchanged and 8388608 (4 shl 21) when changed.
      val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16) or
        (if (composer.changedInstance(title)) 256 else 128) or (if (composer.changed(analytics)) 2048 else 1024) or
        (if (composer.changed(actionsTitle)) 16384 else 8192) or (if (composer.changedInstance(onActionClick)) 131072 else 65536) or
        (if (composer.changed(description)) 1048576 else 524288) or (if (composer.changedInstance(message)) 8388608 else 4194304)
      // 0x492493 is 4793491: bit 0 plus the lowest bit of each of the eight 3-bit argument fields.
      // 4793490 is the same value without bit 0. The else branch is passed over only when every
      // field holds the lower value ORed in above (2, 16, 128, 1024, 8192, 65536, 524288,
      // 4194304), bit 0 is clear and composer.skipping is true.
      if ((dirty and 0x492493) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        // The content object takes the arguments in a different order from the parameter list:
        // actionsTitle, description, onClick, state, message, title, analytics, onActionClick.
        // actionsTitle and description are both String and title and message share a type, so
        // swapping either pair still compiles.
        f_2.g(
          false,
          e0.q_2.e(
            -181962125,
            composer,
            com.pritatec.problem.payments.overdue.ui.cases.n_2(
              actionsTitle,
              description,
              onClick,
              state,
              message,
              title,
              analytics,
              onActionClick
            )
          ),
          composer,
          48
        )
      }
      val endRestartGroup = composer.endRestartGroup() ?: return
      // The restart object gets the arguments in parameter order, then changed.
      endRestartGroup.d = Ua.e_2(
        state,
        onClick,
        title,
        analytics,
        actionsTitle,
        onActionClick,
        description,
        message,
        changed
      )
    }

    /**
     * Capabilities are added first, then transports, and the built request is returned wrapped in
     * X2.d_2.
     */
    @JvmStatic
    fun buildNetworkRequest(
      capabilities: IntArray,
      transports: IntArray
    ): X2.d_2 {
      val builder = NetworkRequest.Builder()
      // Capabilities go in one at a time in array order, so a rejected value skips only itself and
      // the rest are still added; an empty array adds none.
      for (capability in capabilities) {
        try {
          builder.addCapability(capability)
        } catch (exception: IllegalArgumentException) {
          // unsupported capabilities are skipped, logged only at warning level or below
          val logger = N2.z_2.d()
          val tag = X2.d_2.b
          // For capability 99 the message reads Ignoring adding capability '99', and the exception
          // is passed to Log.w as well.
          val message = "Ignoring adding capability '" + capability + "'"
          if (logger.a <= 5) {
            Log.w(tag, message, exception)
          }
        }
      }
      // Transport types have no try block, so an IllegalArgumentException here leaves the function
      // without a request.
      for (transport in transports) {
        builder.addTransportType(transport)
      }
      // build is reached only after every capability and transport was handled.
      val networkRequest = builder.build()
      return X2.d_2(networkRequest)
    }

}

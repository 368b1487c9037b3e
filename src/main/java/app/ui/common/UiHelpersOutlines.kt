/*
 * Builds the rows of an account's deposit details with Compose and holds a few unrelated helpers:
 * shape scaling, a lookup with a defaulted name, an ordinal-to-Int mapping, a remembered
 * interaction state and a recursive path walk. DepositAccountDetails composes one DepositDetailRow
 * per account field. Each row composes BasePopup for its label and ClickableLinkText for its
 * value, then adds a copy icon; the value text and the icon both end in the row's copy callback.
 * Every composable follows the same protocol on the shared Composer: open a restart group, gather
 * per-parameter change bits, skip when nothing changed, close nodes in the order they were opened,
 * and register a restart block through the updateBlock setter.
 */
package app.ui.common

// Moved aside from UiHelpers.kt, and not in the build: copies of library internals that nothing calls
// (Shapes, a preference-like entry source, the okio file walk, the enum switch table of an
// older NumberFormatType, whose names R8 renamed and no served library gives), and the compiled
// deposit-account rows of the manual deposit screen, which need Compose 1.8 (PointerInputEventHandler)
// and the shrunk lambda holders of com.pritatec.money.ui.deposit.manual, which the tree does not hold.


import h5.e_2
import h5.g_2
import h5.i
import h5.p_2
import Af.Q0_2
import B0.J_2
import E.j0_2
import E.x_2
import S0.L_2
import T.h1_2
import T.l2_2
import W.K_2
import androidx.compose.runtime.MutableState
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import layout.LayoutElements.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.ViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.util.concurrent.ListenableFuture
import app.ui.common.AnyObservable
import Te.x
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.Path
import androidx.compose.runtime.Composer
import androidx.databinding.d

object UiHelpersOutlines {
    /**
     * Scales the first three components of the shape by scale and copies the last two unchanged,
     * so scale 2 doubles only those three.
     */
    @JvmStatic
    fun scaleShape(shape: Sc.a_2, scale: Float): Sc.b_2 {
      return Sc.b_2(
        shape.a() * scale,
        shape.b() * scale,
        shape.i() * scale,
        shape.g(),
        shape.f()
      )
    }

    /**
     * When bit 0 of defaults is set, an empty string replaces name; otherwise name!! throws
     * NullPointerException on a null name.
     */
    @JvmStatic
    fun getWithDefaultName(source: P6.d_2, name: String?, defaults: Int): df.d_2 {
      return source.b(if ((defaults and 1) != 0) "" else name!!, "")
    }

    @JvmStatic
    fun getDefaultEntry(source: P6.d_2): df.d_2 {
      return source.c(k5.a_2("", ""))
    }

    /**
     * The status ordinal is looked up in the switch-mapping array, and cases 1 to 4 each give a
     * fixed Int; any other mapped value throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun toStringRes(status: M5.f_2): Int {
      return when (M5.d_2.`$EnumSwitchMapping$0`[status.ordinal]) {
        1 -> 2132017654
        2 -> 2132017652
        3 -> 2132017653
        4 -> 2132017655
        else -> throw NoWhenBranchMatchedException()
      }
    }

}

/**
 * Lays out six detail rows for depositAccount, from fields b through g. Only the first row shows
 * the tag and has a description; all rows share showCopyToast.
 */
fun DepositAccountDetails(
        depositAccount: com.pritatec.money.ui.deposit.manual.a_2,
        showCopyToast: Function1<String, Unit>,
        composer: Composer,
        changed: Int
) {
  val impl = composer as Composer
  impl.startRestartGroup(-871020299)
  // Packs three bits per parameter, starting at bit 1: 4 means changed, 2 means same. Bit 0 is a
  // forced-recompose flag that comes in through changed.
  var dirty = (if (impl.changed(depositAccount)) 4 else 2) or changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changedInstance(showCopyToast)) 32 else 16)
  }
  // 0x13 checks the force bit and the "same" bit of both parameters. Example: changed 0 with both
  // arguments unchanged gives 2 or 16 = 18, so the body is skipped while the composer is skipping.
  if ((dirty and 0x13) == 18 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    val firstLabel = i.B(2132017617, impl)
    val firstValue = depositAccount.b
    val firstDescription = i.B(2132017618, impl)
    // Shifts the callback's bits (0x70) up twelve places into slot 5 (0x70000), the onCopyClick
    // slot of DepositDetailRow, so rows can skip when only the account changes.
    val callbackFlags = (dirty shl 12) and 0x70000
    // 0xc00 marks the literal true for showEmailIcon as static. Defaults 1 marks only the modifier
    // as defaulted, because this row passes its own description.
    DepositDetailRow(null, firstLabel, firstValue, true, firstDescription, showCopyToast, impl, callbackFlags or 0xc00, 1)
    i.b(0.0f, 0L, 0L, 0.0f, 0.0f, impl, 0, 31)
    // Defaults 25 (bits 0, 3 and 4) default the modifier, the tag flag and the description, so
    // these rows get no tag and no description.
    DepositDetailRow(null, i.B(2132017615, impl), depositAccount.c, false, null, showCopyToast, impl, callbackFlags, 25)
    i.b(0.0f, 0L, 0L, 0.0f, 0.0f, impl, 0, 31)
    DepositDetailRow(null, i.B(2132017608, impl), depositAccount.d, false, null, showCopyToast, impl, callbackFlags, 25)
    i.b(0.0f, 0L, 0L, 0.0f, 0.0f, impl, 0, 31)
    DepositDetailRow(null, i.B(2132017611, impl), depositAccount.e, false, null, showCopyToast, impl, callbackFlags, 25)
    i.b(0.0f, 0L, 0L, 0.0f, 0.0f, impl, 0, 31)
    DepositDetailRow(null, i.B(2132017621, impl), depositAccount.f, false, null, showCopyToast, impl, callbackFlags, 25)
    i.b(0.0f, 0L, 0L, 0.0f, 0.0f, impl, 0, 31)
    DepositDetailRow(null, i.B(2132017609, impl), depositAccount.g, false, null, showCopyToast, impl, callbackFlags, 25)
  }
  // endRestartGroup returns null when there is no scope to update, and ?. then skips the
  // registration. Otherwise the block built from the same arguments is stored through the d
  // setter, which ignores null.
  impl.endRestartGroup()?.d = Q7.f_2(depositAccount, changed, 4, showCopyToast)
}

/**
 * One row that puts a label and tappable value column beside a fixed-width copy icon. Tapping the
 * value or the icon goes through cached handlers that capture value and onCopyClick.
 */
fun DepositDetailRow(
        modifier: i0.p_2?,
        label: String,
        value: String,
        showEmailIcon: Boolean,
        description: String?,
        onCopyClick: Function1<String, Unit>,
        composer: Composer,
        changed: Int,
        defaults: Int
) {
  var showTag = showEmailIcon
  val impl = composer as Composer
  impl.startRestartGroup(2111698542)
  // Or-ing 6 marks slot 0 (the modifier) as static, so its equality is never asked of the
  // composer.
  var dirty = changed or 6
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(label)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (impl.changed(value)) 256 else 128)
  }
  // A defaulted parameter is marked static (0xc00, 0x6000) rather than compared. Its default value
  // is applied only when the body runs.
  val tagDefault = defaults and 8
  if (tagDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (impl.changed(showTag)) 2048 else 1024)
  }
  val descriptionDefault = defaults and 0x10
  var shownDescription = description
  if (descriptionDefault != 0) {
    dirty = dirty or 0x6000
  } else if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (impl.changed(description)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (impl.changedInstance(onCopyClick)) 131072 else 65536)
  }
  // Skipping needs the "same" bit of all six slots (mask 0x12493, value 74898) and a clear force
  // bit; any changed or uncertain slot recomposes.
  val rowModifier: i0.p_2?
  if ((0x12493 and dirty) == 74898 && impl.skipping) {
    impl.skipToGroupEnd()
    // When skipped, the caller's modifier goes on to the restart block; the composed branch always
    // lays out with base.
    rowModifier = modifier
  } else {
    val base = i0.p_2.a
    rowModifier = base
    if (tagDefault != 0) {
      showTag = false
    }
    shownDescription = if (descriptionDefault != 0) null else shownDescription
    // The interaction source is created once, when the slot still holds emptyMarker. It is reused
    // on later compositions and shared by the value text and the pressable column.
    impl.startReplaceGroup(1849434622)
    val cachedSource = impl.rememberedValue()
    val emptyMarker = W.l_2.a
    val interactionSource = (if (cachedSource == emptyMarker) y.t_2.c(impl) else cachedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
    impl.endReplaceGroup()
    val fillWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0f)
    val padding = 16f
    val padded = androidx.compose.foundation.layout.a_2.m(fillWidth, 0.0f, padding, 1)
    val rowPolicy = j0_2.a(E.k_2.a, i0.c_2.j, impl, 0)
    val rowHash = impl.compoundKeyHash
    val rowLocals = impl.currentCompositionLocalMap
    val rowContent = i0.a_2.c(impl, padded)
    val constructor = H0.j_2.b
    // Opening a node is always followed by setting its measure policy, locals, key hash and
    // modifier, in that order. The hash is rewritten only on insert or when the stored one
    // differs.
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(constructor)
    } else {
      impl.useNode()
    }
    val setMeasurePolicy = H0.j_2.f
    W.c_2.p(impl, rowPolicy, setMeasurePolicy)
    val setLocals = H0.j_2.e
    W.c_2.p(impl, rowLocals, setLocals)
    val setHash = H0.j_2.i_2
    if (impl.inserting || impl.rememberedValue() != rowHash) {
      q4.v_2.z(rowHash, impl, rowHash, setHash)
    }
    val setModifier = H0.j_2.c
    W.c_2.p(impl, rowContent, setModifier)
    if (!(1.0f > 0.0)) {
      F.a_2.a("invalid weight; must be greater than zero")
    }
    // Weight 1 with fill true makes the column take all width the icon box leaves.
    val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    impl.startReplaceGroup(-1746271574)
    // 131072 and 256 are the "changed" codes of onCopyClick and value. Each cached handler below
    // is rebuilt only when either one differs, or on first composition.
    val callbackFlags = 0x70000 and dirty
    val valueFlags = dirty and 0x380
    val handlerChanged = callbackFlags == 131072 || valueFlags == 256
    var cachedHandler = impl.rememberedValue()
    if (handlerChanged || cachedHandler == emptyMarker) {
      cachedHandler = com.pritatec.money.ui.deposit.manual.d_2(interactionSource, onCopyClick, value)
      impl.updateRememberedValue(cachedHandler)
    }
    val handler = cachedHandler as PointerInputEventHandler
    impl.endReplaceGroup()
    // The column's modifier combines the weight element with the value-keyed pointer handler, so
    // presses anywhere in the column reach that handler.
    val pressableValue = J_2.a(element, value, handler)
    val columnPolicy = x_2.a(E.k_2.c, i0.c_2.m, impl, 0)
    val columnHash = impl.compoundKeyHash
    val columnLocals = impl.currentCompositionLocalMap
    val columnContent = i0.a_2.c(impl, pressableValue)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(constructor)
    } else {
      impl.useNode()
    }
    W.c_2.p(impl, columnPolicy, setMeasurePolicy)
    W.c_2.p(impl, columnLocals, setLocals)
    if (impl.inserting || impl.rememberedValue() != columnHash) {
      q4.v_2.z(columnHash, impl, columnHash, setHash)
    }
    W.c_2.p(impl, columnContent, setModifier)
    val valueShifted = dirty shr 6
    // Moves label bits (slot 1) down to slot 0 and showTag bits (slot 3) to slot 1, matching the
    // parameter order of BasePopup.
    BasePopup(label, showTag, impl, ((dirty shr 3) and 0xe) or (valueShifted and 0x70))
    E.c_2.b(impl, androidx.compose.foundation.layout.d_2.d(base, 6f))
    impl.startReplaceGroup(-1633490746)
    val textClickChanged = callbackFlags == 131072 || valueFlags == 256
    var cachedTextClick = impl.rememberedValue()
    if (textClickChanged || cachedTextClick == emptyMarker) {
      cachedTextClick = com.pritatec.money.ui.deposit.manual.b_2(value, 0, onCopyClick)
      impl.updateRememberedValue(cachedTextClick)
    }
    @Suppress("UNCHECKED_CAST")
    val onTextClick = cachedTextClick as Function0<Unit>
    impl.endReplaceGroup()
    // Value bits go from slot 2 to slot 0. 0x30 marks the remembered interaction source as static.
    ClickableLinkText(value, interactionSource, onTextClick, impl, (valueShifted and 0xe) or 0x30)
    impl.startReplaceGroup(1785269328)
    // The description adds a 16-unit spacer and a smaller text style, 14 size and 18 line height
    // against 16 and 24 for the value. A null description leaves both out.
    if (shownDescription != null) {
      E.c_2.b(impl, androidx.compose.foundation.layout.d_2.d(base, padding))
      impl.startReplaceGroup(-1514052294)
      val fontSize = a.a_2.p(14)
      val fontWeight = W0.k_2.e
      val color = C5.a_2.l(impl)
      val lineHeight = a.a_2.p(18)
      val descriptionStyle = L_2(color, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
      impl.endReplaceGroup()
      l2_2.b(shownDescription, null, C5.a_2.n(impl), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, impl, 0, 0, 65530)
    }
    impl.endReplaceGroup()
    // Closes the column, so the box below becomes the row's second child.
    impl.endNode()
    val boxModifier = androidx.compose.foundation.layout.d_2.l(base, 56f)
    val boxPolicy = E.q_2.d(i0.c_2.c, false)
    val boxHash = impl.compoundKeyHash
    val boxLocals = impl.currentCompositionLocalMap
    val boxContent = i0.a_2.c(impl, boxModifier)
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(constructor)
    } else {
      impl.useNode()
    }
    W.c_2.p(impl, boxPolicy, setMeasurePolicy)
    W.c_2.p(impl, boxLocals, setLocals)
    if (impl.inserting || impl.rememberedValue() != boxHash) {
      q4.v_2.z(boxHash, impl, boxHash, setHash)
    }
    W.c_2.p(impl, boxContent, setModifier)
    impl.startReplaceGroup(1314251423)
    val copyIcon = g_2.o(2131230991, 0, impl)
    impl.endReplaceGroup()
    val copyDescription = i.B(2132018990, impl)
    val iconSize = 24f
    val iconModifier = androidx.compose.foundation.layout.d_2.h(base, iconSize)
    // The icon gets its own remembered interaction source, so its press indication is independent
    // of the value text.
    impl.startReplaceGroup(1849434622)
    val cachedIconSource = impl.rememberedValue()
    val iconInteractionSource = (if (cachedIconSource == emptyMarker) y.t_2.c(impl) else cachedIconSource) as androidx.compose.foundation.interaction.MutableInteractionSource
    impl.endReplaceGroup()
    val indication = h1_2.b(iconSize, 4, 0L, false)
    impl.startReplaceGroup(-1633490746)
    val iconClickChanged = callbackFlags == 131072 || valueFlags == 256
    var cachedIconClick = impl.rememberedValue()
    // Same rebuild rule as the text handler; the second argument, 1 instead of 0, is the only
    // difference between the two cached objects.
    if (iconClickChanged || cachedIconClick == emptyMarker) {
      cachedIconClick = com.pritatec.money.ui.deposit.manual.b_2(value, 1, onCopyClick)
      impl.updateRememberedValue(cachedIconClick)
    }
    @Suppress("UNCHECKED_CAST")
    val onIconClick = cachedIconClick as Function0<Unit>
    impl.endReplaceGroup()
    val clickableIcon = androidx.compose.foundation.c_2.b(iconModifier, iconInteractionSource, indication, false, null, onIconClick, 28)
    val contentScale = F0.j_2.b
    val tint = A.l0_2.g(impl, 555936346, 4279463912L, false)
    p_2.b(copyIcon, copyDescription, clickableIcon, null, contentScale, 0.0f, p0.k_2(tint, 5), impl, 24576, 40)
    impl.endNode()
    // Closes the row opened before the column; every startReusableNode here has a matching
    // endNode.
    impl.endNode()
  }
  // The restart block receives the resolved tag and description, so a restart after defaulting
  // keeps those resolved values.
  impl.endRestartGroup()?.d = A5.a_2(rowModifier, label, value, showTag, shownDescription, onCopyClick, changed, defaults)
}

/**
 * A row with the message text and, when showTime is true, an 8-unit spacer followed by padded tag
 * text on a background.
 */
fun BasePopup(
        message: String,
        showTime: Boolean,
        composer: Composer,
        changed: Int
) {
  val impl = composer as Composer
  impl.startRestartGroup(-301564188)
  // Message bits are computed only when the caller left slot 0 uncertain (changed and 6 == 0);
  // otherwise the caller's bits stand.
  var dirty = if ((changed and 6) == 0) {
    changed or (if (impl.changed(message)) 4 else 2)
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(showTime)) 32 else 16)
  }
  if ((dirty and 0x13) == 18 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    val verticalAlignment = i0.c_2.k
    val arrangement = E.k_2.a
    val base = i0.p_2.a
    val rowPolicy = j0_2.a(arrangement, verticalAlignment, impl, 54)
    val rowHash = impl.compoundKeyHash
    val rowLocals = impl.currentCompositionLocalMap
    val rowContent = i0.a_2.c(impl, base)
    val constructor = H0.j_2.b
    impl.startReusableNode()
    if (impl.inserting) {
      impl.createNode(constructor)
    } else {
      impl.useNode()
    }
    W.c_2.p(impl, rowPolicy, H0.j_2.f)
    W.c_2.p(impl, rowLocals, H0.j_2.e)
    val setHash = H0.j_2.i_2
    if (impl.inserting || impl.rememberedValue() != rowHash) {
      q4.v_2.z(rowHash, impl, rowHash, setHash)
    }
    W.c_2.p(impl, rowContent, H0.j_2.c)
    val labelStyle = e_2.j(impl)
    l2_2.b(message, null, C5.a_2.n(impl), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, impl, dirty and 0xe, 0, 65530)
    // The replace group gives the conditional tag its own group, so toggling showTime does not
    // shift the slots of what follows.
    impl.startReplaceGroup(275943559)
    if (showTime) {
      val spacing = 8f
      E.c_2.b(impl, androidx.compose.foundation.layout.d_2.l(base, spacing))
      val tagText = i.B(2132017619, impl)
      val tagModifier = androidx.compose.foundation.layout.a_2.l(
        androidx.compose.foundation.a_2.a(i.p(base, L.f_2.b(spacing)), C5.c_2.c.a(impl), p0.m_2.a),
        spacing,
        3
      )
      val tagStyle = e_2.j(impl)
      l2_2.b(tagText, tagModifier, C5.c_2.l.a(impl), 0L, null, 0L, null, 0L, 0, false, 0, 0, tagStyle, impl, 0, 0, 65528)
    }
    impl.endReplaceGroup()
    impl.endNode()
  }
  impl.endRestartGroup()?.d = com.pritatec.money.ui.deposit.manual.c_2(message, showTime, changed)
}

/**
 * The value text, clickable through the caller's interaction source, which runs onTextClick.
 */
fun ClickableLinkText(
        value: String,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        onTextClick: Function0<Unit>,
        composer: Composer,
        changed: Int
) {
  val impl = composer as Composer
  impl.startRestartGroup(401699348)
  var dirty = if ((changed and 6) == 0) {
    (if (impl.changed(value)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (impl.changed(interactionSource)) 32 else 16)
  }
  // The callback is compared by instance (changedInstance), unlike the two values, which use
  // changed.
  val allDirty = if ((changed and 0x180) == 0) dirty or (if (impl.changedInstance(onTextClick)) 256 else 128) else dirty
  // 0x93 covers the force bit and the "same" bits of the three slots; 146 means all three are the
  // same.
  if ((allDirty and 0x93) == 146 && impl.skipping) {
    impl.skipToGroupEnd()
  } else {
    impl.startReplaceGroup(554221498)
    val fontSize = a.a_2.p(16)
    val fontWeight = W0.k_2.f
    val styleColor = C5.a_2.l(impl)
    val lineHeight = a.a_2.p(24)
    val textStyle = L_2(styleColor, fontSize, fontWeight, 0L, 0, lineHeight, 16646104)
    impl.endReplaceGroup()
    val textColor = C5.a_2.l(impl)
    l2_2.b(
      value,
      androidx.compose.foundation.c_2.b(i0.p_2.a, interactionSource, h1_2.b(0.0f, 7, 0L, false), false, null, onTextClick, 28),
      textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, impl, allDirty and 0xe, 0, 65528
    )
  }
  impl.endRestartGroup()?.d = Ca.j_2(value, interactionSource, onTextClick, changed)
}

/**
 * Returns a remembered state created from false, and hands interactionSource with a cached object
 * to K_2.d.
 */
fun rememberInteractionState(interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource, composer: Composer, changed: Int): MutableState {
  val impl = composer as Composer
  var cachedState = impl.rememberedValue()
  val emptyMarker = W.l_2.a
  if (cachedState == emptyMarker) {
    cachedState = W.c_2.j(false)
    impl.updateRememberedValue(cachedState)
  }
  val state = cachedState as MutableState
  // Bits 0xe xor 6 above 4 only for uncertain (0), so only then is the composer asked; 4 (changed)
  // forces a rebuild. Example: changed 2 (same) gives 4 xor 6 = 2, so there is no check and no
  // rebuild.
  val sourceChanged = (((changed and 0xe) xor 6) > 4 && impl.changed(interactionSource)) || (changed and 6) == 4
  var cachedEffect = impl.rememberedValue()
  if (sourceChanged || cachedEffect == emptyMarker) {
    cachedEffect = C.h_2(interactionSource, state, null)
    impl.updateRememberedValue(cachedEffect)
  }
  @Suppress("UNCHECKED_CAST")
  K_2.d(impl, interactionSource, cachedEffect as Function2<Any?, Any?, Any?>)
  return state
}

/**
 * Walks path depth-first, yielding each path before its children, or after them when postorder is
 * true. stack holds the directories being walked.
 */
suspend fun SequenceScope<Path>.collectRecursively(
        fileSystem: og.p_2,
        stack: ArrayDeque<Path>,
        path: Path,
        followSymlinks: Boolean,
        postorder: Boolean
) {
  if (!postorder) {
    yield(path)
  }
  // A path that lists as null counts as having no children, so it is yielded without descending.
  val children = fileSystem.listOrNull(path) ?: emptyList()
  if (children.isNotEmpty()) {
    var current = path
    var symlinkCount = 0
    // Follows symlinks until a non-link is reached, then descends into the children.
    while (true) {
      // A link that resolves back into a directory already on the stack would loop forever, so the
      // walk throws IOException instead.
      if (followSymlinks && stack.contains(current)) {
        throw IOException(n1.d_2.j(path, "symlink cycle at "))
      }
      val target = fileSystem.metadata(current).c
      // A link target is resolved against the parent of current; !! throws when current has no
      // parent.
      val resolved = if (target == null) {
        null
      } else {
        val parent = current.b()!!
        pg.f_2.b(parent, target, false)
      }
      if (resolved == null) {
        // Not following links, a path reached through at least one link is yielded but not
        // descended. Example: link a to directory b gives count 1 at b, so the walk breaks.
        if (!followSymlinks && symlinkCount != 0) {
          break
        }
        // Pushing before the children and popping in finally keeps the stack balanced even when a
        // child throws.
        stack.addLast(current)
        try {
          for (child in children) {
            collectRecursively(fileSystem, stack, child, followSymlinks, postorder)
          }
        } finally {
          stack.removeLast()
        }
        break
      }
      // Counts the links passed; the loop then retries with the resolved target.
      symlinkCount++
      current = resolved
    }
  }
  // In postorder a path comes after its whole subtree, so it can be handled once everything below
  // it has been yielded.
  if (postorder) {
    yield(path)
  }
}

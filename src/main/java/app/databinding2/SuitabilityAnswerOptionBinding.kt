/*
 * Maps a card state's option, warning and validation flags onto the views of one answer card.
 * invalidateAll stores a dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the same lock, then derives every visibility, color and text from cardState. It
 * pushes them all to the views in one block. onFieldChange ignores every change, so cardState must
 * be set before invalidateAll for new values to appear.
 */
package app.databinding2

import app.ui.common.WalletComposables
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import com.pritatec.suitability.network.model.SuitabilitySurvey
import androidx.databinding.DataBindingComponent

class SuitabilityAnswerOptionBinding(component: DataBindingComponent?, root: View, selectedIcon: ImageView,
                                     optionContainer: View, correctIcon: ImageView, titleText: TextView, divider: View,
                                     warningIcon: ImageView, warningText: TextView, learnMoreButton: Button,
                                     wrongIcon: ImageView, learnMoreText: TextView) : CardBindingBase(component, root, selectedIcon, optionContainer, correctIcon, titleText, divider, warningIcon, warningText, learnMoreButton, wrongIcon, learnMoreText) {
  /**
   * Pending-work bits guarded by synchronized(this). Either of the low two bits means cardState
   * must be re-read. Higher bits are added only inside executeBindings to choose which derived
   * values get computed.
   */
  @JvmField
  var dirtyFlags: Long = 0L

  override fun invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, which is enough because executeBindings treats either low bit as
      // a full rebind of every view.
      dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun executeBindings() {
    // Snapshots and clears the bits in one locked step, so an invalidateAll that arrives during
    // the bind sets a fresh bit for the next pass instead of being lost.
    var dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val cardStateVal = cardState
    val stateFlags = dirtyFlags and 0x3L
    val warning: SuitabilitySurvey.Question.Warning?
    val selectable: Boolean
    val option: SuitabilitySurvey.Question.Option?
    val validate: Boolean
    val message: String?
    val hasWarning: Boolean
    val dividerShown: Boolean
    val notValidated: Boolean
    val title: String?
    if (stateFlags != 0L) {
      val underline: Boolean
      if (cardStateVal != null) {
        warning = cardStateVal.warning
        underline = cardStateVal.underline
        selectable = cardStateVal.selectable
        option = cardStateVal.option
        validate = cardStateVal.validate
      } else {
        validate = false
        selectable = false
        underline = false
        option = null
        warning = null
      }
      // the bits above 0x3 only select which values are computed below
      if (stateFlags != 0L) {
        // Validation adds 0x220, which opens the correctness branch below; its 0x200 bit lets
        // wrong be derived. Not validated adds 0x110, which opens neither.
        dirtyFlags = dirtyFlags or if (validate) 0x220L else 0x110L
      }
      message = if (warning != null) warning.message else null
      hasWarning = warning != null
      dividerShown = !underline
      notValidated = !validate
      if ((dirtyFlags and 0x3L) != 0L) {
        // 0x8000 is set only when a warning exists, which lets nonBlockingWarning read
        // warning.isBlocking later.
        dirtyFlags = dirtyFlags or if (hasWarning) 0x8000L else 0x4000L
      }
      if ((dirtyFlags and 0x3L) != 0L) {
        // Not validated adds 0x800, so the option's selected mark is read. Validated adds 0x4,
        // which picks the correct or incorrect title color.
        dirtyFlags = dirtyFlags or if (!validate) 0x808L else 0x404L
      }
      title = if (option != null) option.title else null
    } else {
      validate = false
      selectable = false
      dividerShown = false
      hasWarning = false
      notValidated = false
      option = null
      title = null
      message = null
      warning = null
    }
    var correct: Boolean
    var warningTextShown: Boolean
    var titleColor: Int
    var wrong: Boolean
    if ((dirtyFlags and 0x224L) != 0L) {
      // safeUnbox turns a null option or a null correct flag into false.
      correct = ViewDataBinding.safeUnbox(if (option != null) option.correct else null)
      if ((dirtyFlags and 0x4L) != 0L) {
        dirtyFlags = dirtyFlags or if (correct) 0x80L else 0x40L
      }
      if ((dirtyFlags and 0x4L) != 0L) {
        warningTextShown = true
        titleColor = ViewDataBinding.getColorFromResource(titleText, if (correct) 2131099848 else 2131100621)
      } else {
        warningTextShown = true
        titleColor = 0
      }
      // wrong is !correct only when validated (0x200), so an unvalidated card never sets the wrong
      // icon.
      wrong = if ((0x200L and dirtyFlags) != 0L) !correct else false
    } else {
      warningTextShown = true
      correct = false
      titleColor = 0
      wrong = false
    }
    // The selected icon mirrors option.selected only before validation, through the 0x800 bit.
    var selectedShown = if ((dirtyFlags and 0x800L) != 0L && option != null) option.selected else false
    var nonBlockingWarning = if ((dirtyFlags and 0x8000L) != 0L) {
      !(if (warning != null) warning.isBlocking else false)
    } else {
      false
    }
    val bindFlags = dirtyFlags and 0x3L
    if (bindFlags != 0L) {
      // An unvalidated card takes a third color resource, so the correct and incorrect colors
      // appear only after validation.
      if (notValidated) {
        titleColor = ViewDataBinding.getColorFromResource(titleText, 2131100647)
      }
      if (!validate) {
        correct = false
      }
      if (!validate) {
        wrong = false
      }
      if (!notValidated) {
        selectedShown = false
      }
      if (!hasWarning) {
        nonBlockingWarning = false
      }
      if (bindFlags != 0L) {
        dirtyFlags = dirtyFlags or if (wrong) 0x20000L else 0x10000L
      }
      if ((dirtyFlags and 0x3L) != 0L) {
        dirtyFlags = dirtyFlags or if (nonBlockingWarning) 0x2000L else 0x1000L
      }
    } else {
      correct = false
      titleColor = 0
      wrong = false
      selectedShown = false
      nonBlockingWarning = false
    }
    // Learn more needs a wrong answer (0x20000) and a non-null option.learnMore. For example,
    // validate=true, correct=false and learnMore set give wrong=true and both learn-more views
    // visible.
    val hasLearnMore = (dirtyFlags and 0x20000L) != 0L && (if (option != null) option.learnMore else null) != null
    // Warning text and icon show only for a present, non-blocking warning with a non-null message.
    // A blocking warning or a null message hides both.
    if ((dirtyFlags and 0x2000L) == 0L || message == null) {
      warningTextShown = false
    }
    val applyFlags = dirtyFlags and 0x3L
    val learnMoreShown: Boolean
    if (applyFlags != 0L) {
      if (!nonBlockingWarning) {
        warningTextShown = false
      }
      learnMoreShown = if (wrong) hasLearnMore else false
    } else {
      learnMoreShown = false
    }
    // Views are written only when a low bit was set. Otherwise nothing is touched, even though
    // defaults were computed above.
    if (applyFlags != 0L) {
      BondUtils.setVisibleOrGone(selectedIcon, selectedShown)
      optionContainer.isEnabled = selectable
      BondUtils.setVisibleOrGone(correctIcon, correct)
      WalletComposables.textIfChanged(titleText, title)
      titleText.setTextColor(titleColor)
      BondUtils.setVisibleOrInvisible(divider, dividerShown)
      BondUtils.setVisibleOrGone(warningIcon, warningTextShown)
      WalletComposables.textIfChanged(warningText, message)
      BondUtils.setVisibleOrGone(warningText, warningTextShown)
      BondUtils.setVisibleOrGone(learnMoreButton, learnMoreShown)
      BondUtils.setVisibleOrGone(wrongIcon, wrong)
      BondUtils.setVisibleOrGone(learnMoreText, learnMoreShown)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds one survey option that carries free-text input: its checkbox, title, input field and
 * underline follow the option held in formState. executeBindings takes and clears the dirty bits
 * under the lock. When either low bit is set, it reads formState and writes every view at once.
 * onFieldChange ignores changes, so invalidateAll is the only source of those bits.
 */
package app.databinding2

import adapters.BindingAdaptersKt
import app.ui.common.WalletComposables
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.Observable
import app.bonds.ui.BondUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.suitability.network.model.SuitabilitySurvey
import androidx.databinding.DataBindingComponent

class SuitabilityInputOptionBinding(component: DataBindingComponent?, root: View, checkBox: CheckBox, optionContainer: View,
                                    inputText: TextInputEditText, inputLayout: TextInputLayout, titleText: TextView,
                                    underlineView: View) : FormBindingBase(component, root, checkBox, optionContainer, inputText, inputLayout, titleText, underlineView) {
  @JvmField
  var dirtyFlags: Long = 0L

  override fun invalidateAll() {
    synchronized(this) {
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
    // No derived bits are added in this binding, so the snapshot is never modified after it is
    // taken.
    val dirtyFlags = synchronized(this) {
      val flags = this.dirtyFlags
      this.dirtyFlags = 0L
      flags
    }
    val formStateVal = formState
    val stateFlags = dirtyFlags and 0x3L
    var strInputOfSelectedOption: String? = null
    val selectable: Boolean
    val underline: Boolean
    val title: String?
    val selected: Boolean
    if (stateFlags != 0L) {
      val selectedOption: SuitabilitySurvey.Question.Option?
      if (formStateVal != null) {
        selectable = formStateVal.selectable
        underline = formStateVal.underline
        selectedOption = formStateVal.option
      } else {
        // A null formState gives a disabled, unchecked row with no title, input text or underline.
        selectedOption = null
        selectable = false
        underline = false
      }
      // A null option leaves the input text null and the checkbox unchecked, which also hides the
      // input layout.
      if (selectedOption != null) {
        strInputOfSelectedOption = selectedOption.input
        title = selectedOption.title
        selected = selectedOption.selected
      } else {
        selected = false
        title = null
      }
    } else {
      selectable = false
      selected = false
      underline = false
      title = null
    }
    if (stateFlags != 0L) {
      BindingAdaptersKt.setChecked(checkBox, selected)
      checkBox.isEnabled = selectable
      optionContainer.isEnabled = selectable
      WalletComposables.textIfChanged(inputText, strInputOfSelectedOption)
      // The input layout is shown only while the option is selected, so unchecking collapses it
      // while its text stays bound.
      BondUtils.setVisibleOrGone(inputLayout, selected)
      WalletComposables.textIfChanged(titleText, title)
      // The underline view follows underline directly and is gone, not invisible, when it is
      // false.
      BondUtils.setVisibleOrGone(underlineView, underline)
    }
  }

  /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
  override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

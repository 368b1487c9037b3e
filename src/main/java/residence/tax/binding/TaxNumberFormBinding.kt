package residence.tax.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import app.bonds.ui.setVisibleOrGone
import app.taxnumber.CantObtain
import app.taxnumber.NotIssued
import app.taxnumber.NotRequired
import app.taxnumber.Standard
import app.ui.common.setTextIfChanged
import app.ui.common.setTextWatcher
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.pritatec.core.ui.button.AppButton
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.residence.ui.tax.number.TaxNumber

/**
 * Binding of residence_tax_number_fragment (the residence module mapper's case), the tax-number sheet of
 * [app.taxnumber.TaxNumberFragment] over its [ResidenceFormBinding] base. The base names its views
 * otherwise; here they are: [lastNameLayout]/[lastNameInput] the tax number, [termsSwitch] "I have no
 * tax number", three answer rows ([headerDivider]/[titleText]/[iconImage] not required,
 * [sectionDivider]/[subtitleText]/[infoIcon] not issued yet, [footerDivider]/[hintText]/[closeIcon]
 * can't obtain) under the heading [actionText], with [titleLayout]/[firstNameInput] the reason that the number
 * can't be obtained.
 * Views bound in layout order: slot n is the tag binding_n, slot 0 the root.
 */
class TaxNumberFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ResidenceFormBinding(
    bindingComponent, root,
    bindings[1] as TextInputEditText, bindings[2] as View, bindings[3] as TextView, bindings[4] as ImageView,
    bindings[5] as TextInputLayout, bindings[6] as AppButton, bindings[7] as SwitchMaterial, bindings[8] as View,
    bindings[9] as TextView, bindings[10] as TextInputEditText, bindings[11] as TextInputLayout,
    bindings[12] as TextView, bindings[13] as View, bindings[14] as ImageView, bindings[15] as View,
    bindings[16] as TextView, bindings[17] as View, bindings[18] as ImageView, bindings[19] as View,
    bindings[20] as ToolbarLayout, bindings[21] as CardView, bindings[22] as TextView,
) {
    private var dirtyFlags = 0L

    // Write-back of the two texts into the form state.
    private val standardTextChanged = InverseBindingListener { formState?.state?.standardText?.set(lastNameInput.text?.toString().orEmpty()) }
    private val cantObtainTextChanged = InverseBindingListener { formState?.state?.cantObtainText?.set(firstNameInput.text?.toString().orEmpty()) }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null))

    init {
        for (i in 1..22) (bindings[i] as View).tag = null
        setRootTag(root)
        setTextWatcher(lastNameInput, standardTextChanged)
        setTextWatcher(firstNameInput, cantObtainTextChanged)
        // Switching "no tax number" on picks the first answer row; off goes back to the typed number.
        termsSwitch.setOnCheckedChangeListener { _, checked ->
            val state = formState?.state ?: return@setOnCheckedChangeListener
            val current = state.taxNumber.get()
            if (checked && current is Standard) select(NotRequired(""))
            if (!checked && current !is Standard) select(Standard(state.standardText.get().orEmpty()))
        }
        for (row in listOf(headerDivider, titleText)) row.setOnClickListener { select(NotRequired("")) }
        for (row in listOf(sectionDivider, subtitleText)) row.setOnClickListener { select(NotIssued("")) }
        for (row in listOf(footerDivider, hintText)) row.setOnClickListener { select(CantObtain(formState?.state?.cantObtainText?.get().orEmpty())) }
        toolbar.setNavigationIconClickListener { firstNameWatcher?.navigateBack() }
        invalidateAll()
    }

    private fun select(answer: TaxNumber) {
        formState?.state?.taxNumber?.set(answer)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl (localFieldId + 1)) }
        return true
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val state = formState?.state
        // Slots 0-2: the answer and the two texts.
        updateRegistration(0, state?.taxNumber as ObservableField<*>?)
        updateRegistration(1, state?.standardText as ObservableField<*>?)
        updateRegistration(2, state?.cantObtainText as ObservableField<*>?)
        if (flags == 0L || state == null) return
        val answer = state.taxNumber.get()
        val standardText = state.standardText.get().orEmpty()
        val cantObtainText = state.cantObtainText.get().orEmpty()
        val noNumber = answer != null && answer !is Standard
        termsSwitch.isChecked = noNumber
        lastNameLayout.setVisibleOrGone(!noNumber)
        setTextIfChanged(lastNameInput, standardText)
        for (row in listOf(actionText, headerDivider, titleText, sectionDivider, subtitleText, footerDivider, hintText)) row.setVisibleOrGone(noNumber)
        iconImage.setVisibleOrGone(answer is NotRequired)
        infoIcon.setVisibleOrGone(answer is NotIssued)
        closeIcon.setVisibleOrGone(answer is CantObtain)
        titleLayout.setVisibleOrGone(answer is CantObtain)
        setTextIfChanged(firstNameInput, cantObtainText)
        // An answer is complete once its text is given; not required and not issued need none.
        continueButton.isEnabled = when (answer) {
            is Standard -> standardText.isNotBlank()
            is CantObtain -> cantObtainText.isNotBlank()
            else -> answer != null
        }
    }
}

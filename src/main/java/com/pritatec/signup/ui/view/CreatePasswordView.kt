/*
 * A password input that checks four rules and colours each rule's icon and title. The rules are:
 * more than eight characters, a lowercase letter, an uppercase letter, and a digit or special
 * character. Once the view is attached, checkRules runs on every change of the bound view model's
 * password and writes the overall result into isValid. It also runs when the input loses focus.
 * Each rule keeps a flag once it has been met, so a rule that was met and later broken is styled
 * differently from one that was never met.
 */
package com.pritatec.signup.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.base.LifecycleConstraintLayout
import app.ui.common.toObservable as asObservable
import app.ui.common.requireValue
import com.pritatec.signup.R
import app.signup.binding.InputFieldBinding
import app.signup.binding.*
import views.visibleOrGone as setVisible
import kotlin.jvm.JvmOverloads

@Suppress("unused")
class CreatePasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * The layout is given as a numeric resource id and attached to this view.
     */
    val binding: InputFieldBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), 2131558899, this, true
    )
    /**
     * Set to true the first time its rule passes and never reset.
     */
    private var upperCaseMet = false
    private var lowerCaseMet = false
    private var charCountMet = false
    private var specialCharMet = false

    init {
        // On blur, the return value is dropped, so only observePassword writes isValid.
        binding.inputEdit.setOnFocusChangeListener { _, isFocused ->
            if (!isFocused)
                checkRules()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If no view model is bound at attach time, nothing subscribes.
        observePassword()
    }

    /**
     * A false value hides all nine views as gone, errorText included.
     */
    fun setRulesEnabled(enabled: Boolean) {
        val views = listOf<View>(
            binding.errorText,
            binding.charCountRuleIcon,
            binding.charCountRuleTitle,
            binding.lowerCaseRuleIcon,
            binding.lowerCaseRuleTitle,
            binding.upperCaseRuleIcon,
            binding.upperCaseRuleTitle,
            binding.specialCharIcon,
            binding.specialCharTitle
        )

        views.forEach { it.setVisible(enabled) }
    }

    fun checkRules(): Boolean {

        // Without a bound view model, no rule is restyled and the password counts as invalid.
        val viewModel = binding.viewModel ?: return false
        val text = viewModel.password.requireValue()

        // The count is strictly above eight: "Abcdefg1" has 8 characters and fails, while
        // "Abcdefgh1" passes.
        val confCharCount = text.length > 8

        if (confCharCount) {
            charCountMet = true
            // A met rule turns green with a tick; an unmet one falls back to styleRule, which uses
            // the rule's flag.
            markRuleMet(binding.charCountRuleTitle, binding.charCountRuleIcon)
        } else {
            styleRule(binding.charCountRuleIcon, binding.charCountRuleTitle, charCountMet)
        }

        // Char.isLowerCase follows Unicode, so lowercase letters outside Latin count too.
        val confLowerCase = text.any { it.isLowerCase() }

        if (confLowerCase) {
            lowerCaseMet = true
            markRuleMet(binding.lowerCaseRuleTitle, binding.lowerCaseRuleIcon)
        } else {
            styleRule(binding.lowerCaseRuleIcon, binding.lowerCaseRuleTitle, lowerCaseMet)
        }

        val confUpperCase = text.any { it.isUpperCase() }
        if (confUpperCase) {
            upperCaseMet = true
            markRuleMet(binding.upperCaseRuleTitle, binding.upperCaseRuleIcon)

        } else {

            styleRule(binding.upperCaseRuleIcon, binding.upperCaseRuleTitle, upperCaseMet)
        }

        // A digit also satisfies the special character rule
        val confSpecialChar = if (text.any { it.isDigit() }) {
            true
        } else {
            // Checked only when there is no digit: "Password!" passes through '!', while
            // "Password" fails.
            val specialCharList = "!@#\$%^&*()_-=+±§/?.>,<:;'\\|[{}]~`\"".toCharArray()
            specialCharList.any { text.contains(it) }
        }

        if (confSpecialChar) {
            specialCharMet = true
            markRuleMet(binding.specialCharTitle, binding.specialCharIcon)
        } else {
            styleRule(binding.specialCharIcon, binding.specialCharTitle, specialCharMet)
        }

        // Uses a non-short-circuit and, after all four rules have already been restyled; for
        // example, "Password1" (9 characters) returns true.
        return confCharCount and confLowerCase and confUpperCase and confSpecialChar
    }

    fun observePassword() {
        binding.viewModel?.run {
            subscribe(
                password.asObservable()
                    .subscribe { isValid.set(checkRules()) }
            )
        }
    }

    companion object {

        /**
         * Takes the text first and the icon second, the reverse of styleRule's order.
         */
        private fun markRuleMet(text: TextView, icon: ImageView) {
            text.setTextColor(text.context.getColor(R.color.green))
            icon.setImageResource(R.drawable.ic_tick)
        }

        /**
         * A rule met earlier gets the ok icon in gray; a rule never met gets the plain checkmark
         * in tertiary_60.
         */
        private fun styleRule(icon: ImageView, text: TextView, partialCheck: Boolean) {
            if (partialCheck) {
                icon.setImageResource(R.drawable.ic_checkmark_ok_icon)
                text.setTextColor(text.context.getColor(R.color.gray))
            } else {
                icon.setImageResource(R.drawable.ic_checkmark)
                text.setTextColor(text.context.getColor(R.color.tertiary_60))
            }
        }
    }
}

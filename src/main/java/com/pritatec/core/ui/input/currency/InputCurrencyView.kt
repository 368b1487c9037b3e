/*
 * Amount entry field that inflates one of three data-binding layouts, chosen by the inputIndex
 * attribute, and then works through whichever binding class it received. The constructor resolves
 * that binding's tap area, edit text and currency label into fields, so later methods use them
 * without checking the type again. Only the methods that set binding-specific variables check the
 * type. Taps on the tap area raise the keyboard, and key events go through a
 * CurrencyInputKeyListener. Callers push an AmountFieldState through setInputState and can shake
 * the field with a vibration.
 */
package com.pritatec.core.ui.input.currency

import app.amount.CurrencyInputKeyListener
import android.animation.LayoutTransition
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.res.use
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.pritatec.core.R
import app.ui.binding.DecimalFieldBinding
import app.ui.binding.InputFieldBinding
import app.ui.binding.NumberInputBinding2
import app.ui.base.LifecycleConstraintLayout
import androidx.appcompat.widget.AppCompatEditText

class InputCurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LifecycleConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewDataBinding

    private val input: AppCompatEditText
    private val currencyText: TextView

    init {
        // The inputIndex attribute selects one of three layouts
        val layoutRes: Int = context.theme.obtainStyledAttributes(attrs, R.styleable.InputCurrencyView, 0, 0).use { typedArray ->
            typedArray.getInteger(R.styleable.InputCurrencyView_inputIndex, 0)
        }.let { actualInputIndex ->
            when (actualInputIndex) {
                // Only 1 and 2 pick these layouts; 0 (the default), negatives and anything above 2
                // fall through to the primary layout.
                // The layouts the core module's mapper binds (InputFieldBinding, DecimalFieldBinding and
                // NumberInputBinding2, in the order of the checks below).
                1 -> R.layout.input_currency_floating_view
                2 -> R.layout.input_currency_small_view
                else -> R.layout.input_currency_view
            }
        }

        // attachToParent is true, so the chosen layout becomes this view's child; the concrete
        // binding class depends on layoutRes.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            layoutRes,
            this,
            true,
            DataBindingUtil.getDefaultComponent()
        )

        // Any binding class other than the three listed throws here, so a new layout needs a
        // branch in all three of these when blocks.
        val clickView = when (binding) {
            is NumberInputBinding2 -> binding.topTintView
            is InputFieldBinding -> binding.container
            is DecimalFieldBinding -> binding.container
            else -> throw IllegalStateException()
        }
        input = when (binding) {
            is NumberInputBinding2 -> binding.inputField
            is InputFieldBinding -> binding.editText
            is DecimalFieldBinding -> binding.amountEdit
            else -> throw IllegalStateException()
        }
        // For DecimalFieldBinding the currency label is the prefix view; for the other two it is
        // the title text.
        currencyText = when (binding) {
            is NumberInputBinding2 -> binding.titleText
            is InputFieldBinding -> binding.titleView
            is DecimalFieldBinding -> binding.prefixView
            else -> throw IllegalStateException()
        }
        if (isInEditMode) {
            View.inflate(context, R.layout.view_input_currency, this)
        }
        // A tap anywhere on the tap area focuses the field and opens the keyboard through
        // showKeyboard.
        clickView.setOnClickListener { showKeyboard() }
        input.setOnKeyListener(CurrencyInputKeyListener(this))

        // The attributes are read a second time here; animateLayout defaults to true when it is
        // not set.
        val animateLayout: Boolean = context.theme.obtainStyledAttributes(attrs, R.styleable.InputCurrencyView, 0, 0).use { typedArray ->
            typedArray.getBoolean(R.styleable.InputCurrencyView_animateLayout, true)
        }

        if (animateLayout) {
            // With a LayoutTransition, adding or removing children and changing their visibility
            // are animated.
            layoutTransition = LayoutTransition()
        }
    }

    fun hideKeyboard() {
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
        // Setting isFocusable to false clears the field's focus; the next line makes it focusable
        // by touch again, so a later tap can still focus it.
        input.isFocusable = false
        input.isFocusableInTouchMode = true
    }

    fun shakeWithVibration() {
        // Only the edit text shakes, not the whole view.
        input.startAnimation(AnimationUtils.loadAnimation(context, R.anim.argument_shake))

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // One 500 ms vibration at the device's default strength.
        vibrator.vibrate(
            VibrationEffect.createOneShot(
                500L,
                VibrationEffect.DEFAULT_AMPLITUDE,
            )
        )
    }

    fun showKeyboard() {
        // A disabled field neither takes focus nor opens the keyboard.
        if (!input.isEnabled) return
        // Puts the cursor at the end: after "12.5" it sits at index 4, and empty or null text
        // gives 0.
        input.setSelection(input.text?.length ?: 0)
        input.requestFocus()

        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, 0)
    }

    fun setCurrencyPickerClickListener(clicks: View.OnClickListener?) {
        // Passing null removes the click listener from the currency label.
        currencyText.setOnClickListener(clicks)
    }

    fun setInputBackgroundColorRes(@ColorRes colorRes: Int) {
        // Only NumberInputBinding2 has a tint variable; for the other two layouts the colour is
        // ignored.
        when (binding) {
            is NumberInputBinding2 -> binding.tintColor = colorRes
            is InputFieldBinding -> Unit
            is DecimalFieldBinding -> Unit
        }
    }

    /** Hands [state] to the inflated layout's binding, which shows its amount, hint, currency and error. */
    fun setInputState(state: app.amount.AmountFieldState?) {
        // state may be null and is assigned as it is.
        when (binding) {
            is NumberInputBinding2 -> binding.viewModel = state
            is InputFieldBinding -> binding.viewModel = state
            is DecimalFieldBinding -> binding.viewModel = state
        }
        // Marks every binding expression dirty, so the views are refreshed from the new state on
        // the next rebind.
        binding.invalidateAll()
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}

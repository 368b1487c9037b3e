/*
 * Keypad view that edits the pin held in a PinKeyboardState. appendDigit and deleteLastDigit
 * change its pin field, and setState binds the state and refreshes the binding when the left or
 * right key changes. The digit methods do nothing until setState has been called.
 */
package com.pritatec.core.ui.pincode.keyboard

import io.reactivex.rxjava3.core.Observable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.ui.base.LifecycleConstraintLayout
import app.ui.binding.PinCodeBinding
import app.ui.common.toObservable
import com.pritatec.core.R
import keyboard.PinKeyboardState
import Te.x
import Te.y

class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LifecycleConstraintLayout(context, attrs, 0) {

    /**
     * Inflated and attached on first access rather than during construction.
     */
    private val binding: PinCodeBinding by lazy {
        PinCodeBinding.inflate(LayoutInflater.from(context), this, true).also { it.pinKeyboard = this }
    }

    val biometryBtn: View by lazy { binding.auxiliaryButton }

    val action: TextView by lazy { binding.actionButton }

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.pinkeyboard_layout, this)
        }
    }

    fun setState(state: PinKeyboardState) {
        binding.viewModel = state
        // A change to either key re-evaluates every binding expression, not just the key that
        // changed.
        disposeOnDetach(
            Observable.combineLatest(
                state.form.leftKey.toObservable().x(state.form.leftKey.get()),
                state.form.rightKey.toObservable().x(state.form.rightKey.get()),
            ) { _: Any?, _: Any? -> binding.invalidateAll() }.y()
        )
    }

    fun deleteLastDigit() {
        val viewModel = binding.viewModel ?: return
        // A null pin stays null, and dropping from an empty pin gives an empty string.
        viewModel.pin.set(viewModel.pin.get()?.dropLast(1))
    }

    fun appendDigit(value: Int) {
        // Digits after the fourth are ignored. A null pin counts as empty, so the first tap of 7
        // sets "7".
        binding.viewModel?.let { viewModel ->
            viewModel.pin.get().orEmpty().takeIf { it.length < 4 }?.let { text ->
                viewModel.pin.set(text + value)
            }
        }
    }

    fun setFloating(floating: Boolean) {
        binding.isFloating = floating
    }
}

/*
 * A collapsible input field: the action button toggles the input layout between visible and gone.
 * On each attach to a window, the view subscribes to the text of the bound view state so that
 * edits reset its error text. Each subscription is passed to disposeOnDetach.
 */
package com.pritatec.core.ui.signup

import androidx.core.view.isVisible
import app.ui.common.setVisibleOrGone

import app.binding.InputFormBinding

import app.ui.base.LifecycleConstraintLayout

import app.ui.common.UiHelpers


import observers.CallbackObserver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

class ExpandableTextFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintLayout(context, attrs, 0) {

    // 2131558905 is the layout resource of the input form
    val binding: InputFormBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        2131558905,
        this,
        true,
        DataBindingUtil.getDefaultComponent()
    )

    init {
        binding.actionButton.setOnClickListener {
            binding.inputLayout.setVisibleOrGone(!binding.inputLayout.isVisible)
        }
    }

    /**
     * Does nothing while the binding has no viewState, so the state must be bound before the view
     * is attached for the error reset to work.
     */
    fun observeState() {
        binding.viewState?.run {
            val source = UiHelpers.toObservableField(text)
            // Any change of the text clears the error shown under the field.
            val onSuccess = io.reactivex.rxjava3.functions.Consumer<Any> { errorText.set("") }
            val observer = CallbackObserver(onSuccess, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING)
            source.subscribe(observer)
            disposeOnDetach(observer)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so a view that is detached and then attached again subscribes
        // again.
        observeState()
    }

    companion object {

        const val DEFAULT_STYLE = 0
    }
}

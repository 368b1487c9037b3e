package com.pritatec.signup.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.ui.base.LifecycleConstraintLayout
import app.ui.common.toObservable as asObservable
import app.signup.binding.ValidatedInputBinding
import kotlin.jvm.JvmOverloads

class PromoCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LifecycleConstraintLayout(context, attrs, 0) {

    val binding: ValidatedInputBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), 2131558903, this, true
    )

    /**
     * Every change to code clears the bound viewModel's error. Nothing subscribes if
     * none is bound when this runs.
     */
    fun observePromoCode() {
        binding.viewModel?.run {
            subscribe(
                code.asObservable()
                    .subscribe { _ ->
                        // An edited code clears the server's error for the previous one.
                        errorText.set("")
                    }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observePromoCode()
    }
}

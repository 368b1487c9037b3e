/*
 * Error panel that shows a title, message, icon and optional try-again button taken from a
 * DialogModel. The data binding is inflated into the view during construction. bindModel fills the
 * views, setTryAgainClickListener sends button taps to a ClickSink, and setLoading switches the
 * button between loading and idle.
 */
package com.pritatec.core.ui.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.pritatec.core.R
import databinding.ViewGeneralErrorBinding
import app.dialog.model.DialogModel
import events.ClickSink
import events.onClick
import views.visibleOrGone

class GeneralErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the layout becomes this view's child right away and every method
     * below can use binding.
     */
    private val binding: ViewGeneralErrorBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.general_error_view,
        this,
        true,
        DataBindingUtil.getDefaultComponent()
    )

    init {
        // In the layout editor preview, a second layout is inflated into the view as well.
        if (isInEditMode) {
            View.inflate(context, R.layout.view_general_error, this)
        }
    }

    /**
     * Each call sets all four views, so one model fully replaces the previous one; the button's
     * visibility follows buttonVisible.
     */
    fun bindModel(model: DialogModel) {
        binding.run {
            titleView.setText(model.titleRes)
            descriptionView.setText(model.messageRes)
            icon.setImageResource(model.imgRes)
            tryAgain.visibleOrGone(model.buttonVisible)
        }
    }

    fun setTryAgainClickListener(tryAgainClicks: ClickSink) {
        // Each tap calls onClick on the sink; setting a new sink replaces the previous listener.
        binding.tryAgain.setOnClickListener { tryAgainClicks.onClick() }
    }

    /**
     * true disables the button and shows its loading state, false enables it again; the text is
     * set to the same string either way.
     */
    fun setLoading(isLoading: Boolean) {
        binding.run {
            tryAgain.setLoadingState(
                enabled = !isLoading,
                loading = isLoading,
                text = context.getString(R.string.action_write_us)
            )
        }
    }

    companion object {
        private const val DEFAULT_FLAGS = 0
    }
}

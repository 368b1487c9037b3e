/*
 * Draws a layered strategy progress bar. setModel copies a model's amounts into fields, and
 * updateProgress scales each amount against the larger of total and target, animates four stacked
 * progress bars and slides an indicator to the target position. Layout changes re-run
 * updateProgress because the indicator offset depends on the measured target bar width. The
 * indicator tint is chosen from the pending, total, target and available amounts.
 */
package com.pritatec.core.ui.progress

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.bonds.ui.visibleOrGone
import app.ui.binding.DradaNorInvestmentPerLoanFragmentBinding
import app.ui.common.animateProgress
import app.ui.view.getViewDimension
import com.pritatec.core.R
import kotlin.math.max

class StrategyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    private val binding = DradaNorInvestmentPerLoanFragmentBinding.inflate(LayoutInflater.from(context), this, true)

    private val animDuration = 300L

    private val interpolator = AccelerateDecelerateInterpolator()

    /**
     * A large fixed maximum lets fractional amounts map to fine-grained integer progress values.
     */
    private val maxProgress: Int = 1_000_000

    private var totalAmount: Double = 0.0

    private var availableAmount: Double = 0.0

    private var unavailableAmount: Double = 0.0

    private var pendingAmount: Double = 0.0

    private var targetAmount: Double = 0.0

    private var style: StrategyProgressStyle? = null

    init {
        // Lets children draw outside their own bounds and over the padding.
        clipToPadding = false
        clipChildren = false

        binding.apply {
            unavailable.max = maxProgress
            available.max = maxProgress
            target.max = maxProgress
            cashout.max = maxProgress
        }
    }

    private val maxAmount: Double
        get() = max(totalAmount, targetAmount).takeIf { it != 0.0 } ?: 1.0

    private val indicatorColor: Int
        @ColorRes
        get() = when {
            pendingAmount != 0.0 -> if (pendingAmount == totalAmount) {
                R.color.darkerDisabled
            } else if (availableAmount < 0.01) {
                style?.unavailableColor ?: StrategyProgressStyle.BRAND.unavailableColor
            } else {
                style?.indicatorColor ?: StrategyProgressStyle.BRAND.indicatorColor
            }
            // Counts the target as reached when it exceeds total by less than 0.01, for example
            // total 99.995 against target 100.
            targetAmount - totalAmount < 0.01 -> when {
                availableAmount < 0.01 -> style?.unavailableColor
                    ?: StrategyProgressStyle.BRAND.unavailableColor
                else -> style?.indicatorColor ?: StrategyProgressStyle.BRAND.indicatorColor
            }
            else -> if (binding.isFloating) R.color.progressFrom else R.color.notReached
        }

    private val widthRatio: Double
        get() = binding.target.width.toDouble() / maxAmount.toDouble()

    fun setModel(model: StrategyProgressModel) {
        totalAmount = model.total.amount
        availableAmount = model.available.amount
        unavailableAmount = model.unavailable.amount
        pendingAmount = model.pending.amount
        targetAmount = model.target.amount
        style = model.style
        updateProgress()
    }

    private fun updateProgress() {
        // Tints are applied only once a style has been set.
        style?.let {
            binding.unavailable.progressTintList =
                ColorStateList.valueOf(getViewDimension(it.unavailableColor))
            binding.available.progressTintList =
                ColorStateList.valueOf(getViewDimension(it.availableColor))
            binding.cashout.progressTintList =
                ColorStateList.valueOf(getViewDimension(it.cashOutColor))
            binding.indicatorOne.backgroundTintList =
                ColorStateList.valueOf(getViewDimension(indicatorColor))
        }

        val progressMax = maxProgress.toDouble()
        binding.unavailable.animateProgress(unavailableAmount * progressMax / maxAmount, animDuration, interpolator)
        // The available bar is stacked on the unavailable one, so it shows their sum. Unavailable
        // 20 and available 30 with a maximum of 100 draw at 500,000.
        binding.available.animateProgress((unavailableAmount + availableAmount) * progressMax / maxAmount, animDuration, interpolator)
        binding.target.animateProgress(targetAmount * progressMax / maxAmount, animDuration, interpolator)
        binding.cashout.animateProgress(pendingAmount * progressMax / maxAmount, animDuration, interpolator)

        binding.indicator.run {
            visibleOrGone(R.color.darkerDisabled != indicatorColor)
            animate()
                .setInterpolator(interpolator)
                .setDuration(animDuration)
                .translationX((widthRatio * targetAmount).toFloat())
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // Re-runs the update when the bounds change, so the indicator offset uses the new width.
        if (changed) {
            updateProgress()
        }
    }

    fun setFloating(floating: Boolean) {
        binding.isFloating = floating
    }
}

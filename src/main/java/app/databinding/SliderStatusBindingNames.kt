package app.databinding

import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import diversification2.DiversificationItem

/*
 * SliderStatusBinding names the views of SliderBinding in the order its constructor hands them on,
 * and reads the row's DiversificationItem: the separator shows when the item is underlined, and
 * its subtitle is the lender's country.
 */
val SliderBinding.titleText: TextView get() = textMax
val SliderBinding.valueText: TextView get() = textTitle
val SliderBinding.divider: TextView get() = textValue
val SliderBinding.loanStatusView: LoanStatusBinding get() = tooltip
val SliderBinding.slider: Slider get() = seekBar
val SliderBinding.hintText: View get() = viewBottomSeparator
val SliderBinding.minText: TextView get() = textLabel

var SliderBinding.mViewModel: DiversificationItem?
    get() = mU
    set(value) { mU = value }

val DiversificationItem.hintVisible: Boolean get() = underline
val DiversificationItem.subtitle: String get() = country

// The status view's variables under the names the slider row sets them by: the rating text is its
// label, the rating drawable its background, the risk score its score.
fun LoanStatusBinding.setRating(rating: String?) = setLabel(rating)
fun LoanStatusBinding.setRatingDrawable(drawable: Int?) = setBackgroundRes(drawable)
fun LoanStatusBinding.setRiskScore(score: com.pritatec.data.invest.model.PritatecScore?) = setScore(score)

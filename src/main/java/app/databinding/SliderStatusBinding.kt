/*
 * Binds a diversification item to a slider row: name, subtitle, hint and the included loan status
 * view come from the model's plain properties, while its diversificationRate ObservableFloat
 * drives the percentage text, the slider value and the min text. Rate changes and changes reported
 * by the included status binding set bits in mDirtyFlags. executeBindings snapshots and clears
 * them, re-registers the rate listener, updates only the views each bit covers, then runs the
 * included binding's pending bindings. Slider listeners are removed before being added again, so
 * repeated passes don't stack them.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableFloat
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import app.ui.common.NumberUtils
import app.ui.common.SliderChangeRelay
import app.ui.common.SliderValueSyncListener
import app.ui.common.WalletComposables
import diversification2.DiversificationItem as SliderStatusViewModel
import com.google.android.material.slider.Slider
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.PritatecScore
import androidx.databinding.d
import androidx.databinding.B
import androidx.databinding.x

class SliderStatusBinding : SliderBinding {

    /** s() attaches this to the slider whenever bit 0x8 is set, and invalidateAll() always sets that bit. */
    val attrChanged: SliderRateListener = SliderRateListener(this)
    /**
     * A single fixed instance lets the 0x8 step remove and re-add it without leaving copies on the
     * slider.
     */
    private val changeRelay: SliderChangeRelay = SliderChangeRelay(attrChanged)
    /**
     * Holds the sync listener added in the last rate pass, so the next pass can remove it before
     * adding one for the new rate.
     */
    private var valueSyncListener: SliderValueSyncListener? = null

    /**
     * Bits: 0x1 means the loan status view changed, 0x2 the rate changed, 0x8 a full rebind from
     * invalidateAll(). 0x10 and 0x20 only ever appear in the local copy inside s().
     */
    var mDirtyFlags: Long = 0

    constructor(
        bindingComponent: DataBindingComponent, root: View, container: ConstraintLayout, titleText: TextView,
        valueText: TextView, divider: TextView, loanStatusView: LoanStatusBinding,
        slider: Slider, hintText: View, minText: TextView
    ) : super(bindingComponent, root, container, titleText, valueText, divider, loanStatusView, slider, hintText, minText) {
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        loanStatusView.B()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loanStatusView.x()) {
            return true
        }
        return false
    }

    /**
     * Local 0 is the included loanStatusView and local 1 the rate field registered in
     * executeBindings; both set their bit only for fieldId 0.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoanStatusView(`object` as LoanStatusBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelDiversificationRate(`object` as ObservableFloat?, fieldId)
            }
        }
        return false
    }

    private fun onChangeLoanStatusView(LoanStatusView: LoanStatusBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDiversificationRate(ViewModelDiversificationRate: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: SliderStatusViewModel? = mViewModel
        val viewModelFlags = dirtyFlags and 0xeL
        var minTextVisible = true
        var diversificationRate: ObservableFloat? = null
        var hintVisible: Boolean
        var ratingDrawable: Int?
        var riskScore: PritatecScore?
        var subtitle: String?
        var name: String?
        var status: LCStatus?
        var rating: String?
        var rate: Float
        var hasRate: Boolean
        if (viewModelFlags != 0L) {
            // Plain properties are read only on bits 0x4 or 0x8; a rate change alone (0x2) skips
            // them and the 0xc block that writes them.
            if ((dirtyFlags and 0xcL) != 0L && viewModel != null) {
                hintVisible = viewModel.hintVisible
                ratingDrawable = viewModel.ratingDrawable
                riskScore = viewModel.riskScore
                subtitle = viewModel.subtitle
                name = viewModel.name
                status = viewModel.status
                rating = viewModel.rating
            } else {
                hintVisible = false
                ratingDrawable = null
                riskScore = null
                subtitle = null
                name = null
                status = null
                rating = null
            }
            if (viewModel != null) {
                diversificationRate = viewModel.diversificationRate
            }
            updateRegistration(1, diversificationRate)
            if (diversificationRate != null) {
                rate = diversificationRate.get()
            } else {
                rate = 0f
            }
            // A zero rate, including the fallback when the model or its field is null, counts as
            // no rate and sets 0x10 instead of 0x20.
            hasRate = rate != 0f
            if (viewModelFlags != 0L) {
                if (hasRate) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
        } else {
            hintVisible = false
            hasRate = false
            ratingDrawable = null
            riskScore = null
            subtitle = null
            name = null
            status = null
            rating = null
            rate = 0f
        }
        // Example: rate 3 with minDiversification 5 keeps the min text visible, while rate 7 or
        // rate 0 hides it; the minimum is taken as 0 without a model.
        if ((dirtyFlags and 0x20L) == 0L || !(rate < (if (viewModel != null) viewModel.minDiversification else 0f))) {
            minTextVisible = false
        }
        val rateFlags = dirtyFlags and 0xeL
        if (rateFlags == 0L || !hasRate) {
            minTextVisible = false
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            WalletComposables.setTextIfChanged(titleText, name)
            WalletComposables.setTextIfChanged(valueText, subtitle)
            loanStatusView.setRating(rating)
            loanStatusView.setRatingDrawable(ratingDrawable)
            loanStatusView.setRiskScore(riskScore)
            loanStatusView.setStatus(status)
            BondUtils.setVisibleOrGone(hintText, hintVisible)
        }
        // Example: if isWholeNumber holds for 25.0 the divider reads "25%", while 12.5 reads
        // "12.5%"; the slider range is reset to 0 through 100 on each rate pass.
        if (rateFlags != 0L) {
            mBindingComponent.a()
            // Whole rates are shown without a fraction
            divider.setText((if (NumberUtils.isWholeNumber(rate)) rate.toInt() else rate).toString() + "%")
            slider.setValue(rate)
            slider.setValueFrom(0f)
            slider.setValueTo(100f)
            // Removing the previous sync listener first keeps only the newest one, built with the
            // current rate, on the slider.
            valueSyncListener?.let { slider.removeOnChangeListener(it) }
            valueSyncListener = SliderValueSyncListener(slider, rate).also { slider.addOnChangeListener(it) }
            BondUtils.setVisibleOrGone(minText, minTextVisible)
        }
        if ((dirtyFlags and 0x8L) != 0L) {
            // Removing before adding keeps a single changeRelay attached across repeated full
            // rebinds.
            slider.removeOnChangeListener(changeRelay)
            slider.addOnChangeListener(changeRelay)
        }
        // Runs on every pass, whatever bits were set, so the included status view applies the
        // setters above at once.
        loanStatusView.executePendingBindings()
    }

    companion object {
        @JvmField
        val sIncludes: app.binding.IncludedLayoutSet = app.binding.IncludedLayoutSet(9)
        val sViewsWithIds: SparseIntArray

        init {
            // The included status layout fills slot 7 under the root at index 0, and one more view
            // found by id is mapped to slot 8.
            sIncludes.addIncludes(0, intArrayOf(7), arrayOf("lc_status_view"), intArrayOf(2131558619))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362507, 8)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

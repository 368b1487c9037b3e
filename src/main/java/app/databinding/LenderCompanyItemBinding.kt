/*
 * Binds one lender-company row: a check box, a country title, the company name, a count badge
 * beside an icon, an included status view for the rating, and a divider. Changes to the item's
 * observable count and selection, and to the included status view, set bits in mDirtyFlags, and
 * invalidateAll sets bit 16. executeBindings takes and clears the flags under the lock, then
 * recomputes only the groups whose bits are set. The count drives the badge text, badge
 * visibility, icon margins and icon tint. The company drives the texts and the status view, and
 * selection drives the check box and the field container's enabled state and opacity.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IncludedLayoutSet
import app.bonds.ui.BondUtils
import app.invest.lendercompanies.LenderItem
import compat.ResourceCompat
import androidx.databinding.InverseBindingListener
import app.ui.common.UiComponents
import app.ui.common.WalletComposables
import app.ui.common.WelcomeUi
import com.pritatec.data.common.model.CountryModel
import com.pritatec.data.common.model.getDisplayCountry
import com.pritatec.data.invest.model.LCStatus
import com.pritatec.data.invest.model.LenderCompanyDO
import com.pritatec.data.invest.model.PritatecRiskScoreDO
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.data.invest.model.getRatingDrawable
import com.pritatec.data.invest.model.getRatingRaw
import androidx.databinding.d
import androidx.databinding.B
import androidx.databinding.x

class LenderCompanyItemBinding(
    bindingComponent: androidx.databinding.DataBindingComponent?,
    root: View?,
    checkbox: CheckBox?,
    rootLayout: ConstraintLayout?,
    title: TextView?,
    fieldContainer: LinearLayout?,
    notesCount: TextView?,
    icon: ImageView?,
    value: TextView?,
    flNotesCount: FrameLayout?,
    lcStatusView: LcStatusViewBinding?,
    divider: View?
) : BaseLenderCompanyItemBinding(
    bindingComponent,
    root,
    checkbox,
    rootLayout,
    title,
    fieldContainer,
    notesCount,
    icon,
    value,
    flNotesCount,
    lcStatusView,
    divider
) {
    /** Ticking the row's check box writes back into the item's selected flag. */
    @JvmField
    var mViewModel: InverseBindingListener? = InverseBindingListener { item?.selected?.set(checkbox?.isChecked == true) }

    /**
     * Accumulated change bits, read and reset by executeBindings. Every read and write happens
     * inside synchronized(this), so a change that arrives during a pass stays set for the next
     * pass.
     */
    @JvmField
    var mDirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 16 lies in every mask executeBindings tests (30, 26,
            // 24, 28 and 16), so the next pass recomputes every group and any other pending bits
            // add nothing.
            mDirtyFlags = 16L
        }
        lcStatusView.B()
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind()
    }

    /**
     * Pending work exists if this row has any change bit or the included status view reports
     * pending work; the second check runs after the lock is released.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (lcStatusView.x()) {
            return true
        }
        return false
    }

    // Bits 1, 2 and 4 mark changes of the included status view, the filter count and the selection.
    override fun onFieldChange(index: Int, `object`: Any?, fieldId: Int): Boolean {
        // The index is the registration slot: slot 1 receives the count and slot 2 the selection,
        // both registered in executeBindings, and slot 0 is cast to the status-view binding. Any
        // other index returns false.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false
                }
                return onChangeSelected(`object` as androidx.databinding.ObservableBoolean?, fieldId)
            }
            return onChangeFiltersCount(`object` as androidx.databinding.ObservableInt?, fieldId)
        }
        return onChangeLcStatusView(`object` as LcStatusViewBinding?, fieldId)
    }

    private fun onChangeLcStatusView(
        lcStatusView: LcStatusViewBinding?,
        fieldId: Int
    ): Boolean {
        // Only field id 0 counts as a change here, and the same test is used for the count and the
        // selection below; any other id returns false and requests nothing.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 1L)
        }
        return true
    }

    private fun onChangeFiltersCount(
        filtersCount: androidx.databinding.ObservableInt?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 2L)
        }
        return true
    }

    private fun onChangeSelected(selected: androidx.databinding.ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 4L)
        }
        return true
    }

    /**
     * Taking and clearing the flags in one locked step means changes made during this pass set
     * fresh bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val item: LenderItem? = this.item
        var selected: androidx.databinding.ObservableBoolean? = null
        var countryName: String? = null
        var countIsZero: Boolean
        var iconMarginEnd: Int
        var iconMarginStart: Int
        var showDivider: Boolean
        var notesBadgeVisible: Boolean
        var ratingBackgroundRes: Int
        var isSelected: Boolean
        var alpha: Float
        var pritatecScore: PritatecScore?
        var ratingLabel: String?
        var status: LCStatus?
        var notesCountText: String?
        var lenderCompanyName: String?
        var filtersCountVisible: Boolean
        // 30 is bits 2, 4, 8 and 16. If none of these is set, every derived value takes its
        // default and only the status-view step at the end does work.
        if (dirtyFlags and 30L != 0L) {
            val filtersCountDirty = dirtyFlags and 26L
            if (filtersCountDirty != 0L) {
                val filtersCount: androidx.databinding.ObservableInt? = item?.filtersCount
                countIsZero = true
                // Moves slot 1's listener onto the current item's counter, so a later change to
                // that counter marks bit 2.
                updateRegistration(1, filtersCount)
                // A missing item or counter reads as 0, which hides the badge and selects the
                // zero-count margins and tint.
                val filtersCountValue: Int = filtersCount?.d ?: 0
                notesCountText = filtersCountValue.toString()
                filtersCountVisible = filtersCountValue != 0
                if (filtersCountValue != 0) {
                    countIsZero = false
                }
                if (filtersCountDirty != 0L) {
                    // Adds case bits to the local copy only: 5184 (bits 64, 1024 and 4096) for a
                    // zero count, or 2592 (bits 32, 512 and 2048) otherwise. Bits 32 and 64 then
                    // choose the icon tint.
                    dirtyFlags = if (countIsZero) {
                        dirtyFlags or 5184L
                    } else {
                        dirtyFlags or 2592L
                    }
                }
                iconMarginEnd = 20
                // Example: a count of 0 gives a 20 dp margin at both ends of the icon; a count of
                // 3 gives 12 dp at the start and 0 at the end.
                iconMarginStart = if (countIsZero) 20 else 12
                if (!countIsZero) {
                    iconMarginEnd = 0
                }
            } else {
                notesCountText = null
                iconMarginEnd = 0
                countIsZero = false
                iconMarginStart = 0
                filtersCountVisible = false
            }
            // 24 is bits 8 and 16. A null item or company leaves every company-derived value null,
            // false or 0.
            if (dirtyFlags and 24L != 0L) {
                val company: LenderCompanyDO?
                if (item != null) {
                    showDivider = item.underline
                    company = item.lenderCompany
                    notesBadgeVisible = item.notesBadgeVisible
                } else {
                    company = null
                    showDivider = false
                    notesBadgeVisible = false
                }
                val pritatecRiskScore: PritatecRiskScoreDO?
                val country: CountryModel?
                if (company != null) {
                    pritatecRiskScore = company.pritatecRiskScore
                    country = company.country
                    lenderCompanyName = company.name
                    status = company.status
                } else {
                    status = null
                    pritatecRiskScore = null
                    country = null
                    lenderCompanyName = null
                }
                pritatecScore = pritatecRiskScore?.score
                val countryCode: String? = country?.code
                // With no score, the label is null and the background resource is 0.
                ratingLabel = pritatecScore?.let { getRatingRaw(it) }
                ratingBackgroundRes = pritatecScore?.let { getRatingDrawable(it) } ?: 0
                countryName = countryCode?.let { getDisplayCountry(it) }
            } else {
                status = null
                pritatecScore = null
                countryName = null
                lenderCompanyName = null
                ratingLabel = null
                showDivider = false
                notesBadgeVisible = false
                ratingBackgroundRes = 0
            }
            // 28 is bits 4, 8 and 16; the selection is re-registered on slot 2 below.
            val selectedDirty = dirtyFlags and 28L
            if (selectedDirty != 0L) {
                if (item != null) {
                    selected = item.selected
                }
                updateRegistration(2, selected)
                isSelected = selected?.d ?: false
                if (selectedDirty != 0L) {
                    dirtyFlags = if (isSelected) {
                        dirtyFlags or 256L
                    } else {
                        dirtyFlags or 128L
                    }
                }
                // A missing flag reads as unselected. Example: a selected row's fields get alpha
                // 1.0, an unselected row's fields get 0.3.
                alpha = if (isSelected) 1.0f else 0.3f
            } else {
                alpha = 0.0f
                isSelected = false
            }
        } else {
            lenderCompanyName = null
            ratingLabel = null
            status = null
            notesCountText = null
            alpha = 0.0f
            isSelected = false
            filtersCountVisible = false
            iconMarginEnd = 0
            countIsZero = false
            iconMarginStart = 0
            showDivider = false
            notesBadgeVisible = false
            ratingBackgroundRes = 0
            pritatecScore = null
        }
        // Bit 32 (nonzero count) supplies one color resource id and bit 64 (zero count) another. A
        // zero count replaces the first with the second.
        var iconTintRes = if (dirtyFlags and 32L != 0L) 2131099673 else 0
        val zeroCountTintRes = if (dirtyFlags and 64L != 0L) 2131100528 else 0
        val countDirty = dirtyFlags and 26L
        if (countDirty != 0L) {
            if (countIsZero) {
                iconTintRes = zeroCountTintRes
            }
        } else {
            iconTintRes = 0
        }
        if (dirtyFlags and 28L != 0L) {
            // The same flag both ticks the box and enables the field container.
            WelcomeUi.bindChecked(checkbox, isSelected)
            fieldContainer.setEnabled(isSelected)
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                fieldContainer.setAlpha(alpha)
            }
        }
        if (dirtyFlags and 16L != 0L) {
            // The write-back listener is attached only on a full rebind. It reads the item when
            // the box changes, so it needs no rebinding per item.
            WelcomeUi.bindOnCheckedChanged(checkbox, mViewModel)
        }
        if (dirtyFlags and 24L != 0L) {
            WalletComposables.setTextIfChanged(title, countryName)
            WalletComposables.setTextIfChanged(value, lenderCompanyName)
            BondUtils.setVisibleOrGone(flNotesCount, notesBadgeVisible)
            // Rating label, background, score and status are pushed into the included view.
            // executeBindingsOn at the end makes it apply them in this same pass.
            lcStatusView.setLabel(ratingLabel)
            lcStatusView.setBackgroundRes(ratingBackgroundRes)
            lcStatusView.setScore(pritatecScore)
            lcStatusView.setStatus(status)
            BondUtils.setVisibleOrGone(divider, showDivider)
        }
        if (countDirty != 0L) {
            WalletComposables.setTextIfChanged(notesCount, notesCountText)
            BondUtils.setVisibleOrGone(notesCount, filtersCountVisible)
            // Margins are converted from dp to pixels for the icon. The end margin is committed
            // before the layout params are read again for the start margin.
            val marginEndPx = UiComponents.viewDpToPx(icon, iconMarginEnd)
            val endParams = icon.getLayoutParams() as ViewGroup.MarginLayoutParams
            endParams.setMarginEnd(marginEndPx.toInt())
            icon.setLayoutParams(endParams)
            val marginStartPx = UiComponents.viewDpToPx(icon, iconMarginStart)
            val startParams = icon.getLayoutParams() as ViewGroup.MarginLayoutParams
            startParams.setMarginStart(marginStartPx.toInt())
            icon.setLayoutParams(startParams)
            // iconTintRes is nonzero here: countDirty is set only after the count branch ran, and
            // that branch adds exactly one of bits 32 and 64.
            WalletComposables.setImageTintColor(icon, ResourceCompat.getColor(icon.getContext(), iconTintRes))
        }
        // Runs after the row's own setters so the status view binds the values just set on it.
        executeBindingsOn(lcStatusView)
    }

    companion object {
        /** Inflates lender_company_item; DataBindingUtil's mapper creates the binding that its root tag names. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, root: android.view.ViewGroup?, attachToRoot: Boolean): LenderCompanyItemBinding =
            androidx.databinding.DataBindingUtil.inflate(inflater, app.R.layout.select_lc_item, root, attachToRoot)
        @JvmField
        val sIncludes: IncludedLayoutSet = IncludedLayoutSet(13)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("lc_status_view")
            // Slot 9 is registered as the include of lc_status_view, and three view ids map to
            // slots 10 to 12.
            sIncludes.addIncludes(0, intArrayOf(9), layouts, intArrayOf(2131558619))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362507, 10)
            sViewsWithIds.put(2131363204, 11)
            sViewsWithIds.put(2131363205, 12)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds a score-picker layout of ten score views, a show-more checkbox, a description text and a
 * toolbar to a view model's observable state and to a fragment. Changes to the registered
 * observables arrive in onFieldChange, which ORs one bit per field into mDirtyFlags and returns
 * true so a rebind is scheduled. executeBindings then takes and clears those flags and writes only
 * the views whose bits are set. invalidateAll sets the full-rebind bit, so the first pass wires
 * every listener and toolbar setting once. Clicks on the checkbox container and the toolbar button
 * come back through onItemClick, which either toggles the view model's swSelected flag or shows a
 * confirmation dialog.
 */
package app.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import app.databinding.fields.NonNullObservableField
import androidx.databinding.DataBindingComponent
import app.listener.ClickListenerAdapter
import app.listener.OnItemClickListener
import app.popup.PopupButton
import app.ui.common.DialogHelper
import app.ui.common.TextBindings
import app.ui.common.UiHelpers
import app.ui.common.WelcomeUi
import com.pritatec.core.ui.score.PritatecScoreCheckView
import com.pritatec.core.ui.toolbar.ToolbarLayout
import com.pritatec.data.invest.model.PritatecScore
import com.pritatec.data.invest.model.getRatingDrawable
import com.pritatec.data.invest.model.getRatingRaw
import ui.state.NavigationClickListener

/**
 * Receives the 19-slot array from mapBindings and casts slots 0 to 13 into the superclass's view
 * properties; for example, slot 0 is the ToolbarLayout and slot 13 the CheckBox. Slots 14 to 18
 * hold the views listed in sViewsWithIds and are not passed on. It implements OnItemClickListener
 * so that both ClickListenerAdapter callbacks created in init route their clicks back to
 * onItemClick.
 */
class LenderScoreBinding private constructor(bindingComponent: DataBindingComponent, root: View, bindings: Array<Any?>) : ScoreCheckBinding(bindingComponent, root, bindings[13] as CheckBox, bindings[2] as TextView, bindings[5] as PritatecScoreCheckView, bindings[8] as PritatecScoreCheckView, bindings[9] as PritatecScoreCheckView, bindings[4] as PritatecScoreCheckView, bindings[12] as PritatecScoreCheckView, bindings[1] as View, bindings[6] as PritatecScoreCheckView, bindings[7] as PritatecScoreCheckView, bindings[3] as PritatecScoreCheckView, bindings[10] as PritatecScoreCheckView, bindings[0] as ToolbarLayout, bindings[11] as PritatecScoreCheckView), OnItemClickListener {
    /**
     * Created once for this binding. It is attached to checkBoxShowMore only during a full rebind,
     * so the checkbox keeps the same listener instance across later passes.
     */
    val mCheckedCallback: LenderScoreCheckedListener = LenderScoreCheckedListener(this)
    /**
     * Assigned in init, after the superclass views exist, and attached to checkBoxContainer during
     * the full rebind.
     */
    val mInfoClickCallback: ClickListenerAdapter
    val mToolbarClickCallback: ClickListenerAdapter
    /**
     * These ten fields cache the click objects for the score views. executeBindings creates each
     * ToggleAction the first time it is needed, then only swaps its viewModel, so the views keep
     * the same object across rebinds. The names are offset from the views: mOnClickSeven holds
     * ToggleAction(6) and is set on scoreEight.
     */
    var mOnClickSeven: ToggleAction? = null
    var mOnClickPrimary: ToggleAction? = null
    var mOnClickSecondary: ToggleAction? = null
    var mOnClickTertiary: ToggleAction? = null
    var mOnClickQuaternary: ToggleAction? = null
    var mOnClickFive: ToggleAction? = null
    var mOnClickSix: ToggleAction? = null
    var mOnClickNine: ToggleAction? = null
    var mOnClickZero: ToggleAction? = null
    var mOnClickEight: ToggleAction? = null
    /**
     * Holds the most recent dismiss closure built in executeBindings. The navigation listener
     * itself is given the local copy of that closure.
     */
    var mNavigationClick: (() -> Unit)? = null
    /**
     * Uses one bit per change source. Bits 0x1 through 0x800 cover the twelve registered
     * observables, with id n setting bit 1 shl n. Bit 0x1000 gates the navigation closure, 0x2000
     * gates the toggle actions, and 0x4000 marks a full rebind. The field starts at -1 (all bits
     * set), but init replaces it with 0x4000 before any pass runs. Each read and write happens
     * under synchronized(this).
     */
    var mDirtyFlags: Long = -1

    /**
     * 19 is the total slot count: 14 tagged views plus the 5 id-only entries in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds))

    init {
        // Checks that a DataBindingComponent was supplied and fails construction otherwise, naming
        // UiHelpers in the error.
        ensureBindingComponentIsNotNull(UiHelpers::class.java)
        // Clears the layout tags that mapBindings used to find these views, so none of the
        // fourteen bound views keeps its binding tag.
        this.checkBoxShowMore.setTag(null)
        this.descriptionText.setTag(null)
        this.scoreEight.setTag(null)
        this.scoreFive.setTag(null)
        this.scoreFour.setTag(null)
        this.scoreNine.setTag(null)
        this.scoreOne.setTag(null)
        this.checkBoxContainer.setTag(null)
        this.scoreSeven.setTag(null)
        this.scoreSix.setTag(null)
        this.scoreTen.setTag(null)
        this.scoreThree.setTag(null)
        this.noteToolbar.setTag(null)
        this.scoreTwo.setTag(null)
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root)
        // The ids 2 and 1 are the buttonOption values that onItemClick branches on: 2 for the
        // checkbox container and 1 for the toolbar button.
        mInfoClickCallback = ClickListenerAdapter(2, 0, this)
        mToolbarClickCallback = ClickListenerAdapter(1, 0, this)
        // Runs last because the first executeBindings attaches the callbacks created just above.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs, so any pending field bits are dropped. Nothing is lost, because
     * every mask tested in executeBindings includes 0x4000 and so every section runs on the next
     * pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit, field or full rebind, is still waiting for executeBindings to
     * clear it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the id that executeBindings passed to updateRegistration, and each branch
     * ORs bit 1 shl localFieldId. Go by the id, not the handler name: id 0 is registered for
     * scoreTen and id 6 for swSelected. For example, toggling swSelected arrives here as 6 and
     * sets 0x40.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStateShowMoreTransition(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelStateScoreFiveDisabled(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeViewModelStateCheckBoxDescription(`object` as NonNullObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangeViewModelStateScoreFourDisabled(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeViewModelStateScoreSixDisabled(`object` as ObservableBoolean?, fieldId)
            }
            5 -> {
                return onChangeViewModelStateScoreFourtyDisabled(`object` as ObservableBoolean?, fieldId)
            }
            6 -> {
                return onChangeViewModelStateScoreSevenDisabled(`object` as ObservableBoolean?, fieldId)
            }
            7 -> {
                return onChangeViewModelStateScoreTwoDisabled(`object` as ObservableBoolean?, fieldId)
            }
            8 -> {
                return onChangeViewModelStateScoreThreeDisabled(`object` as ObservableBoolean?, fieldId)
            }
            9 -> {
                return onChangeViewModelStateScoreEightDisabled(`object` as ObservableBoolean?, fieldId)
            }
            10 -> {
                return onChangeViewModelStateScoreOneDisabled(`object` as ObservableBoolean?, fieldId)
            }
            11 -> {
                return onChangeViewModelStateScoreNineDisabled(`object` as ObservableBoolean?, fieldId)
            }
        }
        // An unknown id returns false, which leaves the flags unchanged and schedules no rebind.
        return false
    }

    /**
     * Only a BR._all notification marks the field dirty, and returning true lets the framework
     * schedule a rebind. Any other fieldId returns false and leaves mDirtyFlags untouched. The
     * eleven handlers below follow the same rule with their own bit.
     */
    private fun onChangeViewModelStateShowMoreTransition(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreFiveDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4, which is the only bit besides full rebind that makes executeBindings reread
     * checkBoxDescription and rewrite descriptionText.
     */
    private fun onChangeViewModelStateCheckBoxDescription(`object`: NonNullObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreFourDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreSixDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreFourtyDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreSevenDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreTwoDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreThreeDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreEightDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreOneDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStateScoreNineDisabled(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Handles the two ids given to the ClickListenerAdapter callbacks; any other buttonOption does
     * nothing. Option 1 shows a dialog only while a fragment is set, and option 2 acts only while
     * a view model is set.
     */
    override fun onItemClick(sender: View?, buttonOption: Int) {
        if (buttonOption == 1) {
            val fragment = this.fragment
            if (fragment != null) {
                // requireActivity throws if the fragment is not attached at click time.
                val context: Context = fragment.requireActivity()
                val title = fragment.getString(2132017370)
                val message = fragment.getString(2132017369)
                val buttonText = context.getString(2132018972)
                DialogHelper.showConfirmationDialog(context, title, message, PopupButton(buttonText, com.google.android.gms.internal.mlkit_vision_common.a_2.e(buttonText, "getString(...)")), null, true, null, false)
            }
        } else if (buttonOption == 2) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                // Despite the local name, this is swSelected, which is registered under id 6.
                // Flipping it calls onFieldChange, sets 0x40, and the next pass writes the new
                // value into checkBoxShowMore.
                val showMoreTransition = viewModel.state.swSelected
                showMoreTransition.set(!showMoreTransition.get())
            }
        }
    }

    /**
     * Reads the fragment and view model once, recomputes only the values whose dirty bits are set,
     * then writes those values into the views. Values that are not recomputed keep their false or
     * null defaults but are never written, because each write uses the same mask as its read.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        // Takes a snapshot of the flags and zeroes them under the lock. A change arriving mid-pass
        // then sets a fresh bit and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment
        val viewModel = this.viewModel
        var fragmentGetActivity: (() -> Unit)? = null
        // 0x5000 matches bit 0x1000 or the full-rebind bit. When the fragment is null, no closure
        // is built.
        val navigationChanged = (dirtyFlags and 0x5000L) != 0L
        if (navigationChanged && fragment != null) {
            // The back icon closes the sheet (its dismiss writes the chosen scores back).
            fragmentGetActivity = { fragment.dismiss() }.also { mNavigationClick = it }
        }
        // 0x4000 is set by invalidateAll and marks a full rebind
        val fullRebind = (dirtyFlags and 0x4000L) != 0L
        // Stays 0 unless this is a full rebind, and is only read inside the full-rebind block
        // below.
        var toolbarButtonIcon = 0
        if (fullRebind) {
            toolbarButtonIcon = 2131231266
        }
        var onClickPrimary: ToggleAction? = null
        var onClickSecondary: ToggleAction? = null
        var onClickTertiary: ToggleAction? = null
        var onClickQuaternary: ToggleAction? = null
        var onClickFive: ToggleAction? = null
        var onClickSix: ToggleAction? = null
        var onClickSeven: ToggleAction? = null
        var onClickEight: ToggleAction? = null
        var onClickNine: ToggleAction? = null
        var onClickZero: ToggleAction? = null
        var viewModelStateScoreTenChecked = false
        var viewModelStateScoreTwoChecked = false
        var viewModelStateCheckBoxDescription: String? = null
        var viewModelStateScoreFourChecked = false
        var viewModelStateScoreNineChecked = false
        var viewModelStateScoreThreeChecked = false
        var viewModelStateSwSelected = false
        var viewModelStateScoreFiveChecked = false
        var viewModelStateScoreSixChecked = false
        var viewModelStateScoreSevenChecked = false
        var viewModelStateScoreOneChecked = false
        var viewModelStateScoreEightChecked = false
        // 0x6fff covers bits 0x1 through 0x800 plus 0x2000 and 0x4000. A pass flagged only with
        // 0x1000 skips reading the view model entirely.
        if ((dirtyFlags and 0x6fffL) != 0L) {
            // Runs on bit 0x2000 or a full rebind, and only with a view model. Each cached
            // ToggleAction is reused if present and then repointed at the current view model.
            if ((dirtyFlags and 0x6000L) != 0L && viewModel != null) {
                onClickPrimary = mOnClickPrimary ?: ToggleAction(9).also { mOnClickPrimary = it }
                onClickPrimary.viewModel = viewModel
                onClickSecondary = mOnClickSecondary ?: ToggleAction(1).also { mOnClickSecondary = it }
                onClickSecondary.viewModel = viewModel
                onClickTertiary = mOnClickTertiary ?: ToggleAction(2).also { mOnClickTertiary = it }
                onClickTertiary.viewModel = viewModel
                onClickQuaternary = mOnClickQuaternary ?: ToggleAction(3).also { mOnClickQuaternary = it }
                onClickQuaternary.viewModel = viewModel
                onClickFive = mOnClickFive ?: ToggleAction(4).also { mOnClickFive = it }
                onClickFive.viewModel = viewModel
                onClickSix = mOnClickSix ?: ToggleAction(5).also { mOnClickSix = it }
                onClickSix.viewModel = viewModel
                onClickSeven = mOnClickSeven ?: ToggleAction(6).also { mOnClickSeven = it }
                onClickSeven.viewModel = viewModel
                onClickEight = mOnClickEight ?: ToggleAction(7).also { mOnClickEight = it }
                onClickEight.viewModel = viewModel
                onClickNine = mOnClickNine ?: ToggleAction(8).also { mOnClickNine = it }
                onClickNine.viewModel = viewModel
                onClickZero = mOnClickZero ?: ToggleAction(0).also { mOnClickZero = it }
                onClickZero.viewModel = viewModel
            }
            // Null when there is no view model, so every read below falls back to false or null.
            // Score views then show unchecked, and the description is set to null.
            val viewModelState = viewModel?.state
            if ((dirtyFlags and 0x6001L) != 0L) {
                val viewModelStateScoreTen = viewModelState?.scoreTen
                // Re-registers the listener for this observable under id 0, so a later change
                // reaches onFieldChange as id 0 and sets bit 0x1. Passing null drops the previous
                // registration. The same pattern repeats below with ids 1 to 11.
                updateRegistration(0, viewModelStateScoreTen)
                viewModelStateScoreTenChecked = viewModelStateScoreTen?.get() ?: false
            }
            if ((dirtyFlags and 0x6002L) != 0L) {
                val viewModelStateScoreTwo = viewModelState?.scoreTwo
                updateRegistration(1, viewModelStateScoreTwo)
                viewModelStateScoreTwoChecked = viewModelStateScoreTwo?.get() ?: false
            }
            if ((dirtyFlags and 0x6004L) != 0L) {
                val viewModelStateCheckBoxDescription2 = viewModelState?.checkBoxDescription
                updateRegistration(2, viewModelStateCheckBoxDescription2)
                // Yields null when the field itself is null; otherwise its value is cast to
                // String.
                viewModelStateCheckBoxDescription = if (viewModelStateCheckBoxDescription2 == null) null else viewModelStateCheckBoxDescription2.get() as String?
            }
            if ((dirtyFlags and 0x6008L) != 0L) {
                val viewModelStateScoreFour = viewModelState?.scoreFour
                updateRegistration(3, viewModelStateScoreFour)
                viewModelStateScoreFourChecked = viewModelStateScoreFour?.get() ?: false
            }
            if ((dirtyFlags and 0x6010L) != 0L) {
                val viewModelStateScoreNine = viewModelState?.scoreNine
                updateRegistration(4, viewModelStateScoreNine)
                viewModelStateScoreNineChecked = viewModelStateScoreNine?.get() ?: false
            }
            if ((dirtyFlags and 0x6020L) != 0L) {
                val viewModelStateScoreThree = viewModelState?.scoreThree
                updateRegistration(5, viewModelStateScoreThree)
                viewModelStateScoreThreeChecked = viewModelStateScoreThree?.get() ?: false
            }
            if ((dirtyFlags and 0x6040L) != 0L) {
                val viewModelStateShowMoreTransition2 = viewModelState?.swSelected
                updateRegistration(6, viewModelStateShowMoreTransition2)
                viewModelStateSwSelected = viewModelStateShowMoreTransition2?.get() ?: false
            }
            if ((dirtyFlags and 0x6080L) != 0L) {
                val viewModelStateScoreFive = viewModelState?.scoreFive
                updateRegistration(7, viewModelStateScoreFive)
                viewModelStateScoreFiveChecked = viewModelStateScoreFive?.get() ?: false
            }
            if ((dirtyFlags and 0x6100L) != 0L) {
                val viewModelStateScoreSix = viewModelState?.scoreSix
                updateRegistration(8, viewModelStateScoreSix)
                viewModelStateScoreSixChecked = viewModelStateScoreSix?.get() ?: false
            }
            if ((dirtyFlags and 0x6200L) != 0L) {
                val viewModelStateScoreSeven = viewModelState?.scoreSeven
                updateRegistration(9, viewModelStateScoreSeven)
                viewModelStateScoreSevenChecked = viewModelStateScoreSeven?.get() ?: false
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                val viewModelStateScoreOne = viewModelState?.scoreOne
                updateRegistration(10, viewModelStateScoreOne)
                viewModelStateScoreOneChecked = viewModelStateScoreOne?.get() ?: false
            }
            if ((dirtyFlags and 0x6800L) != 0L) {
                val viewModelStateScoreEight = viewModelState?.scoreEight
                updateRegistration(11, viewModelStateScoreEight)
                viewModelStateScoreEightChecked = viewModelStateScoreEight?.get() ?: false
            }
        }
        // Uses the same mask as the swSelected read, so the checkbox is written exactly when that
        // value was recomputed.
        if ((dirtyFlags and 0x6040L) != 0L) {
            WelcomeUi.bindChecked(this.checkBoxShowMore, viewModelStateSwSelected)
        }
        // Listeners, icon and toolbar setup are applied only on a full rebind. Field-only passes
        // leave them untouched, which is why the callbacks are fields created once in init.
        if (fullRebind) {
            WelcomeUi.bindOnCheckedChanged(this.checkBoxShowMore, mCheckedCallback)
            this.checkBoxContainer.setOnClickListener(mInfoClickCallback)
            this.noteToolbar.setButtonClickListener(mToolbarClickCallback)
            this.noteToolbar.setButtonIcon(toolbarButtonIcon)
            io.realm.internal.p_2.w(this.noteToolbar, 2131099858, this.noteToolbar, "toolbarLayout")
            io.realm.internal.p_2.B(this.noteToolbar, 2131231310, this.noteToolbar, "toolbarLayout")
            io.realm.internal.p_2.x(this.noteToolbar, 2132019000, this.noteToolbar, "toolbarLayout", "title")
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            TextBindings.setTextIfChanged(this.descriptionText, viewModelStateCheckBoxDescription)
        }
        // Assigns each score view its cached ToggleAction; for example, scoreFive gets
        // ToggleAction(9) and scoreTen gets ToggleAction(0). The !! relies on the assignments made
        // in the matching 0x6000 branch above.
        if ((dirtyFlags and 0x6000L) != 0L) {
            this.scoreEight.setOnClick(onClickSeven!!)
            this.scoreFive.setOnClick(onClickPrimary!!)
            this.scoreFour.setOnClick(onClickSecondary!!)
            this.scoreNine.setOnClick(onClickNine!!)
            this.scoreOne.setOnClick(onClickEight!!)
            this.scoreSeven.setOnClick(onClickSix!!)
            this.scoreSix.setOnClick(onClickFive!!)
            this.scoreTen.setOnClick(onClickZero!!)
            this.scoreThree.setOnClick(onClickQuaternary!!)
            this.scoreTwo.setOnClick(onClickTertiary!!)
        }
        if ((dirtyFlags and 0x6800L) != 0L) {
            // The name and drawable come from the fixed PritatecScore entry. Only checked depends on
            // the view model, yet all three are written each time this bit fires.
            this.scoreEight.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.EIGHT)
                val ratingDrawable = getRatingDrawable(PritatecScore.EIGHT)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreEightChecked)
            }
        }
        // Each remaining score block follows the pattern described at scoreEight, keyed to the bit
        // of the observable read for it; scoreFive, for instance, uses the scoreFive value
        // registered under id 7.
        if ((dirtyFlags and 0x6080L) != 0L) {
            this.scoreFive.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.FIVE)
                val ratingDrawable = getRatingDrawable(PritatecScore.FIVE)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreFiveChecked)
            }
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            this.scoreFour.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.FOUR)
                val ratingDrawable = getRatingDrawable(PritatecScore.FOUR)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreFourChecked)
            }
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            this.scoreNine.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.NINE)
                val ratingDrawable = getRatingDrawable(PritatecScore.NINE)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreNineChecked)
            }
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            this.scoreOne.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.ONE)
                val ratingDrawable = getRatingDrawable(PritatecScore.ONE)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreOneChecked)
            }
        }
        if ((dirtyFlags and 0x6200L) != 0L) {
            this.scoreSeven.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.SEVEN)
                val ratingDrawable = getRatingDrawable(PritatecScore.SEVEN)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreSevenChecked)
            }
        }
        if ((dirtyFlags and 0x6100L) != 0L) {
            this.scoreSix.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.SIX)
                val ratingDrawable = getRatingDrawable(PritatecScore.SIX)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreSixChecked)
            }
        }
        // scoreTen is driven by bit 0x1 because its observable is registered under id 0.
        if ((dirtyFlags and 0x6001L) != 0L) {
            this.scoreTen.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.TEN)
                val ratingDrawable = getRatingDrawable(PritatecScore.TEN)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreTenChecked)
            }
        }
        if ((dirtyFlags and 0x6020L) != 0L) {
            this.scoreThree.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.THREE)
                val ratingDrawable = getRatingDrawable(PritatecScore.THREE)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreThreeChecked)
            }
        }
        // Installs the dismiss closure built at the top of the pass behind the toolbar's
        // navigation icon. It is reattached whenever bit 0x1000 or a full rebind is set.
        if (navigationChanged) {
            this.noteToolbar.setNavigationIconClickListener(NavigationClickListener(1, fragmentGetActivity!!))
        }
        if ((dirtyFlags and 0x6002L) != 0L) {
            this.scoreTwo.state.apply {
                val ratingRaw = getRatingRaw(PritatecScore.TWO)
                val ratingDrawable = getRatingDrawable(PritatecScore.TWO)
                name.set(ratingRaw)
                drawableRes.set(ratingDrawable)
                checked.set(viewModelStateScoreTwoChecked)
            }
        }
    }

    /**
     * Lists the views that mapBindings finds by view id rather than by tag; the number paired with
     * each id is its slot in the bindings array.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These five ids fill slots 14 to 18, the slots beyond the fourteen views handed to
            // the superclass.
            sViewsWithIds.put(2131363254, 14)
            sViewsWithIds.put(R.id.subtitleText, 15)
            sViewsWithIds.put(2131363813, 16)
            sViewsWithIds.put(2131363499, 17)
            sViewsWithIds.put(2131363501, 18)
        }
    }

    /** Callers set this layout's variables on its fields directly, so no BR id is dispatched here. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

/*
 * Binds the feature flags screen: nine switches, each showing one ObservableBoolean from
 * viewModel.state, plus a toolbar driven by the fragment and title. Each observable is registered
 * in its own slot, 0 to 8. When one changes, onFieldChange routes to a helper that sets that
 * slot's bit, 0x1 up to 0x100. executeBindings then snapshots and clears dirtyFlags, rereads only
 * the flags whose bits are set and updates only the matching switches. A full pass, bit 0x1000
 * from invalidateAll, also attaches the nine change listeners and the toolbar setup, bits 0x200
 * and 0x400 drive the back handler and title, and 0x800 rereads every flag.
 */
package app.devconfig.binding

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.devconfig.R
import androidx.databinding.DataBindingComponent
import app.ui.common.WelcomeUi
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pritatec.core.ui.toolbar.ToolbarLayout
import io.realm.internal.p_2
import ui.state.NavigationClickListener

/**
 * Views are passed in directly rather than through mapBindings, and each of them may be null.
 */
class DevFeaturesFragmentBinding(bindingComponent: DataBindingComponent, root: View
, featureSwitch1: SwitchMaterial?, featureSwitch2: SwitchMaterial?, featureSwitch3: SwitchMaterial?, featureSwitch4: SwitchMaterial?, featureSwitch5: SwitchMaterial?
, featureSwitch6: SwitchMaterial?, featureSwitch7: SwitchMaterial?, featureSwitch8: SwitchMaterial?, featureSwitch9: SwitchMaterial?, toolbarLayout: ToolbarLayout?
) : DevFeaturesBinding(bindingComponent, root, featureSwitch1, featureSwitch2, featureSwitch3, featureSwitch4, featureSwitch5, featureSwitch6
            , featureSwitch7, featureSwitch8, featureSwitch9, toolbarLayout) {

    @JvmField
    // The back action (FragmentArgumentsProvider kind 9, an R8 holder spanning other modules' fragments).
    var navigationHandler3: (() -> Unit)? = null

    /**
     * Listeners are plain fields with no dirty bit, so a new value reaches its switch only on the
     * next full pass after invalidateAll.
     */
    @JvmField
    var featureSwitch1Listener: FeatureToggleListenerOne? = null

    @JvmField
    var featureSwitch2Listener: FeatureToggleListenerTwo? = null

    @JvmField
    var featureSwitch3Listener: FeatureToggleListenerOne? = null

    @JvmField
    var featureSwitch4Listener: FeatureToggleListenerTwo? = null

    @JvmField
    var featureSwitch5Listener: FeatureToggleListenerOne? = null

    @JvmField
    var featureSwitch6Listener: FeatureToggleListenerTwo? = null

    @JvmField
    var featureSwitch7Listener: FeatureToggleListenerOne? = null

    @JvmField
    var featureSwitch8Listener: FeatureToggleListenerTwo? = null

    @JvmField
    var featureSwitch9Listener: FeatureToggleListenerOne? = null

    /**
     * Starts at 0, so nothing is pending until invalidateAll or a field change sets a bit. Bits
     * 0x1 to 0x100 match registration slots 0 to 8 in this order: plaidDisabled, dradaNorEnabled,
     * bondsV2ShowSecondaryMarketWarning, darkModeEnabled, cardsDisabled, bondsV2Launched,
     * feedbackEnabled, signUpEnabled, signUpPromoCampaignEnabled.
     */
    @JvmField
    var dirtyFlags: Long = 0L

    override fun invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than adding to them. 0x1000 is in every mask in
                // executeBindings, so the next pass redoes everything.
                dirtyFlags = 0x1000L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Checked under the same lock that guards every write to dirtyFlags.
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Each onChange helper has this shape. Only fieldId 0, a change to the whole observable, sets
     * the bit and returns true. Any other fieldId leaves the flags alone and returns false.
     */
    private fun onChangeViewModelStatePlaidDisabled(viewModelStatePlaidDisabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateDradaNorEnabled(viewModelStateDradaNorEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateBondsV2ShowSecondaryMarketWarning(viewModelStateBondsV2ShowSecondaryMarketWarning: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateDarkModeEnabled(viewModelStateDarkModeEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateCardsDisabled(viewModelStateCardsDisabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateBondsV2Launched(viewModelStateBondsV2Launched: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateFeedbackEnabled(viewModelStateFeedbackEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateSignUpEnabled(viewModelStateSignUpEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelStateSignUpPromoCampaignEnabled(viewModelStateSignUpPromoCampaignEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Example: when
     * darkModeEnabled changes, slot 3 reports with fieldId 0 and bit 0x8 is set. The next pass
     * then rereads only darkModeEnabled and rechecks only featureSwitch8, because no other inner
     * mask holds 0x8.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeViewModelStatePlaidDisabled(observable as ObservableBoolean?, fieldId)
            }
            1 -> {
                onChangeViewModelStateDradaNorEnabled(observable as ObservableBoolean?, fieldId)
            }
            2 -> {
                onChangeViewModelStateBondsV2ShowSecondaryMarketWarning(observable as ObservableBoolean?, fieldId)
            }
            3 -> {
                onChangeViewModelStateDarkModeEnabled(observable as ObservableBoolean?, fieldId)
            }
            4 -> {
                onChangeViewModelStateCardsDisabled(observable as ObservableBoolean?, fieldId)
            }
            5 -> {
                onChangeViewModelStateBondsV2Launched(observable as ObservableBoolean?, fieldId)
            }
            6 -> {
                onChangeViewModelStateFeedbackEnabled(observable as ObservableBoolean?, fieldId)
            }
            7 -> {
                onChangeViewModelStateSignUpEnabled(observable as ObservableBoolean?, fieldId)
            }
            8 -> {
                onChangeViewModelStateSignUpPromoCampaignEnabled(observable as ObservableBoolean?, fieldId)
            }
            else -> false
        }
    }

    /**
     * Reads fragment, title and viewModel once, after the snapshot, so the whole pass works from
     * one set of values even if a field is reassigned during it.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // Snapshots and clears under the lock, so a flag that changes during this pass sets a new
        // bit and triggers another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val fragment = this.fragment
        val javaLangStringTitle = this.title
        val viewModel = this.viewModel
        // Bit 0x200 or a full pass rebuilds the back handler, and bit 0x400 or a full pass resets
        // the title below.
        val fragmentDirty = dirtyFlagsLocal and 0x1200L
        var navigationHandler: (() -> Unit)? = null

        if (fragmentDirty != 0L && fragment != null) {
            // reuse the cached handler, pointing it at the current fragment
            navigationHandler = navigationHandler3 ?: { this.fragment?.navigateBack(); Unit }.also { navigationHandler3 = it }
        }
        val titleDirty = dirtyFlagsLocal and 0x1400L

        // Each value defaults to false and keeps it when its block is skipped. The switch writes
        // below use the same masks, so a skipped value is never written.
        var viewModelStatePlaidDisabled = false
        var viewModelStateDradaNorEnabled = false
        var viewModelStateBondsV2ShowSecondaryMarketWarning = false
        var viewModelStateDarkModeEnabled = false
        var viewModelStateCardsDisabled = false
        var viewModelStateBondsV2Launched = false
        var viewModelStateFeedbackEnabled = false
        var viewModelStateSignUpEnabled = false
        var viewModelStateSignUpPromoCampaignEnabled = false

        // 0x19ff covers the full-pass bit, 0x800 and all nine flag bits. 0x800 passes every inner
        // mask, so it rereads all nine flags.
        if ((dirtyFlagsLocal and 0x19ffL) != 0L) {
            // With no viewModel or no state, every flag reads as null and its value stays false,
            // so every switch shows unchecked.
            val viewModelState = viewModel?.state
            if ((dirtyFlagsLocal and 0x1801L) != 0L) {
                val flag = viewModelState?.plaidDisabled
                // Points slot 0 at whichever observable the current state holds, so a replaced
                // state object is watched from then on. The other eight blocks do the same for
                // slots 1 to 8.
                updateRegistration(0, flag)
                viewModelStatePlaidDisabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1802L) != 0L) {
                val flag = viewModelState?.dradaNorEnabled
                updateRegistration(1, flag)
                viewModelStateDradaNorEnabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1804L) != 0L) {
                val flag = viewModelState?.bondsV2ShowSecondaryMarketWarning
                updateRegistration(2, flag)
                viewModelStateBondsV2ShowSecondaryMarketWarning = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1808L) != 0L) {
                val flag = viewModelState?.darkModeEnabled
                updateRegistration(3, flag)
                viewModelStateDarkModeEnabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1810L) != 0L) {
                val flag = viewModelState?.cardsDisabled
                updateRegistration(4, flag)
                viewModelStateCardsDisabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1820L) != 0L) {
                val flag = viewModelState?.bondsV2Launched
                updateRegistration(5, flag)
                viewModelStateBondsV2Launched = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1840L) != 0L) {
                val flag = viewModelState?.feedbackEnabled
                updateRegistration(6, flag)
                viewModelStateFeedbackEnabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1880L) != 0L) {
                val flag = viewModelState?.signUpEnabled
                updateRegistration(7, flag)
                viewModelStateSignUpEnabled = flag?.get() ?: false
            }
            if ((dirtyFlagsLocal and 0x1900L) != 0L) {
                val flag = viewModelState?.signUpPromoCampaignEnabled
                updateRegistration(8, flag)
                viewModelStateSignUpPromoCampaignEnabled = flag?.get() ?: false
            }
        }

        // Switch numbers do not follow bit order. Switch 1 shows dradaNorEnabled (0x2)
        // and switch 4 shows plaidDisabled (0x1). Keep each mask paired with the value it reads.
        if ((dirtyFlagsLocal and 0x1802L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch1, viewModelStateDradaNorEnabled)
        }
        // Runs only on a full pass. Setting a switch's checked state in the blocks around it never
        // touches these listeners.
        if ((dirtyFlagsLocal and 0x1000L) != 0L) {
            WelcomeUi.bindOnCheckedChanged(this.featureSwitch1, featureSwitch1Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch2, featureSwitch2Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch3, featureSwitch3Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch4, featureSwitch4Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch5, featureSwitch5Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch6, featureSwitch6Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch7, featureSwitch7Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch8, featureSwitch8Listener)

            WelcomeUi.bindOnCheckedChanged(this.featureSwitch9, featureSwitch9Listener)
            p_2.B(this.toolbar, 2131231310, this.toolbar, "toolbarLayout")
        }
        // Example: bit 0x20 alone reads bondsV2Launched above and then passes this 0x1820 mask, so
        // featureSwitch2 is the only switch that changes.
        if ((dirtyFlagsLocal and 0x1820L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch2, viewModelStateBondsV2Launched)
        }
        if ((dirtyFlagsLocal and 0x1810L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch3, viewModelStateCardsDisabled)
        }
        if ((dirtyFlagsLocal and 0x1801L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch4, viewModelStatePlaidDisabled)
        }
        if ((dirtyFlagsLocal and 0x1804L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch5, viewModelStateBondsV2ShowSecondaryMarketWarning)
        }
        if ((dirtyFlagsLocal and 0x1880L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch6, viewModelStateSignUpEnabled)
        }
        if ((dirtyFlagsLocal and 0x1840L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch7, viewModelStateFeedbackEnabled)
        }
        if ((dirtyFlagsLocal and 0x1808L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch8, viewModelStateDarkModeEnabled)
        }
        if ((dirtyFlagsLocal and 0x1900L) != 0L) {
            WelcomeUi.bindChecked(this.featureSwitch9, viewModelStateSignUpPromoCampaignEnabled)
        }
        if (fragmentDirty != 0L) {
            // Requires fragment to be non-null whenever bit 0x200 or 0x1000 is set, since only
            // then is navigationHandler assigned and !! passes.
            this.toolbar.setNavigationIconClickListener(NavigationClickListener(1, navigationHandler!!))
        }
        // Requires title to be non-null whenever bit 0x400 or 0x1000 is set.
        if (titleDirty != 0L) {
            this.toolbar.setTitle(javaLangStringTitle!!)
        }
    }

    companion object {
        /** Inflates dev_features_fragment, unattached, with the default binding component. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DevFeaturesFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.dev_features_fragment, null, false)

        /**
         * Holds slots 10 to 28 for views that have ids but no expressions. The nine bound switches
         * and the toolbar are passed to the constructor instead.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.features_bonds_feature_2_desc, 10)
            sViewsWithIds.put(R.id.features_bonds_feature_2_switch, 11)
            sViewsWithIds.put(R.id.features_bonds_features_header, 12)
            sViewsWithIds.put(R.id.features_bulletin_header, 13)
            sViewsWithIds.put(R.id.features_bulletin_feature_1_desc, 14)
            sViewsWithIds.put(R.id.features_bulletin_feature_1_switch, 15)
            sViewsWithIds.put(R.id.features_bulletin_feature_2_desc, 16)
            sViewsWithIds.put(R.id.features_bulletin_feature_2_switch, 17)
            sViewsWithIds.put(R.id.features_bulletin_feature_3_desc, 18)
            sViewsWithIds.put(R.id.features_bulletin_feature_3_switch, 19)
            sViewsWithIds.put(R.id.features_bulletin_feature_4_desc, 20)
            sViewsWithIds.put(R.id.features_bulletin_feature_4_switch, 21)
            sViewsWithIds.put(R.id.features_export_header, 22)
            sViewsWithIds.put(R.id.features_general_feature_3_switch, 23)
            sViewsWithIds.put(R.id.features_investor_feature_1_desc, 24)
            sViewsWithIds.put(R.id.features_investor_feature_1_switch, 25)
            sViewsWithIds.put(R.id.features_investor_feature_2_desc, 26)
            sViewsWithIds.put(R.id.features_investor_feature_2_switch, 27)
            sViewsWithIds.put(R.id.features_investor_features_header, 28)
        }
    }

    // Only BR._all exists (no variable ids), so no variable is set through here.
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
}

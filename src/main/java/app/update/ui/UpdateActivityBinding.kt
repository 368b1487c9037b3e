/*
 * Binds the update prompt: a message, a Later button and an update button, whose text and
 * visibility depend on whether the update is forced. Pending work is tracked as bits in
 * mDirtyFlags. invalidateAll sets these bits and requests a rebind; executeBindings reads and
 * clears them under the same lock, then does only the work they select. Both click listeners act
 * through the activity and do nothing while it is null.
 */
package app.update.ui

import android.util.SparseIntArray
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.bonds.ui.BondUtils
import androidx.databinding.DataBindingComponent
import androidx.core.os.bundleOf
import app.ui.common.OfferComposablesKt
import app.ui.common.TextViewBindings
import com.pritatec.core.ui.button.AppButton

/**
 * Binding slot 0 is the layout, 1 the message, 2 the update button and 3 the Later button.
 */
class UpdateActivityBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View?,
    bindings: Array<Any?>,
) : UpdateBannerBindingBase(
    bindingComponent,
    root,
    bindings[0] as ConstraintLayout,
    bindings[3] as Button,
    bindings[1] as TextView,
    bindings[2] as AppButton
) {
    /**
     * Starts with every bit set, so everything is pending until the first executeBindings.
     */
    private var mDirtyFlags: Long = -1

    private val positiveCallback: OnClickListener

    private val negativeCallback: OnClickListener

    /**
     * Maps the view tree into six slots and uses sViewsWithIds to find views by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent,
        root,
        mapBindings(
            bindingComponent,
            root,
            6,
            null,
            sViewsWithIds
        )
    )

    init {
        ensureBindingComponentIsNotNull(OfferComposablesKt::class.java)
        layout.tag = null
        button.tag = null
        textView.tag = null
        appButton.tag = null
        setRootTag(root)
        // listeners
        positiveCallback = OnClickListener {
            // The tap is logged with the force flag before the update starts; a failed start closes the screen.
            activity?.let { screen ->
                screen.analytics.tracker.track(bundleOf("force" to screen.isForce), "update_now_tap")
                screen.startInAppUpdate(screen.isForce) { screen.finish() }
            }
        }
        negativeCallback = OnClickListener {
            activity?.let { screen ->
                screen.analytics.tracker.track(null, "update_later_tap")
                screen.finish()
            }
        }
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all the flags with bit 0x2 alone, which still selects both the listener
            // work and the text and visibility work.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        var defaultUrl: String? = null
        var forceUpdate: Boolean
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so any flags set afterwards wait
            // for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val activity = activity
        if (dirtyFlags and 0x3L != 0L) {
            // Without an activity, the screen binds as not forced.
            forceUpdate = activity?.isForce ?: false
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = if (forceUpdate) dirtyFlags or 0x8L else dirtyFlags or 0x4L
            }
            defaultUrl = if (forceUpdate) {
                textView.resources.getString(R.string.app__force_update_message)
            } else {
                textView.resources.getString(R.string.app__recommend_update_message)
            }
        } else {
            forceUpdate = false
        }
        // Listeners are attached only when bit 0x2 is set, as it is after invalidateAll.
        if (dirtyFlags and 0x2L != 0L) {
            button.setOnClickListener(negativeCallback)
            appButton.setOnClickListener(positiveCallback)
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The Later button is hidden for forced updates, and the message matches the same flag.
            BondUtils.setVisibleOrInvisible(button, !forceUpdate)
            TextViewBindings.setTextIfChanged(textView, defaultUrl)
        }
    }

    companion object {
        /**
         * Maps two view ids to slots 4 and 5 of the six mapped by the constructor.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.btnLater, 4)
            sViewsWithIds.put(R.id.updateMessageTextView, 5)
        }
    }
}

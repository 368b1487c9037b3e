/*
 * Binds an ExpandableActionState to a notification row with a title, a message, an expand arrow
 * and pairs of link and action buttons. setItem stores the state, marks it dirty and asks for a
 * rebind, and executeBindings later reads and clears the dirty bits under the lock. It then copies
 * text onto the views and picks which buttons show. Each pass rewrites every view from the current
 * item, so a null item hides the buttons, clears the text and resets the rotation.
 */
package ui.notifications

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import app.bonds.ui.BondUtils
import app.notifications.ExpandableActionState
import app.ui.common.BindingAdapters
import app.ui.common.WalletComposables
import com.pritatec.core.ui.expandable.ExpandableLayout

/**
 * Each bindings index is cast to the view type of the matching superclass parameter, so the
 * layout's binding indices must follow this order.
 */
class ExpandableActionBindingImpl private constructor(
    component: DataBindingComponent,
    views: Array<View>,
    bindings: Array<Any?>,
) : ExpandableActionBinding(
    component,
    views[0],
    bindings[9] as ImageButton,
    bindings[4] as Button,
    bindings[5] as Button,
    bindings[1] as TextView,
    bindings[6] as Button,
    bindings[0] as ExpandableLayout,
    bindings[8] as TextView,
    bindings[2] as Button,
    bindings[3] as Button,
) {
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; init replaces the starting value
     * through invalidateAll.
     */
    var dirtyFlags = -1L

    /**
     * mapBindings collects 11 views: the tagged ones and the view reached through viewsWithIds.
     */
    constructor(component: DataBindingComponent, views: Array<View>) :
        this(component, views, ViewDataBinding.mapBindings(component, views, 11, null, viewsWithIds))

    init {
        bindings[10] as LinearLayout
        ensureBindingComponentIsNotNull(BindingAdapters::class.java)
        // Clears the tags that were used to find these views in the inflated layout.
        expandButton.tag = null
        primaryLinkButton.tag = null
        secondaryLinkButton.tag = null
        messageText.tag = null
        primaryButton.tag = null
        expandableLayout.tag = null
        (bindings[7] as FrameLayout).tag = null
        titleText.tag = null
        primaryActionButton.tag = null
        secondaryActionButton.tag = null
        setRootTag(views)
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 2 already covers every view.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered here, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean = false

    override fun setItem(item: ExpandableActionState?) {
        this.item = item
        synchronized(this) {
            // 13 is the property id reported for the item variable.
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun executeBindings() {
        // Takes the flags and clears them in one locked step, so a change made while binding runs
        // sets fresh bits and queues another pass.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val item = this.item
        // 3 matches a new item (1) or a full invalidation (2).
        if ((flags and 3L) != 0L) {
            val title = item?.title
            val message = item?.message
            val linkButton = item?.linkButton
            val actionButton = item?.actionButton
            val isExpandable = item?.isExpandable ?: false
            val isPrimary = item?.isPrimary ?: false
            val rotation = if (item?.isExpanded == true) 180 else 0
            val linkLabel = linkButton?.label
            val actionLabel = actionButton?.label
            val hasLink = linkButton != null
            val hasAction = actionButton != null

            // The View rotation property exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                expandButton.rotation = rotation.toFloat()
            }
            BondUtils.setVisible(expandButton, isExpandable)
            WalletComposables.setText(primaryLinkButton, linkLabel)
            // When a link exists, exactly one link button shows: the primary one for primary
            // items, the secondary one otherwise.
            BondUtils.setVisible(primaryLinkButton, hasLink && isPrimary)
            WalletComposables.setText(secondaryLinkButton, linkLabel)
            BondUtils.setVisible(secondaryLinkButton, hasLink && !isPrimary)
            WalletComposables.setText(messageText, message)
            BondUtils.setVisible(primaryButton, isPrimary)
            WalletComposables.setText(titleText, title)
            WalletComposables.setText(primaryActionButton, actionLabel)
            // For an action on a non-primary item, a link present shows primaryActionButton and
            // secondaryLinkButton, while no link shows only secondaryActionButton; both action
            // buttons stay hidden without an action.
            BondUtils.setVisible(primaryActionButton, hasAction && (hasLink || isPrimary))
            WalletComposables.setText(secondaryActionButton, actionLabel)
            BondUtils.setVisible(secondaryActionButton, hasAction && !hasLink && !isPrimary)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val viewsWithIds = SparseIntArray()

        init {
            // Maps this view id to binding index 10, the index cast in init.
            viewsWithIds.put(2131362771, 10)
        }
    }
}

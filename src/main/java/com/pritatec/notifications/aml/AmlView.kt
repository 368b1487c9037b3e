/*
 * A FrameLayout that inflates its binding layout into itself, sets the blushedCream background and
 * shows one AML notification. setNotification binds the notification, expands or collapses the
 * expandable section to match it, and attaches listeners to the fix and terminate buttons that
 * carry the notification's email. Outside code hooks the exposed collapse, dismiss and URL
 * buttons.
 */
package com.pritatec.notifications.aml

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import com.pritatec.core.ui.expandable.ExpandableLayout
import com.pritatec.notifications.R
import ui.notifications.AmlViewBinding
import app.invest.rebalance.AmlClickListener
import notification.AmlNotification

class AmlView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr, 0) {

    private val binding: AmlViewBinding =
        AmlViewBinding.inflate(LayoutInflater.from(context), this, true)

    val collapseExpandView: ImageButton = binding.collapseExpand
    val dismissView: Button = binding.dismiss
    val urlButton: Button = binding.urlButton
    val urlButtonOutline: Button = binding.urlButtonOutline

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.blushedCream))
    }

    fun setNotification(notification: AmlNotification?) {
        // Animation runs only when a notification was already bound, so the first call snaps to
        // its state while later calls rotate the arrow and animate the expansion. A null
        // notification is stored and nothing else changes.
        val shouldAnimate = binding.notification != null
        binding.notification = notification
        notification?.let {
            val expandable: ExpandableLayout = binding.amlExpandable
            if (shouldAnimate) {
                // Turn the arrow to match the new expanded state
                binding.collapseExpand.animate().rotation(if (it.isExpanded) 180f else 0f)
            }
            expandable.setExpanded(it.isExpanded, shouldAnimate)
            // With no email address the method returns here, and the fix and terminate buttons
            // keep whatever listeners they had before.
            val email = it.emailBtn?.email ?: return

            // The two listeners differ only in the last argument, 0 here and 1 for terminate.
            binding.btnFix.setOnClickListener(AmlClickListener(this@AmlView, email, 0))
            binding.btnTerminate.setOnClickListener(AmlClickListener(this@AmlView, email, 1))
        }
    }
}

/*
 * Shows short messages inside an existing view tree and forwards popup requests to
 * showConfirmationDialog. A toast is a full-size container holding one styled TextView pinned
 * bottom-centre; showToast adds it to the parent, slides it up, then a second animation slides it
 * down and removes the container. Snack bars come from the caller, are added once per id and are
 * only slid in. The two popup methods differ in the cancel, dismiss and final flag values they
 * forward.
 */
package app.popup

import androidx.core.view.children
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.callbacks.ActionCallback
import app.ui.common.ViewDensity as UiComponents
import app.ui.common.showConfirmationDialog
import u1.a_2

class PopupHelper {
    companion object {
        val defaultInstance = PopupHelper()
        val secondaryInstance: PopupHelper = PopupHelper()

        fun showToast(
            parentView: ViewGroup,
            toastText: String,
            drawable: Drawable?,
            bottomMarginDp: Int,
        ) {
            // Timing: slide-up runs 250 ms from 100 to -50 px; its end starts slide-down, which
            // waits 500 ms, then runs 200 ms to 200 px; its end removes the container, about 950
            // ms in all.
            val container = createContainer(parentView, bottomMarginDp)
            val toastView: TextView = createToastView(parentView, toastText, drawable)
            container.addView(toastView)
            // Removes the whole container rather than the text view, so no empty layout stays in
            // the parent, and a cancelled slide-down still removes it.
            val completion = { parentView.removeView(container) }
            val slideDown: ObjectAnimator =
                ObjectAnimator.ofFloat(toastView, "translationY", -50f, 200f)
            slideDown.startDelay = 500
            slideDown.duration = 200
            slideDown.addListener(
                CallbackAnimatorListener(0, completion)
            )
            val innerCompletion = { slideDown.start() }
            val slideUp: ObjectAnimator =
                ObjectAnimator.ofFloat(toastView, "translationY", 100f, -50f)
            slideUp.duration = 250
            slideUp.addListener(
                CallbackAnimatorListener(1, innerCompletion)
            )
            parentView.addView(container)
            slideUp.start()
        }

        private fun createToastView(
            parentView: ViewGroup,
            toastText: String,
            drawable: Drawable?,
        ): TextView {
            return TextView(parentView.context).apply {
                setBackground(a_2.e(parentView.context, R.drawable.round_rectangle))
                setTextColor(parentView.context.getColor(R.color.charcoal))
                setPadding(
                    UiComponents.viewDpToPx(parentView, 12),
                    UiComponents.viewDpToPx(parentView, 8),
                    UiComponents.viewDpToPx(parentView, 12),
                    UiComponents.viewDpToPx(parentView, 8)
                )
                text = toastText
                textSize = 13f
                // No gap without an icon; with one, 12 pixels between icon and text.
                compoundDrawablePadding = if (drawable == null) 0 else 12
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                // WRAP_CONTENT both ways plus ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL, so the
                // text sits at the container's bottom centre.
                layoutParams = RelativeLayout.LayoutParams(-2, -2).apply {
                    addRule(12)
                    addRule(14)
                }
            }
        }

        private fun createContainer(parentView: ViewGroup, bottomMarginDp: Int): RelativeLayout {
            return RelativeLayout(parentView.context).apply {
                // MATCH_PARENT both ways; with bottomMarginDp 56 the bottom margin is
                // viewDpToPx(parentView, 56) pixels, the sides always 16 dp.
                layoutParams = RelativeLayout.LayoutParams(-1, -1).apply {
                    setMargins(
                        UiComponents.viewDpToPx(parentView, 16),
                        0,
                        UiComponents.viewDpToPx(parentView, 16),
                        UiComponents.viewDpToPx(parentView, bottomMarginDp)
                    )
                }
            }
        }

        fun showToastAt(
            parentView: ViewGroup,
            toastText: String,
            bottomMarginDp: Int = 0,
        ) {
            showToast(parentView, toastText, null, bottomMarginDp)
        }

        /**
         * Uses the activity's content view as parent and a fixed string resource as text, with no
         * icon.
         */
        fun showToastInActivity(bottomMarginDp: Int, activity: Activity) {
            val parentView: ViewGroup = activity.window.findViewById<View>(android.R.id.content) as ViewGroup
            val toastText: String =
                activity.getString(R.string.masked_balance_with_reveal_instructions)
            showToastAt(parentView, toastText, bottomMarginDp)
        }

        /**
         * Builds the toast layout with an id but neither attaches nor animates it; the default id
         * matches showSnackBar's default viewId, so this container passed there is shown at most
         * once.
         */
        fun createTextContainer(
            parentView: ViewGroup,
            text: String,
            containerId: Int = 1234,
        ): RelativeLayout {
            return createContainer(parentView, 0).apply {
                id = containerId
                addView(createToastView(parentView, text, null))
            }
        }

        fun showSnackBar(parentView: ViewGroup, snackBar: ViewGroup, viewId: Int = 1234) {
            val onAnimationEnd = ActionCallback(10)
            // Only direct children are checked, and against viewId rather than snackBar's own id,
            // so the two must agree for a repeat to be caught.
            val parentViewChildren =
                parentView.children.map { it.id }
            // Skip when a view with this id is already shown
            if (parentViewChildren.contains(viewId)) {
                return
            }
            val completion = ActionCallback(onAnimationEnd)
            val inAnimator =
                ObjectAnimator.ofFloat(snackBar, "translationY", 100f, -50f)
            inAnimator.duration = 250
            inAnimator.addListener(
                CallbackAnimatorListener(1, completion)
            )
            // Nothing here removes or slides out the snack bar; after the slide-in it stays 50 px
            // above its resting spot.
            parentView.addView(snackBar)
            inAnimator.start()
        }

        fun showPopupWithAction(
            context: Context,
            title: String,
            subtitle: String?,
            topButton: PopupButton,
            bottomButton: PopupButton?,
        ) {
            // Always offers cancel with no dismiss handler; the final flag is true here and false
            // in showPopup.
            showConfirmationDialog(context, title, subtitle, topButton, bottomButton, true, null, true)
        }

        fun showPopup(
            context: Context,
            title: String,
            message: String?,
            firstButton: PopupButton?,
            secondButton: PopupButton? = null,
            showCancel: Boolean = true,
            onDismiss: (() -> Unit)? = null,
        ) {
            showConfirmationDialog(context, title, message, firstButton, secondButton, showCancel, onDismiss, false)
        }
    }
}

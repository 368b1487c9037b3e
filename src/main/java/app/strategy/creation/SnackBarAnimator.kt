/*
 * Shows or hides one of the fragment's two snack bars depending on visible. Type 0 handles the
 * generic error container with id 1334, and any other type handles the target message container
 * with id 1233. Hiding slides the container down over 200 ms and hands its removal from the parent
 * to the animator listener.
 */
package app.strategy.creation

import android.animation.ObjectAnimator
import android.view.ViewGroup
import androidx.core.view.children
import app.popup.CallbackAnimatorListener
import app.popup.PopupHelper

class SnackBarAnimator(
    private val visible: Boolean,
    private val fragment: InvestmentPerLoanFragment,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // When visible but 1233 is attached, control falls through to animateOut, so the
                // 1334 bar is hidden instead of shown.
                if (visible) {
                    val parentView = fragment.requireParentView()
                    // Only shown while the other snack bar (1233) is not attached to the parent
                    if (!parentView.children.map { it.id }.contains(1233)) {
                        PopupHelper.showSnackBar(
                            fragment.requireParentView(),
                            fragment.successSnackBar as ViewGroup,
                            1334,
                        )
                        return
                    }
                }
                animateOut(fragment.requireParentView(), fragment.successSnackBar as ViewGroup)
            }
            else -> {
                if (visible) {
                    PopupHelper.showSnackBar(
                        fragment.requireParentView(),
                        fragment.errorSnackBar as ViewGroup,
                        1233,
                    )
                } else {
                    animateOut(fragment.requireParentView(), fragment.errorSnackBar as ViewGroup)
                }
            }
        }
    }

    private fun animateOut(parentView: ViewGroup, snackBar: ViewGroup) {
        val onEnd = { parentView.removeView(snackBar) }
        // Moves from 50 px above its resting offset to 200 px below it, since translationY is in
        // pixels.
        val animator = ObjectAnimator.ofFloat(snackBar, "translationY", -50.0f, 200.0f)
        animator.startDelay = 0L
        animator.duration = 200L
        animator.addListener(CallbackAnimatorListener(0, onEnd))
        animator.start()
    }
}

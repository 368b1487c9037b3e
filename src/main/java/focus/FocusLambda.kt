/*
 * Handles a FocusState event in one of two ways picked by mode. Mode 0 marks the event consumed
 * when FocusUtils.canMoveFocus rejects a move from the content view. Any other mode uses
 * FocusFinder to pass focus to the next view, or back to the host view. Both paths get the content
 * view, Compose focus owner and host view from host and build a rect from them first.
 */
package focus

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import focus2.FocusState
import focus2.FocusUtils
import node.NodeChainUtils
import node.NodeViewUtils
import platform.ComposeOwner

class FocusLambda(
    private val host: CardDepositDependencies,
    private val mode: Int,
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {

        // Mode 0 takes the first branch; every other value, negative ones included, takes the else
        // branch.
        when (mode) {

            0 -> {

                val content = DashboardCallbacks.getContentView(host)

                // Only when neither the view nor anything inside it is focused
                if (!content.isFocused && !content.hasFocus()) {

                    val owner = (NodeChainUtils.getComposeOwner(host) as ComposeOwner)
                        .focusOwner

                    val hostView = NodeViewUtils.getHostView(host)

                    val rect =
                        DashboardCallbacks.getFocusRect(owner, hostView, content)

                    // The direction may be null here and is passed on as is, while the other
                    // branch falls back to View.FOCUS_DOWN.
                    val direction = FocusUtils.getDirectionOf(state.data)

                    // When canMoveFocus returns false, consumed is set so the event counts as
                    // handled; otherwise it is left as it was.
                    if (!FocusUtils.canMoveFocus(content, direction, rect)) {
                        // consume the focus move
                        state.consumed = true
                    }
                }
            }

            else -> {

                val content = DashboardCallbacks.getContentView(host)

                // Runs only while the content view or a descendant holds focus; otherwise the
                // event is left untouched.
                if (content.hasFocus()) {

                    val owner = (NodeChainUtils.getComposeOwner(host) as ComposeOwner)
                        .focusOwner

                    val hostView = NodeViewUtils.getHostView(host)

                    // A content view that is not a ViewGroup skips the search: focus goes to the
                    // host view, the event is not marked consumed, and a refusal throws
                    // IllegalStateException.
                    if (content !is ViewGroup) {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }

                        return
                    }

                    val rect = DashboardCallbacks.getFocusRect(owner, hostView, content)

                    val direction = FocusUtils.getDirectionOf(state.data) ?: View.FOCUS_DOWN

                    val finder = FocusFinder.getInstance()

                    val focused = host.focusedView
                    // With a focused view the search starts from that view, else from rect, which
                    // findNextFocusFromRect reads in the host view's coordinates; both casts throw
                    // ClassCastException if the host view is not a ViewGroup.
                    val candidate = if (focused != null) {

                        finder.findNextFocus(hostView as ViewGroup, focused, direction)
                    } else {

                        finder.findNextFocusFromRect(hostView as ViewGroup, rect, direction)
                    }

                    // The candidate is used only if DashboardCallbacks.isFocusTarget accepts it
                    // for content; a null or rejected candidate sends focus to the host view
                    // instead, leaving the event unconsumed.
                    if (candidate != null && DashboardCallbacks.isFocusTarget(content, candidate)) {

                        candidate.requestFocus(direction, rect)

                        state.consumed = true

                    } else {

                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                    }
                }
            }
        }
    }
}

/*
 * Turns Android view drag events into calls on a tree of DragTargetNode objects rooted at
 * rootNode. On drag start, each attached node's delegateTarget is cleared and every node in
 * interestedTargets gets the start event. Entered, location, exited and drop events go to
 * rootNode, which forwards them through its own parent and delegate links. On drag end, an
 * ExitTargetVisitor is applied from the root and interestedTargets is emptied, so targets from one
 * session do not carry into the next.
 */
package app.dragdrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import H0.p_2
import I0.s_2
import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.visitor.ExitTargetVisitor
import u.f_2

class DragAndDropManager(
    owner: s_2
) : View.OnDragListener,
    RootDragTarget {

    val rootNode: DragTargetNode = DragTargetNode()
    val interestedTargets = f_2<WelnoNoFragmentBinding>(0)

    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(v: View?, event: DragEvent): Boolean {
        val dragEvent = DragAndDropEvent(event)

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                var consumedAny = false
                val startVisitor: (DragTargetNode) -> TraverseDescendantsAction = {
                    if (!it.isAttached) {
                        TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    } else {
                        // A node that still holds a delegateTarget when a session starts is passed
                        // to E0.a_2.b with the message below. The field is then cleared in every
                        // case.
                        if (it.delegateTarget != null) {
                            E0.a_2.b(
                                "DragAndDropTarget self reference must be null at the " +
                                    "start of a drag and drop session"
                            )
                        }
                        it.delegateTarget = null
                        consumedAny = consumedAny
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                // The root is visited first, then its descendants.
                if (startVisitor(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    p_2.o(rootNode, startVisitor)
                }
                for (it in interestedTargets) {
                    (it as DragTargetNode).dispatchDragStarted(dragEvent)
                }
                return consumedAny
            }
            DragEvent.ACTION_DROP -> {
                // Apart from the start branch, only drop returns a result from the tree. Entered,
                // location, exited and ended fall through to return false.
                return rootNode.dispatchDrop(dragEvent)
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchEntered(dragEvent)
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.dispatchDragMove(dragEvent)
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchExited(dragEvent)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                val endVisitor = ExitTargetVisitor(dragEvent, 20)
                // The root is visited first, then its descendants.
                if (endVisitor.invoke(rootNode) == TraverseDescendantsAction.ContinueTraversal) {
                    p_2.o(rootNode, endVisitor)
                }
                interestedTargets.clear()
            }
            else -> {
                // Do nothing.
            }
        }
        return false
    }
}

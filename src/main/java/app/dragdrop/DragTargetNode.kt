/*
 * One node in a drag-and-drop target tree, holding in parent the node found under the drag
 * position and an optional delegateTarget. Events are forwarded along these links: entered and
 * started prefer the delegate, drop prefers parent, and exited goes to both. dispatchDragMove
 * recomputes parent on each move and sends entered and exited calls when it changes. Detaching
 * clears both links.
 */
package app.dragdrop

import H0.A_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import H0.H0_2
import H0.n_2
import H0.p_2
import I0.C_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.ui.common.getDragPosition
import androidx.compose.ui.Modifier.Node

class DragTargetNode :
    Node(),
    H0_2,
    WelnoNoFragmentBinding,
    A_2 {

    var parent: DragTargetNode? = null
    var delegateTarget: WelnoNoFragmentBinding? = null

    var lastEventTime: Long = 0L

    override fun g(): Any = ActionCallback

    override fun k(value: Long) {
        lastEventTime = value
    }

    fun dispatchEntered(event: DragAndDropEvent) {
        val delegate = delegateTarget
        if (delegate != null) {
            (delegate as DragTargetNode).dispatchEntered(event)
        } else {
            parent?.dispatchEntered(event)
        }
    }

    fun dispatchDragStarted(event: DragAndDropEvent) {
        val delegate = delegateTarget
        if (delegate != null) {
            (delegate as DragTargetNode).dispatchDragStarted(event)
        } else {
            parent?.dispatchDragStarted(event)
        }
    }

    fun dispatchDragMove(event: DragAndDropEvent) {
        // parentNode is kept while the drag position stays inside it. Otherwise, when this node is
        // attached, the lambda given to p_2.o picks a node that is in the manager's
        // interestedTargets and contains the position, answering CancelTraversal once it has one.
        val parentNode = parent
        val newParentNode: DragTargetNode? =
            if (parentNode != null && parentNode.containsPosition(event.getDragPosition())) {
                parentNode
            } else if (!node.isAttached) {
                null
            } else {
                var found: DragTargetNode? = null
                p_2.o(this) {
                    val dragTarget = it as DragTargetNode
                    val manager = (n_2.h(this) as C_2).dragAndDropManager as
                        DragAndDropManager
                    if (manager.interestedTargets.contains(dragTarget) &&
                        dragTarget.containsPosition(event.getDragPosition())
                    ) {
                        found = dragTarget
                        TraverseDescendantsAction.CancelTraversal
                    } else {
                        TraverseDescendantsAction.ContinueTraversal
                    }
                }
                found
            }
        when {
            // Going from no target to one: the delegate, which took events while parent was null,
            // is told the drag exited.
            newParentNode != null && parentNode == null -> {
                newParentNode?.dispatchEntered(event)
                newParentNode?.dispatchDragMove(event)
                (delegateTarget as DragTargetNode?)?.dispatchExited(event)
            }
            newParentNode == null && parentNode != null -> {
                (delegateTarget as DragTargetNode?)?.dispatchEntered(event)
                (delegateTarget as DragTargetNode?)?.dispatchDragMove(event)
                parentNode.dispatchExited(event)
            }
            newParentNode != parentNode -> {
                newParentNode?.dispatchEntered(event)
                newParentNode?.dispatchDragMove(event)
                parentNode?.dispatchExited(event)
            }
            else -> {
                if (newParentNode != null) {
                    newParentNode.dispatchDragMove(event)
                } else {
                    (delegateTarget as DragTargetNode?)?.dispatchDragMove(event)
                }
            }
        }

        parent = newParentNode
    }

    fun dispatchExited(event: DragAndDropEvent) {
        (delegateTarget as DragTargetNode?)?.dispatchExited(event)
        parent?.dispatchExited(event)

        // With parent cleared, the next move starts with no target and sends entered to whichever
        // node it finds.
        parent = null
    }

    fun dispatchDrop(event: DragAndDropEvent): Boolean {
        val parentNode = parent
        return if (parentNode == null) {
            (delegateTarget as DragTargetNode?)?.dispatchDrop(event) ?: false
        } else {
            parentNode.dispatchDrop(event)
        }
    }

    override fun onDetach() {
        parent = null
        delegateTarget = null
    }
}

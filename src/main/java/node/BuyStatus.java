package node;

import androidx.compose.ui.node.DelegatableNode;

/** A node of the modifier chain (Compose's DelegatableNode) under the name the key-event handlers extend. */
public interface BuyStatus extends DelegatableNode {
}

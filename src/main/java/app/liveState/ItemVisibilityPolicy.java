package app.liveState;

import app.dispatch4.SessionResponse;
import app.items.PolicyItem;
import app.resolved.ResolvedItem;

/**
 * Resolves policy items and tests visibility and selectability against a session response.
 */
public interface ItemVisibilityPolicy {
    ResolvedItem resolveItem(PolicyItem item);

    boolean isVisible(SessionResponse state);

    boolean isSelectable(SessionResponse state);
}

package app.liveState;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.flow.Flow;

/**
 * Tracks a constraint as a flow and tests whether a work spec has it and whether it is currently unmet.
 */
public interface ItemVisibilityPolicy {
    Flow<Boolean> resolveItem(Constraints constraints);

    boolean isVisible(WorkSpec workSpec);

    boolean isSelectable(WorkSpec workSpec);
}

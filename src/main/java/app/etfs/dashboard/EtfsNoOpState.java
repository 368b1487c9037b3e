package app.etfs.dashboard;

import action.PositionState;

public final class EtfsNoOpState extends PositionState {
    /**
     * Stateless singleton. Use INSTANCE rather than creating new copies.
     */
    public static final EtfsNoOpState INSTANCE = new EtfsNoOpState();
}

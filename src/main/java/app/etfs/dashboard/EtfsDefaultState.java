package app.etfs.dashboard;

public final class EtfsDefaultState extends DashboardState {
    /**
     * Stateless singleton. Use INSTANCE rather than creating new copies.
     */
    public static final EtfsDefaultState INSTANCE = new EtfsDefaultState();
}

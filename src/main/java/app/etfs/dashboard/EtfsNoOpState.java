package app.etfs.dashboard;

import app.ui.common.InvestScreensKt;

public final class EtfsNoOpState extends InvestScreensKt {
    /**
     * Stateless singleton. Use INSTANCE rather than creating new copies.
     */
    public static final EtfsNoOpState INSTANCE = new EtfsNoOpState();
}

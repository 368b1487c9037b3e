/*
 * Holds a single static p_2 value, created once at class load.
 */
package app.etfs.dashboard;

import e0.p_2;

public abstract class EtfsDashboardConfig {

    public static final p_2 DEFAULT_CONFIG = new p_2(false, 24948792, DashboardItemComposable.INSTANCE);
}

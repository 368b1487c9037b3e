package com.pritatec.estate.ui.dashboard;

public abstract class RealEstateDashboardComposables {
    /**
     * Held in a static field so every use shares one instance.
     */
    public static final e0.p_2 dashboardContent;

    static {
        // Built once, with a fixed key, around the shared content instance.
        dashboardContent = new e0.p_2(false, 1289649270, SpacerItemContentKt.getSpacerItemContent());
    }
}

package com.pritatec.bonds.ui.dashboard;

public abstract class DashboardComposableSingletons {
    public static final e0.p_2 contentLambda;

    static {
        // Built once when the class loads, so every use shares this one instance.
        contentLambda = new e0.p_2(false, 485311511, BondsDashboardItem.instance);
    }
}

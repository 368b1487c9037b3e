/*
 * Data-free loading state of the dashboard, shared through the static instance.
 */
package com.pritatec.bonds.ui.dashboard;

public final class DashboardLoadingState extends DashboardState {
    public static final DashboardLoadingState instance = new DashboardLoadingState();
}

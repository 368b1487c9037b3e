/*
 * Loading variant of the dashboard state with no fields, exposed as a shared INSTANCE.
 */
package com.pritatec.estate.ui.dashboard;

public final class DashboardLoadingState extends DashboardState {
    public static final DashboardLoadingState INSTANCE = new DashboardLoadingState();
}

/*
 * Common base type for the dashboard's loading and error states.
 */
package com.pritatec.bonds.ui.dashboard;

public abstract class DashboardState {
}

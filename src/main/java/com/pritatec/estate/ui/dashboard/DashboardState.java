/*
 * Empty abstract base extended by the dashboard loading and error states.
 */
package com.pritatec.estate.ui.dashboard;

public abstract class DashboardState {
}

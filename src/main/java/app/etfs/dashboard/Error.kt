/*
 * Failure state; DashboardCallback sets retrying true, the failure handler sets it false.
 */
package app.etfs.dashboard

import events.EventSubject

data class Error(val retrying: Boolean, val tryAgainClicks: EventSubject<Unit>) : DashboardState()

/*
 * Logs any Throwable and maps it to a non-retrying Error wired to refreshSubject; run emits Unit
 * on the publisher's createdAt and updatedAt subjects.
 */
package app.etfs.dashboard

import functions.Function8
import functions.Function9
import logging.Logger

class DashboardFailureHandler(val viewModel: EtfsDashboardViewModel) : Function9<Throwable, DashboardState>, Function8 {

    override fun apply(e: Throwable): DashboardState {
        Logger.shared.e(e, "EtfsDashboardViewModel failed")
        return Error(false, viewModel.refreshSubject)
    }

    override fun run() {
        val publisher = this.viewModel.dataChangesPublisher
        publisher.createdAt.onNext(Unit)
        publisher.updatedAt.onNext(Unit)
    }
}

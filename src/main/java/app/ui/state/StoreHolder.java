/*
 * Holds a WorkerDependencies as a ViewModelFactory; ViewModelSupplier reads its store field to
 * build a DocsViewModel.
 */
package app.ui.state;

import app.worker.WorkerDependencies;

import app.checkout.ViewModelFactory;

public final class StoreHolder implements ViewModelFactory {
    public final WorkerDependencies store;

    public StoreHolder(WorkerDependencies workerDependencies) {
        this.store = workerDependencies;
    }
}

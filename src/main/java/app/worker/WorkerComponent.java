package app.worker;

/** The worker sub-graph that the app's WorkerFactory reads its workers' dependencies from. */
public final class WorkerComponent {
    public final WorkerDependencies workerDependencies;

    public WorkerComponent(WorkerDependencies workerDependencies) {
        this.workerDependencies = workerDependencies;
    }
}

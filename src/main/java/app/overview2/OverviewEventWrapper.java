/*
 * Holds one OverviewDependencies bundle as an OverviewEvent and adds no behaviour of its own.
 */
package app.overview2;

public final class OverviewEventWrapper implements OverviewEvent {
    public final OverviewDependencies dependencies;

    public OverviewEventWrapper(OverviewDependencies dependencies) {
        this.dependencies = dependencies;
    }
}

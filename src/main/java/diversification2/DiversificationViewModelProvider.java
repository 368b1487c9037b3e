package diversification2;

/**
 * The diversification screen's view-model factory: keeps the dependencies the injector
 * (FragmentInjector case 1) hands it.
 */
public final class DiversificationViewModelProvider implements DiversificationViewModelFactory {
    public final DiversificationDependencies dependencies;

    public DiversificationViewModelProvider(DiversificationDependencies dependencies) {
        this.dependencies = dependencies;
    }
}

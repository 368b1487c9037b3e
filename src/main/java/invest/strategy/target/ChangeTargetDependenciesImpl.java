package invest.strategy.target;

/**
 * Exposes the component to callers through the dependencies interface and adds no behaviour.
 */
public final class ChangeTargetDependenciesImpl implements ChangeTargetDependencies {
    public final ChangeTargetComponent component;

    public ChangeTargetDependenciesImpl(ChangeTargetComponent changeTargetComponent) {
        this.component = changeTargetComponent;
    }
}

package tuples;

import javax.inject.Provider;

/**
 * Three providers that the dependency graph hands together to a screen's view-model factory, with
 * the number the graph gives that screen's set (22 the case-content screen, 23 the overdue screen).
 */
public final class ProviderTriple {
    public final Provider<?> first;
    public final Provider<?> second;
    public final Provider<?> third;
    public final int kind;

    public ProviderTriple(Provider<?> first, Provider<?> second, Provider<?> third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}

package recap.story;

import app.checkout.ViewModelFactory;
import tuples.ProviderTriple;

/**
 * The view-model factory of the recap story screen: keeps the three providers the injector (FragmentMembersInjector2) hands it.
 */
public final class RecapStoryProvider implements ViewModelFactory {
    public final ProviderTriple dependencies;

    public RecapStoryProvider(ProviderTriple dependencies) {
        this.dependencies = dependencies;
    }
}

package recap.story;

import app.checkout.ViewModelFactory;
import tuples.ProviderTriple;
import app.pritatec.support.CurrencyFormatter;
import app.recap.RecapRepository;
import app.scheduler.SchedulerProvider;
import com.pritatec.recap.data.model.UserRecapResponseDO;

/**
 * The view-model factory of the recap story screen: keeps the three providers the injector (FragmentMembersInjector2) hands it.
 */
public final class RecapStoryProvider implements ViewModelFactory {
    public final ProviderTriple dependencies;

    public RecapStoryProvider(ProviderTriple dependencies) {
        this.dependencies = dependencies;
    }

    /** The recap screen's view model over the graph's schedulers, currency formatter and recap repository. */
    public RecapStoryViewModel create(UserRecapResponseDO recap) {
        return new RecapStoryViewModel((SchedulerProvider) dependencies.first.get(), (CurrencyFormatter) dependencies.second.get(),
                (RecapRepository) dependencies.third.get(), recap);
    }
}

package app.compose;

import app.account.api.AccountDataSource;
import app.checkout.ViewModelFactory;
import app.scheduler.SchedulerProvider;
import com.product.invest.ui.ProductInvestArgs;
import theme.StringResources;

/**
 * The view-model factory of the product invest screens (ETF buy, bonds, real estate): keeps the four providers the injector (the injectors) hands it.
 */
public final class ProductInvestNavigator implements ViewModelFactory {
    public final RequestDelegate dependencies;

    public ProductInvestNavigator(RequestDelegate dependencies) {
        this.dependencies = dependencies;
    }

    /** The amount screen's view model for args: schedulers, accounts, the state mapper and strings. */
    public DepositViewModel create(ProductInvestArgs args) {
        return new DepositViewModel(args, (SchedulerProvider) dependencies.navigationProvider.get(),
                (AccountDataSource) dependencies.secondProvider.get(),
                (ProductInvestStateMapper) dependencies.thirdProvider.get(),
                (StringResources) dependencies.fourthProvider.get());
    }

    /** The smart cash screens' name for create. */
    public DepositViewModel openProductInvest(ProductInvestArgs args) {
        return create(args);
    }
}

package app.compose;

import app.checkout.ViewModelFactory;

/**
 * The view-model factory of the product invest screens (ETF buy, bonds, real estate): keeps the four providers the injector (the injectors) hands it.
 */
public final class ProductInvestNavigator implements ViewModelFactory {
    public final RequestDelegate dependencies;

    public ProductInvestNavigator(RequestDelegate dependencies) {
        this.dependencies = dependencies;
    }
}

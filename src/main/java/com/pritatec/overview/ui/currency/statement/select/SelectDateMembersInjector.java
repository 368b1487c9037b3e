package com.pritatec.overview.ui.currency.statement.select;

import app.checkout.ViewModelFactory;
import app.dispatch4.TaggedAdapter;

/**
 * Only holds the TaggedAdapter dependency and adds no methods.
 */
public final class SelectDateMembersInjector implements ViewModelFactory {
    public final TaggedAdapter dependency;

    public SelectDateMembersInjector(TaggedAdapter dependency) {
        this.dependency = dependency;
    }
}

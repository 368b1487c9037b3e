/*
 * A ViewModelFactory that only carries the tuples.ProviderTriple given at construction, in a
 * public final field.
 */
package app.binding6;

import app.checkout.ViewModelFactory;

public final class ContentHolder implements ViewModelFactory {

    public final tuples.ProviderTriple content;

    public ContentHolder(tuples.ProviderTriple content) {
        this.content = content;
    }
}

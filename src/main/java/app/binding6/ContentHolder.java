package app.binding6;

import app.checkout.ViewModelFactory;

/**
 * Only stores the content passed in and adds no behaviour.
 */
public final class ContentHolder implements ViewModelFactory {

    public final f0.k_2 content;

    public ContentHolder(f0.k_2 content) {
        this.content = content;
    }
}

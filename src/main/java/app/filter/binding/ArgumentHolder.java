/*
 * A ViewModelFactory that only keeps the ComponentFactory2 it is given and adds no methods.
 */
package app.filter.binding;

import app.checkout.ViewModelFactory;
import app.dispatch4.ComponentFactory2;

public final class ArgumentHolder implements ViewModelFactory {
    public final ComponentFactory2 source;
    public ArgumentHolder(ComponentFactory2 source) {
        this.source = source;
    }
}
